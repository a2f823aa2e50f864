/*
 * Mutable tab label that holds a title and a flag for whether a right-hand drawable is shown.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;

public class TabLabelBean implements Serializable {

    private String title;
    /**
     * Defaults to false, so a new label has the flag off until the setter is called.
     */
    private boolean rightDrawbleVisiable;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isRightDrawbleVisiable() {
        return rightDrawbleVisiable;
    }

    public void setRightDrawbleVisiable(boolean rightDrawbleVisiable) {
        this.rightDrawbleVisiable = rightDrawbleVisiable;
    }
}
