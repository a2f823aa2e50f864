/*
 * Turns raw okhttp responses into typed data for OkGo and routes the outcome into two abstract
 * callbacks. convertResponse runs first: it records the watermark header, then either parses the
 * "result" field into the subclass's type argument or builds a MessageResponseBody holding code,
 * result and message. onSuccess(Response) then checks that body: the success code reaches
 * onSuccess(T), login-related codes clear stored credentials and open the login screen, and other
 * codes become an ApiException for onError.
 */
package com.fennotor.base.network;

import android.text.TextUtils;

import com.fennotor.app.MainApplication;
import com.fennotor.bean.other.DataManger;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.activity.login.LoginActivity;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.SPUtils;
import com.fennotor.utils.other.ToastUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.vise.log.ViseLog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 响应回调
 *
 * @param <T>
 */
public abstract class ResponseCallback<T> extends AbsCallback<T> {

    /**
     * When false, even success responses are returned as a MessageResponseBody, so onSuccess(T)
     * receives that wrapper rather than parsed data.
     */
    private boolean isSuccess = true;

    /**
     * 构造
     */
    public ResponseCallback() {
    }

    public ResponseCallback(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * 成功回调
     *
     * @param data
     */
    public abstract void onSuccess(T data);

    /**
     * 失败回调
     */
    public abstract void onError(ApiException exception);

    @Override
    public void onSuccess(Response<T> response) {
        if (response == null) {
            onSuccess(response);
        } else {
            T body = response.body();
            // The trailing else pairs with this instanceof test, so parsed data, including null
            // from an empty result, goes straight to onSuccess(T).
            if (body instanceof MessageResponseBody)
                if (((MessageResponseBody) body).getResultCode() == RelyConfig.RESPONSE_SUCCESS) {
                    onSuccess(body);
                } else if (((MessageResponseBody) body).getResultCode() == RelyConfig.EXCEPTION_CODE_USER_TOKEN_INVALID) {
                    onError(new ApiException(((MessageResponseBody) body).getResultCode(), ((MessageResponseBody) body).getResultMessage()));
                    sendLoginActivity();
                } else if (((MessageResponseBody) body).getResultCode() == RelyConfig.EXCEPTION_CODE_USER_UNLOGIN) {
                    //token过期 重新登录
                    ToastUtils.showToast(MainApplication.getApplication(), "请先登录");
                    sendLoginActivity();
                } else if (((MessageResponseBody) body).getResultCode() == RelyConfig.EXCEPTION_CODE_USER_HAS_BEEN_CANCELLED
                        || ((MessageResponseBody) body).getResultCode() == RelyConfig.EXCEPTION_CODE_USER_PROHIBIT_THE_LOGIN
                        || ((MessageResponseBody) body).getResultCode() == RelyConfig.EXCEPTION_CODE_USER_ACCOUNT_INVALID) {
                    // For these account codes only a toast is shown; neither callback fires.
                    ToastUtils.showToast(MainApplication.getApplication(), ((MessageResponseBody) body).getResultMessage());
                } else {
                    // For this code the error text comes from the result field instead of
                    // resultMessage.
                    if (((MessageResponseBody) body).getResultCode() == RelyConfig.RESPONSE_SUCCESS_WX) {
                        onError(new ApiException(((MessageResponseBody) body).getResultCode(), ((MessageResponseBody) body).getResult().toString()));
                    } else {
                        onError(new ApiException(((MessageResponseBody) body).getResultCode(), ((MessageResponseBody) body).getResultMessage()));
                    }
                }
            else {
                onSuccess(body);
            }
        }
    }

    @Override
    public void onError(Response<T> response) {
        // Transport and conversion failures, including the JSONException thrown below, end up
        // here.
        onError(ApiException.handleException(response.getException()));
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        try {
            if(response!=null&&response.headers()!=null) {
                // Overwritten on every response; a header failure is swallowed so parsing still
                // proceeds.
                DataManger.getInstance().waterMark = response.headers().get("watermark");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ResponseBody body = response.body();
        if (body == null) return null;
        String bodyString = body.string().toString();
        ViseLog.e(bodyString);
        // optInt yields 0 when resultCode is missing, so such a body is only treated as success if
        // the success code is 0.
        if ((new JSONObject(bodyString).optInt("resultCode") == RelyConfig.RESPONSE_SUCCESS) && isSuccess) {
            // 获取当前类的泛型参数类型
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // 根据type类型解析
            try {
                String result = new JSONObject(bodyString).optString("result");
                // An empty result or the literal text "null" gives null data rather than a parse
                // attempt.
                if (!TextUtils.isEmpty(result)&&!"null".equals(result)) {
                    return GsonUtil.fromJson(result, type);
                }
            } catch (Exception e) {
                ViseLog.e(e.toString());
                throw new JSONException("数据解析错误:\n" + e.toString());
            }
            return null;
        } else {
            MessageResponseBody messageResponseBody = new MessageResponseBody();
            JSONObject jsonObject = new JSONObject(bodyString);
            messageResponseBody.setResultCode(jsonObject.optInt("resultCode"));
            // Stores the code as text in the shared DataManger alongside the watermark.
            DataManger.getInstance().codeStr = jsonObject.optString("resultCode");
            messageResponseBody.setResult(jsonObject.optString("result"));
            messageResponseBody.setResultMessage(jsonObject.optString("resultMessage"));
            return (T) messageResponseBody;
        }
    }


    /**
     * 获取具体类
     */
    protected <T> Type getType(T bean) {
        ParameterizedType pType = (ParameterizedType) bean
                .getClass()
                .getGenericSuperclass();
        // 获取成type
        Type[] types = pType.getActualTypeArguments();
        Type classType = types[0];
        // With two or more type arguments the first must itself be parameterized and its own first
        // argument is returned, e.g. Foo<List<User>, X> yields User.
        if (types.length > 1) {
            if (!(classType instanceof ParameterizedType)) {
                throw new IllegalStateException("没有填写泛型参数");
            } else {
                classType = ((ParameterizedType) classType).getActualTypeArguments()[0];
            }
        }
        return classType;
    }

    private void sendLoginActivity() {
        // Clears the stored token and user info before opening login so the next session starts
        // signed out.
        SPUtils.remove(MainApplication.getActivity(), "token");
        SPUtils.remove(MainApplication.getActivity(), "UserInfo");
        LoginActivity.newInstance(MainApplication.getActivity());
    }

}
