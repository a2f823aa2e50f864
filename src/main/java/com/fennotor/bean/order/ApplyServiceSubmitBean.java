/*
 * Gathers what an after-sales request sends for an order: the order id, the reason, the
 * explanation, the images as one string, and a list of paths.
 */
package com.fennotor.bean.order;

import java.util.ArrayList;

public class ApplyServiceSubmitBean {

    private long orderId; // 订单id

    private String serviceReason; // 售后原因
    private String serviceExplain; // 售后说明
    private String serviceImages; // 售后图片
    /**
     * This is declared as ArrayList rather than List, so callers must pass an ArrayList; the
     * getter returns the stored list itself, so changes made to it show up in the bean.
     */
    private ArrayList<String> paths;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getServiceReason() {
        return serviceReason;
    }

    public void setServiceReason(String serviceReason) {
        this.serviceReason = serviceReason;
    }

    public String getServiceExplain() {
        return serviceExplain;
    }

    public void setServiceExplain(String serviceExplain) {
        this.serviceExplain = serviceExplain;
    }

    public String getServiceImages() {
        return serviceImages;
    }

    public void setServiceImages(String serviceImages) {
        this.serviceImages = serviceImages;
    }

    public ArrayList<String> getPaths() { return paths; }

    public void setPaths(ArrayList<String> paths) {
        this.paths = paths;
    }
}
