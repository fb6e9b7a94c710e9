/*
 * Subclasses must be declared with a concrete type argument, such as new
 * JsonCallback<BaseModel<User>>(){}, because convertResponse reads T from the subclass's generic
 * superclass. onStart appends the session parameters from InfoUtil to the request. convertResponse
 * parses the body with Gson into that type, closes the response, and then either returns the model
 * or throws with the server message.
 */
package com.sytalin.www.user.callback;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.SimpleBaseModel;
import com.sytalin.www.user.utils.Convert;
import com.sytalin.www.user.utils.InfoUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds the session params to every request and unwraps the BaseModel envelope
 * (errorCode 0 success, 2 an expired session with the "login" event, else an error carrying msg).
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Class<T> clazz;
    private Type type;


    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }


    @Override
    public void onStart(Request<T, ? extends Request> request) {

        super.onStart(request);
                // The values are read from InfoUtil each time a request starts, so a token stored
                // after login applies from the next request on.
                request.params("token", InfoUtil.getToken(),new boolean[0])
                .params("userId",InfoUtil.getUserId(),new boolean[0])
                .params("userPhone",InfoUtil.getTelephone(),new boolean[0])
                .params("areaId",InfoUtil.getareaId(),new boolean[0]);

    }

    @Override
    public T convertResponse(Response response) throws Throwable {

        Type genType = getClass().getGenericSuperclass();

        // A raw subclass has no ParameterizedType superclass, so this cast fails with a
        // ClassCastException.
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        Type type = params[0];
        // T itself must be generic, as in BaseModel<User>; a plain class as T stops here.
        if (!(type instanceof ParameterizedType)) throw new IllegalStateException("没有填写泛型参数");

        Type rawType = ((ParameterizedType) type).getRawType();
        Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];

        JsonReader jsonReader = new JsonReader(response.body().charStream());
        BaseModel lzyResponse;
        // BaseModel<Void> is read as a SimpleBaseModel and converted with toBaseModel, and this
        // branch returns the result without examining errorCode.
        if (typeArgument == Void.class) {
            SimpleBaseModel simpleModel = (SimpleBaseModel) Convert.fromJson(jsonReader, SimpleBaseModel.class);
        response.close();
        lzyResponse = simpleModel.toBaseModel();

        }else if (rawType != BaseModel.class) {
         response.close();
            throw new IllegalStateException("基类错误无法解析!");
        }else {
            lzyResponse = (BaseModel) Convert.fromJson(jsonReader, type);
        response.close();
            // An errorCode of 0 falls through to the return below.
            int code = lzyResponse.errorCode;
            if (code == 0) {
            } else if (code == 2) {
                // session is no longer valid: ask the app to log in again
                EventBus.getDefault().post(new AnyEventType("login"));
                // Throwing passes msg on to the request's error callback once the login event has
                // been posted.
                throw new IllegalStateException(lzyResponse.msg);
            }else{
                throw new IllegalStateException(lzyResponse.msg);
        }
        }
        return (T) lzyResponse;

    }
}
