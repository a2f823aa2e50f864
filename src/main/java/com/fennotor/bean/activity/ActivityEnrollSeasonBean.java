/*
 * Describes one selectable season of an activity: its id, title, date text, start and end times as
 * strings, seat counts for single and union enrollment, and a price. It also implements the picker
 * library's IPickerViewData, so a list of these can feed a picker whose rows show
 * getPickerViewText, which returns the title.
 */
package com.fennotor.bean.activity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class ActivityEnrollSeasonBean implements Serializable, IPickerViewData {

    /**
     * id : 1
     * title : 2019 秋季
     * seasonDate : 10月-12月
     * timeStart : 2019-10-01 00:00:00
     * timeEnd : 2019-12-16 00:00:00
     * totalNum : 0
     * totalUnionNum : 0
     * residueNum : 17
     * enterNum : 1
     */

    private long id;
    private String title;
    private String seasonDate;
    /**
     * timeStart and timeEnd stay as text, so ordering them or comparing them with the current time
     * needs parsing first.
     */
    private String timeStart;
    private String timeEnd;
    private int totalNum;
    private int totalUnionNum;
    /**
     * The remaining and entered counts are stored as given; nothing here checks that residueNum
     * plus enterNum matches totalNum, or that the union pair matches totalUnionNum.
     */
    private int residueNum;
    private int enterNum;
    private int residueUnionNum;
    private double price;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSeasonDate() {
        return seasonDate;
    }

    public void setSeasonDate(String seasonDate) {
        this.seasonDate = seasonDate;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalUnionNum() {
        return totalUnionNum;
    }

    public void setTotalUnionNum(int totalUnionNum) {
        this.totalUnionNum = totalUnionNum;
    }

    public int getResidueNum() {
        return residueNum;
    }

    public void setResidueNum(int residueNum) {
        this.residueNum = residueNum;
    }

    public int getEnterNum() {
        return enterNum;
    }

    public void setEnterNum(int enterNum) {
        this.enterNum = enterNum;
    }

    public int getResidueUnionNum() {
        return residueUnionNum;
    }

    public void setResidueUnionNum(int residueUnionNum) {
        this.residueUnionNum = residueUnionNum;
    }

    public double getPrice() {
        return price;
    }

    public int getUnionEnterNum() {
        return unionEnterNum;
    }

    public void setUnionEnterNum(int unionEnterNum) {
        this.unionEnterNum = unionEnterNum;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * unionEnterNum is declared after its accessors, which Java allows; like the other counts it
     * reads 0 when never set.
     */
    private int unionEnterNum;


    @Override
    public String getPickerViewText() {
        return title;
    }
}
