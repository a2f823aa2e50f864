/*
 * Holds a read-only serializable account entry: display strings such as names, times, order number
 * and remark, plus an int expertLevel. There are no setters or constructor.
 */
package com.fennotor.bean.daren;

import java.io.Serializable;

public class AccountDetailsBean implements Serializable {

    private String avatar;
    private String nickName;
    private String createTime;
    private String typeName;
    /**
     * referrerCommision and orderMoney are Strings, so any arithmetic on them needs parsing by the
     * caller.
     */
    private String referrerCommision;
    private String statusName;
    private String totalName;
    private String type;
    private String orderMoney;
    private String orderNo;
    private String remark;
    private int expertLevel;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getReferrerCommision() {
        return referrerCommision;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTotalName() {
        return totalName;
    }

    public String getType() {
        return type;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public int getExpertLevel() {
        return expertLevel;
    }
}
