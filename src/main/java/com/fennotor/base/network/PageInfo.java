/*
 * Page of results holding position and totals, the item list, and extra fields (a course bean, a
 * string array pics, string totals) that only some responses fill. Only list has a setter, so
 * callers can replace the list while every other field keeps its parsed value. A field missing
 * from the input stays 0 or null.
 */
package com.fennotor.base.network;

import com.fennotor.bean.my.MakeMoneyCourseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 分页数据：当前页、总页数、总条数与本页列表
 */
public class PageInfo<T> implements Serializable {

    private int pageNum;
    private int pages;
    private int total;
    private List<T> list;
    private int maxSize;
    private int minSize;
    private MakeMoneyCourseBean classDto;
    private String[] pics;
    private String totalCount;
    private String totalAmount;

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMinSize() {
        return minSize;
    }

    public MakeMoneyCourseBean getClassDto() {
        return classDto;
    }

    public String[] getPics() {
        return pics;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
