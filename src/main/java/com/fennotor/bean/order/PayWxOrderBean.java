/*
 * Carries the parameters of a payment request: app id, partner id, prepay id, package value,
 * nonce, timestamp and signature. All seven are strings with getters only, so the bean passes them
 * on exactly as received.
 */
package com.fennotor.bean.order;

import java.io.Serializable;

public class PayWxOrderBean implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String packagevalue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackagevalue() {
        return packagevalue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
