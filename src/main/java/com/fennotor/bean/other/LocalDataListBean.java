/*
 * Holds one list entry made of an int image value, a name, a type, an index and a list size. Only
 * img and name can be read back, because type, indexs and listSize have setters but no getters
 * here.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class LocalDataListBean implements Serializable {

    private int img;
    private String name;
    private String type;
    private int indexs;
    private int listSize;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIndexs(int indexs) {
        this.indexs = indexs;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }
}
