// Stands in for OkGo's Response (com.lzy.okgo), written from the app's callers.
package com.lzy.okgo.model;

/** What a callback receives: the converted body on success, the cause on error. */
public class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
