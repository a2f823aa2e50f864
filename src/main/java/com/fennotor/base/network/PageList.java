/*
 * Paging envelope with the total item count, total page count, current page and a generic data
 * payload. The payload is a single T rather than a list, so the caller chooses its shape. Every
 * field has a setter so a parser can populate it.
 */
package com.fennotor.base.network;

import java.io.Serializable;

/**
 * ApiFunc 解析的分页数据：总条数、总页数、当前页与本页数据
 */
public class PageList<T> implements Serializable {

    private int count;
    private int countPage;
    private int page;
    private T data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCountPage() {
        return countPage;
    }

    public void setCountPage(int countPage) {
        this.countPage = countPage;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
