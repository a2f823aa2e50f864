/*
 * Carries one flash-sale entry: its type code, name, start and end times, quota, sold count, and
 * the ids that tie it to an activity sale and a product. The start time is kept both as a long and
 * as a preformatted string. The two are set separately, so nothing keeps them in step.
 */
package com.fennotor.bean.activity;

import java.io.Serializable;

public class ActivityFlashSaleDto implements Serializable {
    public int getFlashSaleType() {
        return flashSaleType;
    }

    /**
     * 1:162商品
     * 2:到店消费
     * 3:到店消费到面额
     */
    public void setFlashSaleType(int flashSaleType) {
        this.flashSaleType = flashSaleType;
    }

    public String getFlashSaleName() {
        return flashSaleName;
    }

    public void setFlashSaleName(String flashSaleName) {
        this.flashSaleName = flashSaleName;
    }

    public long getFlashSaleTimeStart() {
        return flashSaleTimeStart;
    }

    public void setFlashSaleTimeStart(long flashSaleTimeStart) {
        this.flashSaleTimeStart = flashSaleTimeStart;
    }

    public String getFlashSaleTimeStartString() {
        return flashSaleTimeStartString;
    }

    public void setFlashSaleTimeStartString(String flashSaleTimeStartString) {
        this.flashSaleTimeStartString = flashSaleTimeStartString;
    }

    public long getFlashSaleTimeEnd() {
        return flashSaleTimeEnd;
    }

    public void setFlashSaleTimeEnd(long flashSaleTimeEnd) {
        this.flashSaleTimeEnd = flashSaleTimeEnd;
    }

    /**
     * flashSaleNum and soldCount are stored independently; any remaining stock, for example 50
     * minus 12 sold giving 38, has to be worked out by the caller.
     */
    public int getFlashSaleNum() {
        return flashSaleNum;
    }

    public void setFlashSaleNum(int flashSaleNum) {
        this.flashSaleNum = flashSaleNum;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public long getActivityFlashSaleId() {
        return activityFlashSaleId;
    }

    public void setActivityFlashSaleId(long activityFlashSaleId) {
        this.activityFlashSaleId = activityFlashSaleId;
    }

    private long activityFlashSaleId;

    public int getTotalId() {
        return totalId;
    }

    public void setTotalId(int totalId) {
        this.totalId = totalId;
    }

    private int totalId; //活动商品id

    /**
     * flashSaleType should hold one of the codes in the setter's comment, but setFlashSaleType
     * stores any int without checking it.
     */
    private int flashSaleType;
    private String flashSaleName;
    private long flashSaleTimeStart;
    private String flashSaleTimeStartString;
    private long flashSaleTimeEnd;
    private int flashSaleNum;
    private int soldCount;
}
