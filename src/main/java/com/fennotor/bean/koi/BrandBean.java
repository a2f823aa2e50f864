/*
 * Holds a brand's id, image url and name, all with setters, plus a public int type that callers
 * read and write directly; brandId has a setter but no getter here.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;

public class BrandBean implements Serializable {

    public int type;
    private int brandId;
    private String brandImageUrl;
    private String brandName;

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandImageUrl() {
        return brandImageUrl;
    }

    public void setBrandImageUrl(String brandImageUrl) {
        this.brandImageUrl = brandImageUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
