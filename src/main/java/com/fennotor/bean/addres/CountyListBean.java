/*
 * Picker row holding a name, an integer nameId and, under city, a nested list of DistrictListBean;
 * the picker displays the name, and the nested list holds the next level down.
 */
package com.fennotor.bean.addres;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class CountyListBean implements Serializable, IPickerViewData {

    private List<DistrictListBean> city;
    private int nameId;
    private String name;

    public List<DistrictListBean> getCity() {
        return city;
    }

    public int getNameId() {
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
