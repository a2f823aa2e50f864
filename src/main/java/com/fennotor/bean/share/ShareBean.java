/*
 * Pairs an int icon value with a title string, both settable, to describe one item.
 */
package com.fennotor.bean.share;

import java.io.Serializable;

public class ShareBean implements Serializable {

    private int icon;
    private String title;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
