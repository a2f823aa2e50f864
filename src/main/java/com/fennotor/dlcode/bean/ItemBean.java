/*
 * Read-only item with an int icon, a title string and an int id, each exposed through one getter.
 */
package com.fennotor.dlcode.bean;

import java.io.Serializable;

public class ItemBean implements Serializable {

    private int icon;
    private String title;
    private int id;

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
