/*
 * Provides two-level picker data. Each instance has an id, a name and a list of
 * BusinessRegionDtoListBean children, and both levels implement IPickerViewData by returning their
 * name.
 */
package com.fennotor.bean.train;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class TrainBusinessClassifyInfoBean implements Serializable, IPickerViewData {

    private List<BusinessRegionDtoListBean> businessRegionDtoList;
    private String name;
    private int id;

    public List<BusinessRegionDtoListBean> getBusinessRegionDtoList() {
        return businessRegionDtoList;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns name unchanged, so a null name gives the picker null text, and two entries with the
     * same name show identical text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class BusinessRegionDtoListBean implements Serializable, IPickerViewData {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
