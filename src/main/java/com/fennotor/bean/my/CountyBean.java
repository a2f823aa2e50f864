/*
 * Models the leaf of the province, city and county tree: a county name and an id, with the name
 * used as the picker label.
 */
package com.fennotor.bean.my;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class CountyBean implements Serializable, IPickerViewData {

    private String area;
    private String areaId;

    public String getArea() {
        return area;
    }

    public String getAreaId() {
        return areaId;
    }

    @Override
    public String getPickerViewText() {
        return area;
    }
}
