/*
 * Mutable pair of a drawable resource id and a title, both set through setters.
 */
package com.fennotor.bean.main;

import java.io.Serializable;

public class MainTypeBean implements Serializable {

    /**
     * An int resource id that stays 0 until the setter is called.
     */
    private int drawableId;
    private String title;

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
