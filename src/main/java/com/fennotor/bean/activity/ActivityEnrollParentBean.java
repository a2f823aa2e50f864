/*
 * Same shape as the child option: the name is fixed at deserialization, and the UI toggles the
 * selectBool flag through its setter.
 */
package com.fennotor.bean.activity;

import java.io.Serializable;

public class ActivityEnrollParentBean implements Serializable {

    private String name;
    private boolean selectBool;

    public String getName() {
        return name;
    }

    public boolean isSelectBool() {
        return selectBool;
    }

    public void setSelectBool(boolean selectBool) {
        this.selectBool = selectBool;
    }
}
