/*
 * Generic page of results: a list of T, the current pageNum, the total pages count and a ruleUrl
 * string, all read-only.
 */
package com.fennotor.bean.warBand;

import java.io.Serializable;
import java.util.List;

public class PageWarBandProfitInfo<T> implements Serializable {

    private String ruleUrl;
    private List<T> list;
    private int pageNum;
    private int pages;

    public String getRuleUrl() {
        return ruleUrl;
    }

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
