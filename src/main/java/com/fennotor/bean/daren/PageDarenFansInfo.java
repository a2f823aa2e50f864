/*
 * Holds one generic serializable page: a list of T, pageNum and pages, plus a teamShareAmount
 * string. For the list to serialize, each T must itself be Serializable.
 */
package com.fennotor.bean.daren;

import java.io.Serializable;
import java.util.List;

public class PageDarenFansInfo<T> implements Serializable {

    private List<T> list;
    private int pageNum;
    private int pages;
    private String teamShareAmount;

    public List<T> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public String getTeamShareAmount() {
        return teamShareAmount;
    }
}
