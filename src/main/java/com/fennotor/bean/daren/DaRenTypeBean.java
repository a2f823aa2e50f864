/*
 * Pairs two public string fields with a private numeric id, title and click index kept behind
 * getters and setters, and all of it is Serializable.
 */
package com.fennotor.bean.daren;

import java.io.Serializable;

public class DaRenTypeBean implements Serializable {

    public String activityCenterIconUrl;
    public String activityCenterLinkUrl;

    private int drawblwId;
    private String title;
    /**
     * Defaults to 0 when never set, so the first index and an unset one look the same.
     */
    private int clickIndex;

    public int getDrawblwId() {
        return drawblwId;
    }

    public void setDrawblwId(int drawblwId) {
        this.drawblwId = drawblwId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getClickIndex() {
        return clickIndex;
    }

    public void setClickIndex(int clickIndex) {
        this.clickIndex = clickIndex;
    }
}
