/*
 * Converts an OkGo response with Gson into the type from getType, then routes it. A body that is a
 * MessageResponseBody is dispatched by result code. Success reaches onSuccess(T), the
 * login-related codes show a toast and some open the login screen, and any other code becomes an
 * ApiException for onError(ApiException). Request errors are mapped the same way through
 * ApiException.handleException.
 */
package com.fennotor.base.network;

import android.text.TextUtils;

import com.fennotor.app.MainApplication;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.activity.login.LoginActivity;
import com.fennotor.utils.other.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.vise.log.ViseLog;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * 网络回调更改为自己的型APIException
 *
 */

public abstract class CustomCallback<T extends Object> extends AbsCallback<T> {

    @Override
    public void onSuccess(Response<T> response) {
        if (response != null) {
            T messageResponseBody = response.body();
            //当使用 parent数据模型  MessageResponseBody<T>,建议使用XX<泛型> XXBeant extends MessageResponseBody<泛型> extends Serializable
            if (messageResponseBody instanceof MessageResponseBody) {
                MessageResponseBody body = (MessageResponseBody) messageResponseBody;

                if (body.getResultCode() == RelyConfig.RESPONSE_SUCCESS) {
                    onSuccess(messageResponseBody);
                } else if (body.getResultCode() == RelyConfig.EXCEPTION_CODE_USER_TOKEN_INVALID) {
                    ToastUtils.showToast(MainApplication.getApplication(), body.getResultMessage());
                    LoginActivity.newInstance(MainApplication.getActivity());

                } else if (body.getResultCode() == RelyConfig.EXCEPTION_CODE_USER_UNLOGIN) {
                    ToastUtils.showToast(MainApplication.getApplication(), "请先登录");
                    LoginActivity.newInstance(MainApplication.getActivity());

                }  else if (body.getResultCode() == RelyConfig.EXCEPTION_CODE_USER_HAS_BEEN_CANCELLED) {
                    ToastUtils.showToast(MainApplication.getApplication(), body.getResultMessage());
                } else if (body.getResultCode() == RelyConfig.EXCEPTION_CODE_USER_PROHIBIT_THE_LOGIN) {
                    ToastUtils.showToast(MainApplication.getApplication(), body.getResultMessage());
                } else if (body.getResultCode() == RelyConfig.EXCEPTION_CODE_USER_ACCOUNT_INVALID) {
                    ToastUtils.showToast(MainApplication.getApplication(), body.getResultMessage());
                } else {
                    onError(new ApiException(body.getResultCode(), body.getResultMessage()));
                }
            } else {
                onSuccess(messageResponseBody);
            }

        } else {
            onError(response);
        }
    }

    @Override
    public void onError(Response<T> response) {
        // Maps the transport error to an ApiException code and message.
        onError(ApiException.handleException(response.getException()));
    }

    /**
     * 将返回的json按 getType() 的类型解析
     */
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        // Returns null for a missing body, an empty body or the literal text null, so Gson never
        // parses an empty string.
        if (body == null) {
            return null;
        }
        String string= body.string();
        // Logs the raw body at error level on every response.
        ViseLog.e(string);
        Gson gson = new Gson();
        if(TextUtils.isEmpty(string) || "null".equals(string)){
            return null;
        }else{
            return gson.fromJson(string, getType());
        }
    }
    /**
     * 需要重写获取具体的数据类型
     *
     * @return
     */
    public abstract Type getType();
    public abstract void onSuccess(T t);
    public abstract void onError(ApiException e);


}
