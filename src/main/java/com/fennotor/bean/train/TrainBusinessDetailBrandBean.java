/*
 * Holds a brand string with list-placement values (type, label, goneMore, indexs, listSize); brand
 * is the only field that can also be read back, the others can only be written.
 */
package com.fennotor.bean.train;

import java.io.Serializable;

public class TrainBusinessDetailBrandBean implements Serializable {

    private String type;
    private String label;
    private boolean goneMore;
    private String brand;
    /**
     * Paired with listSize, but nothing in this class checks that indexs stays below listSize.
     */
    private int indexs;
    private int listSize;

    public void setType(String type) {
        this.type = type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setGoneMore(boolean goneMore) {
        this.goneMore = goneMore;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setIndexs(int indexs) {
        this.indexs = indexs;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }
}
