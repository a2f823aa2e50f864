/*
 * Holds one generic serializable page of results: a list of T, the page number and the page count,
 * all getter-only.
 */
package com.fennotor.bean.daren;

import java.io.Serializable;
import java.util.List;

public class PageAccountMoneyListBean<T> implements Serializable {

    private List<T> list;
    private int pageNum;
    private int pages;

    public List<T> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}
