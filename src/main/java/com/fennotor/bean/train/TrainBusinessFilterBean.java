/*
 * An id and name pair usable as a picker row; getPickerViewText returns the name as the shown
 * text.
 */
package com.fennotor.bean.train;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class TrainBusinessFilterBean implements Serializable, IPickerViewData {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A null name is passed through as a null row text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
