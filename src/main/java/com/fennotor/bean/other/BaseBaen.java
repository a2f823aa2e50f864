/*
 * Abstract base for list item models: subclasses inherit type, indexs, listSize and parentNeTypes,
 * each a plain stored value with no checks. Because it is Serializable, every subclass's fields go
 * through Java serialization as well.
 */
package com.fennotor.bean.other;

import com.fennotor.base.library.model.IModel;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public abstract class BaseBaen implements IModel, Serializable{
    //type 用于区分多列 多布局适用
    @Expose(serialize = false, deserialize = false)
    private String type;
    //index 用于 筛选 item 需要的布局 或者  特殊处理
    private int indexs;  // 0 附加显示
    //view数量 建议固定
    private int listSize;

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


    public int getListSize() {
        return listSize;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }

    public String getParentNeTypes() {
        return parentNeTypes;
    }

    public void setParentNeTypes(String neTypes) {
        this.parentNeTypes = neTypes;
    }

    private String parentNeTypes;
}
