/*
 * The top of the province, city and county tree: a province name and an id with its cities, where
 * the name doubles as the picker label.
 */
package com.fennotor.bean.my;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class ProvinceBean implements Serializable, IPickerViewData {

    private List<CityBean> city;
    private String name;
    private String nameId;

    public List<CityBean> getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getNameId() {
        return nameId;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
