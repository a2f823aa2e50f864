/*
 * Pairs a main order id with an int pay method code, held as two public fields.
 */
package com.fennotor.bean.order;

import java.io.Serializable;

public class SubmitPayOrderBean implements Serializable {
    public long orderId;// 主订单id
    public int payMethod; // 支付方式
}
