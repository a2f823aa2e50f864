/*
 * Extends CommunityListBean with four more fields, type, indexs, listSize and parentNeTypes, each
 * behind a plain getter and setter; everything else is inherited unchanged.
 */
package com.fennotor.bean.community;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class TangramCommunityListBean extends CommunityListBean implements Serializable {

    /**
     * Gson honours this Expose only when built with excludeFieldsWithoutExposeAnnotation, and then
     * skips type in both directions; type is separate from the inherited int itemType.
     */
    @Expose(deserialize = false, serialize = false)
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIndexs() {
        return indexs;
    }

    public void setIndexs(int indexs) {
        this.indexs = indexs;
    }

    private int indexs;


    public int getListSize() {
        return listSize;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }

    private int listSize;


    public String getParentNeTypes() {
        return parentNeTypes;
    }

    public void setParentNeTypes(String parentNeTypes) {
        this.parentNeTypes = parentNeTypes;
    }

    private String parentNeTypes;
}
