/*
 * Collects key/value pairs and serializes them as one JSON object with Gson, or wraps that JSON as
 * an okhttp request body. Pairs are kept in a list and folded into a HashMap only at
 * serialization, so a repeated key keeps its last value and the output order of keys is not the
 * insertion order.
 */
package com.fennotor.base.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求类
 */
public class RequestParams {

    /**
     * Created lazily by addParams; null and empty both serialize as "{}".
     */
    private ArrayList<BaseParams> params;

    public RequestParams addParams(String key, Object value) {
        if (params == null) {
            params = new ArrayList<>();
        }
        params.add(new BaseParams(key, value));
        return this;
    }

    public String toJson() {
        if (params != null && params.size() > 0) {
            Gson gson = new Gson();
            return gson.toJson(toMap(params));
        } else {
            return "{}";
        }
    }

    public String toJson1() {
        if (params != null && params.size() > 0) {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            return gson.toJson(toMap(params));
        } else {
            return "{}";
        }
    }

    private Map<String, Object> toMap(ArrayList<BaseParams> params) {
        Map<String, Object> map = new HashMap<>();
        for (BaseParams param : params) {
            map.put(param.getKey(), param.getValue());
        }
        return map;
    }

    /**
     * Uses toJson, so the body carries the HTML-escaped form.
     */
    public RequestBody getRequestBodyFromJson() {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), toJson());
    }

    /**
     * An empty set counts as valid; any single null value makes the whole set invalid.
     */
    public boolean isValid() {
        if (params == null) {
            return true;
        }
        for (BaseParams param : params) {
            if (param.getValue() == null) {
                return false;
            }
        }
        return true;
    }

    public final static class BaseParams {

        private String key;
        private Object value;

        public BaseParams(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
