/*
 * Generic envelope for responses, holding an integer code, a message and a typed result, each with
 * a getter and setter so a JSON parser can fill it. Serialization of the whole object succeeds
 * only if T is serializable too.
 */
package com.fennotor.base.network;

import java.io.Serializable;

/**
 * 接口统一返回体：{"resultCode":200,"resultMessage":"...","result":...}
 */
public class MessageResponseBody<T> implements Serializable {

    private int resultCode;
    private String resultMessage;
    private T result;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
