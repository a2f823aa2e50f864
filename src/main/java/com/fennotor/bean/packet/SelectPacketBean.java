/*
 * Current payment choice: at most one red packet, totalPrices as a double and payAmount as a
 * string, none derived from another here.
 */
package com.fennotor.bean.packet;

import java.io.Serializable;

public class SelectPacketBean implements Serializable {

    public String payAmount;
    private double totalPrices;
    private RedPacketListBean redPacketListBean;

    public RedPacketListBean getRedPacketListBean() {
        return redPacketListBean;
    }

    public void setRedPacketListBean(RedPacketListBean redPacketListBean) {
        this.redPacketListBean = redPacketListBean;
    }

    /**
     * Sets the packet to null, so getRedPacketListBean may return null afterwards.
     */
    public void removeRedPacketListBean(){
        this.redPacketListBean = null;
    }

    /**
     * Same effect as setRedPacketListBean: replaces the held packet with the given reference, not
     * a copy.
     */
    public void addRedPacketListBean(RedPacketListBean redPacketListBean){
        this.redPacketListBean = redPacketListBean;
    }

    public double getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(double totalPrices) {
        this.totalPrices = totalPrices;
    }
}
