/*
 * Serializable holder for an integer status, a message string and a typed payload; plain getters
 * and setters let a parser fill it and callers read it.
 */
package com.fennotor.base.network;

import java.io.Serializable;

/**
 * ApiFunc 解析的返回体：status 为 1 表示成功，msg 为提示或数据，data 为解析出的数据
 */
public class DataMessage<T> implements Serializable {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
