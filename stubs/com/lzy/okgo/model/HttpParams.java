// Stand-in for OkGo's HttpParams: ordered form parameters and file parts; null values are left out.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {

    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    /**
     * A repeated key adds a second value here, so both are sent; OkGo's put replaces the earlier
     * value unless it is told not to.
     */
    public void put(String key, String value) {
        if (key == null || value == null) return;
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }

    public void put(HttpParams params) {
        if (params == null) return;
        for (String key : params.urlParamsMap.keySet()) {
            for (String value : params.urlParamsMap.get(key)) put(key, value);
        }
        for (String key : params.fileParamsMap.keySet()) putFileParams(key, params.fileParamsMap.get(key));
    }

    public void putFileParams(String key, List<File> files) {
        if (key == null || files == null) return;
        List<File> list = fileParamsMap.get(key);
        if (list == null) {
            list = new ArrayList<>();
            fileParamsMap.put(key, list);
        }
        for (File file : files) {
            if (file != null) list.add(file);
        }
    }
}
