/*
 * Holds a selection made of three int options plus a region name and a region id. Every field can
 * be set, but regionId has no getter, so this class only ever writes it.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class PrivateTradingAreaBean implements Serializable {

    /**
     * The three option ints are independent of each other and of regionName. Nothing checks that
     * they are in range or that they match the stored name.
     */
    private int options1;
    private int options2;
    private int options3;
    private String regionName;
    private int regionId;

    public int getOptions1() {
        return options1;
    }

    public void setOptions1(int options1) {
        this.options1 = options1;
    }

    public int getOptions2() {
        return options2;
    }

    public void setOptions2(int options2) {
        this.options2 = options2;
    }

    public int getOptions3() {
        return options3;
    }

    public void setOptions3(int options3) {
        this.options3 = options3;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }
}
