/*
 * Id and name pair built by its constructor. The picker displays the name through
 * getPickerViewText, while callers read the id of the chosen entry.
 */
package com.fennotor.bean.activity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class ActivityFilterBean implements Serializable, IPickerViewData {

    private String name;
    private int id;

    public ActivityFilterBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
