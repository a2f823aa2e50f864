/*
 * Holds one notice: a title, an int notice type, an int totalId and a url, all read-only through
 * getters.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class CommonNoticeBean implements Serializable {

    private String noticeTitle;
    private int noticeType;
    private int totalId;
    private String noticeUrl;

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public int getTotalId() {
        return totalId;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }
}
