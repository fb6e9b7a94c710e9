package com.sytalin.www.user.callback;

/**
 * The callback the presenters name: JsonCallback1's session params and BaseModel envelope
 * (errorCode 0 success, 2 an expired session with the "login" event, else an error carrying msg).
 */
public abstract class JsonCallback<T> extends JsonCallback1<T> {
}
