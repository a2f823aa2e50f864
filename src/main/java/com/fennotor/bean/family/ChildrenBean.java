/*
 * Holds a read-only serializable child record: a long childrenId, name, int sex, birthday string,
 * int childrenStatus and idCard.
 */
package com.fennotor.bean.family;

import java.io.Serializable;

/**
 * Shares its simple name with FamilyListBean.ChildrenBean, which has fewer fields, so imports must
 * pick the intended one.
 */
public class ChildrenBean implements Serializable {

    private long childrenId;
    private String name;
    private int sex;
    private String birthday;
    private int childrenStatus;
    private String idCard;

    public long getChildrenId() {
        return childrenId;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getChildrenStatus() {
        return childrenStatus;
    }

    public String getIdCard() {
        return idCard;
    }
}
