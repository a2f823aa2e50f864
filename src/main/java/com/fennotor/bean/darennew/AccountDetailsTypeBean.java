/*
 * Holds one list of AccountDetailsTypeListBean entries; the getter returns the stored list itself,
 * so changes made through it affect this object.
 */
package com.fennotor.bean.darennew;

import java.io.Serializable;
import java.util.List;

public class AccountDetailsTypeBean implements Serializable {
    private List<AccountDetailsTypeListBean> typeList;

    public List<AccountDetailsTypeListBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<AccountDetailsTypeListBean> typeList) {
        this.typeList = typeList;
    }
}
