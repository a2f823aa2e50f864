/*
 * Describes one entry of a match list, with getters and setters for most fields so list code can
 * build or adjust entries. type, parentNeTypes and listSize can only be set here. isAdv, isEnd,
 * cooperationShow and originalPrice can only be read, keeping 0 unless written when filled.
 */
package com.fennotor.bean.game;

import com.fennotor.bean.order.ResembleBean;

import java.io.Serializable;

public class GameSignListBean implements Serializable {

    private String url;
    private long matchId;
    private String type;
    private String parentNeTypes;
    /**
     * setIndexs and setListSize store any int as given; no relation between the index and the list
     * size is enforced here.
     */
    private int indexs;
    private int listSize;
    private String name;
    private String startTime;
    private String endTime;
    /**
     * money is a double but originalPrice an int; comparing them widens originalPrice to double,
     * e.g. 10 becomes 10.0 against 9.9.
     */
    private double money;
    private String stateMsg;
    private String address;
    private int matchType;
    private int businessUnion;
    /**
     * setAgeListArray stores the reference it is given, so later changes to that object also show
     * through this entry.
     */
    private ResembleBean.AgeListArrayBean ageListArray;
    private int isAdv;
    private int isEnd;
    private int cooperationShow;
    private int originalPrice;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setParentNeTypes(String parentNeTypes) {
        this.parentNeTypes = parentNeTypes;
    }

    public int getIndexs() {
        return indexs;
    }

    public void setIndexs(int indexs) {
        this.indexs = indexs;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getStateMsg() {
        return stateMsg;
    }

    public void setStateMsg(String stateMsg) {
        this.stateMsg = stateMsg;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getBusinessUnion() {
        return businessUnion;
    }

    public void setBusinessUnion(int businessUnion) {
        this.businessUnion = businessUnion;
    }

    public ResembleBean.AgeListArrayBean getAgeListArray() {
        return ageListArray;
    }

    public void setAgeListArray(ResembleBean.AgeListArrayBean ageListArray) {
        this.ageListArray = ageListArray;
    }

    public int getIsAdv() {
        return isAdv;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public int getCooperationShow() {
        return cooperationShow;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }
}
