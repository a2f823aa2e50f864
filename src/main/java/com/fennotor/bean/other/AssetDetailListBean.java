/*
 * Describes one balance change: its date, amount, resulting amount and an int operation type. It
 * also has a public isShowDate flag that callers set directly.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class AssetDetailListBean implements Serializable {

    public boolean isShowDate;
    private String createDate;
    private String afterAmount;
    private int operateType;
    private String amount;

    public String getCreateDate() {
        return createDate;
    }

    public String getAfterAmount() {
        return afterAmount;
    }

    public int getOperateType() {
        return operateType;
    }

    public String getAmount() {
        return amount;
    }
}
