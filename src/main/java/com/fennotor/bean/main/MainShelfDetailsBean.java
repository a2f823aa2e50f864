/*
 * Holds one shelf's display data as plain fields with getter and setter pairs: an id, a flash-sale
 * end time, a shelf code, image and icon URLs, titles, a type and a style code. Unlike
 * ShelfDetialsBean it carries no goods-pack list, and nothing is validated or derived; unset ints
 * read 0 and unset strings read null.
 */
package com.fennotor.bean.main;

import java.io.Serializable;

/**item的子内容：*/
public class MainShelfDetailsBean implements Serializable {
    /**
     * Held as int, so the range tops out at 2147483647, and an unset field reads 0.
     */
    private int flashSaleEndTime;
    private int homeShelfId;
    private String shelfCode;
    private String shelfIconUrl;

    public int getFlashSaleEndTime() {
        return flashSaleEndTime;
    }

    public void setFlashSaleEndTime(int flashSaleEndTime) {
        this.flashSaleEndTime = flashSaleEndTime;
    }

    public int getHomeShelfId() {
        return homeShelfId;
    }

    public void setHomeShelfId(int homeShelfId) {
        this.homeShelfId = homeShelfId;
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public String getShelfIconUrl() {
        return shelfIconUrl;
    }

    public void setShelfIconUrl(String shelfIconUrl) {
        this.shelfIconUrl = shelfIconUrl;
    }

    public String getShelfImageUrl() {
        return shelfImageUrl;
    }

    public void setShelfImageUrl(String shelfImageUrl) {
        this.shelfImageUrl = shelfImageUrl;
    }

    public String getShelfSubTitle() {
        return shelfSubTitle;
    }

    public void setShelfSubTitle(String shelfSubTitle) {
        this.shelfSubTitle = shelfSubTitle;
    }

    public String getShelfTitle() {
        return shelfTitle;
    }

    public void setShelfTitle(String shelfTitle) {
        this.shelfTitle = shelfTitle;
    }

    public String getShelfType() {
        return shelfType;
    }

    public void setShelfType(String shelfType) {
        this.shelfType = shelfType;
    }

    public String getStyleCode() {
        return styleCode;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    /**
     * These fields are declared after their accessors; Java allows that, and their place in the
     * source has no effect on behaviour.
     */
    private String shelfImageUrl;
    private String shelfSubTitle;
    private String shelfTitle;
    private String shelfType;
    private String styleCode;
}
