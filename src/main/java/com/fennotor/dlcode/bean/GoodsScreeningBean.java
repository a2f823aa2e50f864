/*
 * Filter options grouped into three lists, category, brand and origin, all of the same nested
 * ListBean type. Each option has a read-only name and id and a checked flag with a setter, so
 * selection can be toggled in place while the lists themselves cannot be replaced.
 */
package com.fennotor.dlcode.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsScreeningBean implements Serializable {

    private List<ListBean> categoryList;
    private List<ListBean> brandList;
    private List<ListBean> originList;

    public List<ListBean> getCategoryList() {
        return categoryList;
    }

    public List<ListBean> getBrandList() {
        return brandList;
    }

    public List<ListBean> getOriginList() {
        return originList;
    }

    public static class ListBean implements Serializable {

        private String name;
        private boolean checked;
        private int id;

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getId() {
            return id;
        }
    }
}
