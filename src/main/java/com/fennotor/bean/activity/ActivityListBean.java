/*
 * Activity list item implementing IModel, with fields for image URL, id, name, times, status text,
 * address, an age range, price, distance and several flags. The first eleven fields have setters,
 * so items can be built or edited in code. isEnd, isAdv and cooperationShow have only getters and
 * keep their deserialized values.
 */
package com.fennotor.bean.activity;

import com.fennotor.base.library.model.IModel;
import com.fennotor.bean.order.ResembleBean;

public class ActivityListBean implements IModel {

    private String url;
    /**
     * Stored as a long, so ids outside int range parse without loss.
     */
    private long activityId;
    private String activityName;
    private String startTime;
    private String endTime;
    private String stateMsg;
    private String address;
    private int businessUnion;
    /**
     * Uses the nested age type from ResembleBean, so that type's fields determine how this value
     * is parsed.
     */
    private ResembleBean.AgeListArrayBean ageListArray;
    /**
     * A double, so fractional prices parse; the banner bean stores money as an int.
     */
    private double money;
    private String activityDistance;
    /**
     * isEnd, isAdv and cooperationShow are integer flags read as they are, and they are zero when
     * missing.
     */
    private int isEnd;
    private int isAdv;
    private int cooperationShow;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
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

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getActivityDistance() {
        return activityDistance;
    }

    public void setActivityDistance(String activityDistance) {
        this.activityDistance = activityDistance;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public int getIsAdv() {
        return isAdv;
    }

    public int getCooperationShow() {
        return cooperationShow;
    }
}
