/*
 * Holds a mutable serializable pair in which state is a String and title is an int, not a String.
 */
package com.fennotor.bean.courselist;

import java.io.Serializable;

public class LightCalendarGiftBean implements Serializable {

    private String state;
    private int title;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
