/*
 * Innermost picker row: an area id string and an area name; getPickerViewText returns the name for
 * display.
 */
package com.fennotor.bean.addres;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class TradingAreaBean implements Serializable, IPickerViewData {

    private String areaId;
    private String area;

    public String getAreaId() {
        return areaId;
    }

    public String getArea() {
        return area;
    }

    @Override
    public String getPickerViewText() {
        return area;
    }
}
