/*
 * Picker row whose name is shown by getPickerViewText, with a string nameId (the one in
 * CountyListBean is an integer) and a nested list of TradingAreaBean under county.
 */
package com.fennotor.bean.addres;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class DistrictListBean implements Serializable, IPickerViewData {

    private List<TradingAreaBean> county;
    private String nameId;
    private String name;

    public List<TradingAreaBean> getCounty() {
        return county;
    }

    public String getNameId() {
        return nameId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
