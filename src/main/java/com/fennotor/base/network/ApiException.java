/*
 * Wraps request failures as one checked exception carrying an int code and a replaceable message.
 * handleException sorts a Throwable by type. HTTP errors keep their status code, while parse,
 * connect, SSL, timeout, unknown-host and all other failures get a code from Request plus a fixed
 * message. getDisplayMessage appends the code to the message for display.
 */
package com.fennotor.base.network;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.lzy.okgo.exception.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

public class ApiException extends Exception {
    private final int code;
    /**
     * Not final: handleException and setMessage overwrite it after construction.
     */
    private String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        // Takes the cause's message; handleException then replaces it with a fixed text.
        this.message = throwable.getMessage();
    }

    /**
     * Has no cause; CustomCallback uses it for server result codes.
     */
    public ApiException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }
    @Override
    public String getMessage() {
        return message;
    }
    public ApiException setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getDisplayMessage() {
        // For example, message PARSE_ERROR with code 1001 gives "PARSE_ERROR(code:1001)"; a null
        // message prints as "null".
        return message + "(code:" + code + ")";
    }

    /**
     * 转换异常
     */
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        //http请求错误
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ApiException(e, httpException.code());
            // Every case falls through to default, so any HTTP status, listed or not, gets the
            // message NETWORK_ERROR while the code keeps the real status, e.g. 404.
            switch (httpException.code()) {
                case Http.UNAUTHORIZED:
                case Http.FORBIDDEN:
                case Http.NOT_FOUND:
                case Http.REQUEST_TIMEOUT:
                case Http.GATEWAY_TIMEOUT:
                case Http.INTERNAL_SERVER_ERROR:
                case Http.BAD_GATEWAY:
                case Http.SERVICE_UNAVAILABLE:
                default:
                    ex.message = "NETWORK_ERROR";
                    break;
            }
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            //均视为解析错误
            ex = new ApiException(e, Request.PARSE_ERROR);
            ex.message = "PARSE_ERROR";
            return ex;
        } else if (e instanceof ConnectException) {
            //连接错误
            ex = new ApiException(e, Request.NETWORK_ERROR);
            ex.message = "NETWORK_ERROR";
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            //证书验证失败
            ex = new ApiException(e, Request.SSL_ERROR);
            ex.message = "SSL_ERROR";
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            //连接超时
            ex = new ApiException(e, Request.TIMEOUT_ERROR);
            ex.message = "TIMEOUT_ERROR";
            return ex;
        } else if (e instanceof UnknownHostException) {
            //找不到主机
            ex = new ApiException(e, Request.HTTP_ERROR);
            ex.message = "UnknownHostException";
            return ex;
        } else {
            //未知错误
            ex = new ApiException(e, Request.UNKNOWN);
            ex.message = "UNKNOWN";
            return ex;
        }
    }

    /**
     * App-defined codes for non-HTTP failures; they start at 1000, so they cannot clash with HTTP
     * statuses, which stay below 600.
     */
    public static class Request{
        //未知错误
        public static final int UNKNOWN = 1000;
        //解析错误
        public static final int PARSE_ERROR = 1001;
        //网络错误
        public static final int NETWORK_ERROR = 1002;
        //请求错误
        public static final int HTTP_ERROR = 1003;
        //协议出错
        public static final int SSL_ERROR = 1005;
        //请求超时
        public static final int TIMEOUT_ERROR = 1006;
        //调用错误
        public static final int INVOKE_ERROR = 1007;
        //类型转换错误
        public static final int CONVERT_ERROR = 1008;
    }


    /**
     * HTTP status codes named in handleException's switch.
     */
    public static class Http{
        public static final int UNAUTHORIZED = 401;
        public static final int FORBIDDEN = 403;
        public static final int NOT_FOUND = 404;
        public static final int REQUEST_TIMEOUT = 408;
        public static final int INTERNAL_SERVER_ERROR = 500;
        public static final int BAD_GATEWAY = 502;
        public static final int SERVICE_UNAVAILABLE = 503;
        public static final int GATEWAY_TIMEOUT = 504;
    }
}
