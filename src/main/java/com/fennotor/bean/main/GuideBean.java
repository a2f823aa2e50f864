/*
 * Holder for a guide advertisement: end time text, a shelves status stored as a long, an ad link,
 * an ad type code and a data string. Only advUrl has a setter, so it is the one field callers can
 * replace.
 */
package com.fennotor.bean.main;

import java.io.Serializable;

public class GuideBean implements Serializable {

    private String endTime;
    private long shelvesStatus;
    private String advUrl;
    private int advType;
    private String data;

    public String getEndTime() {
        return endTime;
    }

    public long getShelvesStatus() {
        return shelvesStatus;
    }

    public String getAdvUrl() {
        return advUrl;
    }

    public void setAdvUrl(String advUrl) {
        this.advUrl = advUrl;
    }

    public int getAdvType() {
        return advType;
    }

    public String getData() {
        return data;
    }
}
