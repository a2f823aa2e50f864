/*
 * Serializable wrapper around one typed list, with a getType hook that subclasses override; the
 * base class leaves list exactly as the parser set it.
 */
package com.fennotor.base.network;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 分页中的列表数据。带附加数据（"other"）的子类覆盖 getType() 说明列表元素的类型，
 * ApiFunc 据此把 "list" 解析进 list
 */
public class ListBean<T> implements Serializable {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    /**
     * list 的完整类型（如 List&lt;Foo&gt;）；为 null 时不重新解析
     */
    public Type getType() {
        return null;
    }
}
