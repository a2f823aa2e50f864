/*
 * Wraps one shared, thread-safe Gson instance. It converts objects to and from JSON, splits a JSON
 * array into typed items, and bridges into org.json's JSONArray.
 */
package com.fennotor.utils.other;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson 工具：对象与 JSON 互转
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * JSON 数组转 List；空串返回空列表
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) return list;
        // A non-array document makes getAsJsonArray throw IllegalStateException. Each element is
        // mapped separately with cls.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray())
            list.add(gson.fromJson(element, cls));
        return list;
    }

    /**
     * 对象（一般为 List）转 org.json 的 JSONArray，供 Tangram 解析；不是数组时返回空数组
     */
    public static JSONArray toJSONArrayJson(Object object) {
        try {
            // A null object serialises to "null" and a plain object to "{...}". JSONArray rejects
            // both, so both end as an empty array.
            return new JSONArray(gson.toJson(object));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
