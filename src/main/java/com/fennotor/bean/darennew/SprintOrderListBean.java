/*
 * Holds one row of a sales-volume reward list: activity and reward labels, sale counts, a join
 * marker, reward provision status and time, and a list of flag code/value records. The class only
 * stores and returns what callers set, with no checks or derived fields. Ints read 0 and objects
 * null until set, and the flag list is shared by reference with whoever set it.
 */
package com.fennotor.bean.darennew;

import java.io.Serializable;
import java.util.List;

public class SprintOrderListBean implements Serializable{
	
	private int activityId;
	private String activityName;
	private String activityUrl;
	private String allSaleCount;
	private String flagText;
	private int isJoin;
	private String money;
	private String rewardDesc;
	private String rewardName;
	private String rewardStatus;
	private String rewardTimeEnd;
	/**
	 * The caller's own count is an int here, while allSaleCount is text. SprintOrderDetailsBean
	 * holds both as String, so moving values between the beans needs parsing one way and
	 * formatting the other.
	 */
	private int selfSaleCount;
	private String showOrderMoney;
	/**
	 * An int here but a long in SprintOrderDetailsBean, so a value from there must be narrowed
	 * with a cast before it fits.
	 */
	private int xzbSalesVolumeRewardId;

	/**
	 * The provision fields come in pairs: status with its info text, and time with its display
	 * form. Each is set on its own, so one can change without the other.
	 */
	private String rewardProvideStatus;
	private String rewardProvideStatusInfo;
	/**
	 * The estimated amount is stored as text and returned unchanged. Parse it before comparing or
	 * adding.
	 */
	private String estimateProvideMoney;
	private String rewardProvideTime;
	private String rewardProvideTimeShow;

	private List<FlagMapListBean> flagMapList;


	public int getActivityId() {
		return activityId;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getActivityUrl() {
		return activityUrl;
	}

	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}

	public String getAllSaleCount() {
		return allSaleCount;
	}

	public void setAllSaleCount(String allSaleCount) {
		this.allSaleCount = allSaleCount;
	}

	public String getFlagText() {
		return flagText;
	}

	public void setFlagText(String flagText) {
		this.flagText = flagText;
	}

	public int getIsJoin() {
		return isJoin;
	}

	public void setIsJoin(int isJoin) {
		this.isJoin = isJoin;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getRewardDesc() {
		return rewardDesc;
	}

	public void setRewardDesc(String rewardDesc) {
		this.rewardDesc = rewardDesc;
	}

	public String getRewardName() {
		return rewardName;
	}

	public void setRewardName(String rewardName) {
		this.rewardName = rewardName;
	}

	public String getRewardStatus() {
		return rewardStatus;
	}

	public void setRewardStatus(String rewardStatus) {
		this.rewardStatus = rewardStatus;
	}

	public String getRewardTimeEnd() {
		return rewardTimeEnd;
	}

	public void setRewardTimeEnd(String rewardTimeEnd) {
		this.rewardTimeEnd = rewardTimeEnd;
	}

	public int getSelfSaleCount() {
		return selfSaleCount;
	}

	public void setSelfSaleCount(int selfSaleCount) {
		this.selfSaleCount = selfSaleCount;
	}

	public String getShowOrderMoney() {
		return showOrderMoney;
	}

	public void setShowOrderMoney(String showOrderMoney) {
		this.showOrderMoney = showOrderMoney;
	}

	public int getXzbSalesVolumeRewardId() {
		return xzbSalesVolumeRewardId;
	}

	public void setXzbSalesVolumeRewardId(int xzbSalesVolumeRewardId) {
		this.xzbSalesVolumeRewardId = xzbSalesVolumeRewardId;
	}

	/**
	 * Returns the stored list itself, so changes made through the result affect this bean.
	 */
	public List<FlagMapListBean> getFlagMapList() {
		return flagMapList;
	}

	public void setFlagMapList(List<FlagMapListBean> flagMapList) {
		this.flagMapList = flagMapList;
	}

	public String getRewardProvideStatus() {
		return rewardProvideStatus;
	}

	public void setRewardProvideStatus(String rewardProvideStatus) {
		this.rewardProvideStatus = rewardProvideStatus;
	}

	public String getRewardProvideStatusInfo() {
		return rewardProvideStatusInfo;
	}

	public void setRewardProvideStatusInfo(String rewardProvideStatusInfo) {
		this.rewardProvideStatusInfo = rewardProvideStatusInfo;
	}

	public String getEstimateProvideMoney() {
		return estimateProvideMoney;
	}

	public void setEstimateProvideMoney(String estimateProvideMoney) {
		this.estimateProvideMoney = estimateProvideMoney;
	}

	public String getRewardProvideTime() {
		return rewardProvideTime;
	}

	public void setRewardProvideTime(String rewardProvideTime) {
		this.rewardProvideTime = rewardProvideTime;
	}

	public String getRewardProvideTimeShow() {
		return rewardProvideTimeShow;
	}

	public void setRewardProvideTimeShow(String rewardProvideTimeShow) {
		this.rewardProvideTimeShow = rewardProvideTimeShow;
	}

	/**
	 * A static nested record of a flag code and its value as text. It implements Serializable so
	 * the list serializes with the outer bean.
	 */
	public static class FlagMapListBean implements Serializable{

		private String flagCode;
		private String flagValue;

		public String getFlagCode() {
			return flagCode;
		}

		public void setFlagCode(String flagCode) {
			this.flagCode = flagCode;
		}

		public String getFlagValue() {
			return flagValue;
		}

		public void setFlagValue(String flagValue) {
			this.flagValue = flagValue;
		}
	}
}
