/*
 * Holds one generic display entry: title, course id, coupon-code flag, type, table name, three
 * content strings, a display type code, url, picture array, label, hint, visibility values, index
 * and list size. Unlike most beans here, nearly every field has a setter, so calling code can
 * build an entry field by field with the default constructor.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class CommonDisplayBean implements Serializable {

    private String title;
    private long courseId;
    private int isCouponCode;
    private String type;
    private int indexs;
    private int listSize;
    private String table;
    private String content;
    private String content2;
    private String content3;
    /**
     * An int code that defaults to 0 until setDisplayType is called.
     */
    private int displayType;
    private String url;
    /**
     * setPics stores the caller's array and getPics returns it, with no copy, so both sides share
     * one array.
     */
    private String[] pics;
    private String label;
    private boolean goneMore;
    /**
     * gone and hint have getters only, so they keep their defaults of 0 and null unless filled
     * from outside the class.
     */
    private int gone;
    private String hint;

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public int getIsCouponCode() {
        return isCouponCode;
    }

    public void setIsCouponCode(int isCouponCode) {
        this.isCouponCode = isCouponCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIndexs(int indexs) {
        this.indexs = indexs;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public String getContent3() {
        return content3;
    }

    public void setContent3(String content3) {
        this.content3 = content3;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String[] getPics() {
        return pics;
    }

    public void setPics(String[] pics) {
        this.pics = pics;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setGoneMore(boolean goneMore) {
        this.goneMore = goneMore;
    }

    public int getGone() {
        return gone;
    }

    public String getHint() {
        return hint;
    }
}
