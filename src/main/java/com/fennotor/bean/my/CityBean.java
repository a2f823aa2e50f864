/*
 * Models one city in the province, city and county tree. It holds the city's name, an id and the
 * counties under it, and supplies its name as the picker label.
 */
package com.fennotor.bean.my;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable, IPickerViewData {

    private List<CountyBean> county;
    private String name;
    private String nameId;

    public List<CountyBean> getCounty() {
        return county;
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
