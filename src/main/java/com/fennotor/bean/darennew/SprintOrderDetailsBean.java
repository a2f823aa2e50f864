/*
 * Holds the detail view of one sales-volume reward. This covers neighbouring reward ids, stage and
 * progress text, counts and reward amounts as strings, share fields, and two lists of small nested
 * records: flag code/value pairs and target/reward pairs. Every accessor only copies a value in or
 * out. No total, progress, flag text or time label is computed here, so each value must already be
 * consistent when set.
 */
package com.fennotor.bean.darennew;

import java.io.Serializable;
import java.util.List;

public class SprintOrderDetailsBean implements Serializable{
	
	/**
	 * Both neighbour ids are int and read 0 when never set. Nothing checks them against
	 * xzbSalesVolumeRewardId or against each other.
	 */
	private int rewardIdUp;
	private int rewardIdNext;
	private String currentStage;
	/**
	 * An int marker with no enforced range that defaults to 0.
	 */
	private int isEnd;
	
	private int activityId;
	private String activityName;
	private String activityUrl;
	/**
	 * Counts and rewards are held as String and returned exactly as set. Parse them before doing
	 * arithmetic, and expect a NumberFormatException from Integer.parseInt on non-numeric text.
	 */
	private String allOrderCount;
	private String allReward;
	private String allSaleCount;
	private String allShowOrderCount;
	/**
	 * baseReward, extraReward, maxReward and allReward are independent fields. For example,
	 * setting base "10" and extra "5" leaves allReward at whatever was last set, not "15".
	 */
	private String baseReward;
	private String currentProgress;
	private String extraReward;
	private String flagText;
	private int isJoin;
	private String maxReward;
	private String money;
	/**
	 * Not derived from allOrderCount and allShowOrderCount. With "8" and "3" set there, this still
	 * holds its own value rather than "5".
	 */
	private String noShowOrderCount;
	private String rewardDesc;
	private String rewardName;
	private String rewardProvideTimeString;
	private String rewardStatus;
	/**
	 * Each time has two stored forms, such as rewardTimeEnd with rewardTimeEndString and
	 * rewardTimeStart with rewardTimeStartString. The fields are separate, so updating one form
	 * leaves the other stale.
	 */
	private String rewardTimeEnd;
	private String rewardTimeStartString;
	private String selfSaleCount;
	private String showOrderMoney;
	private String webShareContact;
	private String webShareImage;
	private String webShareTitle;
	private String webShareUrl;
	/**
	 * Stored as long here but as int in SprintOrderListBean. Copying from this class to that one
	 * needs a cast that keeps only the low 32 bits, so 4294967297L becomes 1.
	 */
	private long xzbSalesVolumeRewardId;
	private String rewardTimeEndString;
	private String rewardTimeStart;
	private List<FlagMapListBean> flagMapList;
	private List<TargetProgressMapListBean> targetProgressMapList;


	public int getRewardIdUp() {
		return rewardIdUp;
	}

	public void setRewardIdUp(int rewardIdUp) {
		this.rewardIdUp = rewardIdUp;
	}

	public int getRewardIdNext() {
		return rewardIdNext;
	}

	public void setRewardIdNext(int rewardIdNext) {
		this.rewardIdNext = rewardIdNext;
	}

	public String getCurrentStage() {
		return currentStage;
	}

	public void setCurrentStage(String currentStage) {
		this.currentStage = currentStage;
	}

	public int getIsEnd() {
		return isEnd;
	}

	public void setIsEnd(int isEnd) {
		this.isEnd = isEnd;
	}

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
	public String getAllOrderCount() {
		return allOrderCount;
	}
	public void setAllOrderCount(String allOrderCount) {
		this.allOrderCount = allOrderCount;
	}
	public String getAllReward() {
		return allReward;
	}
	public String getAllSaleCount() {
		return allSaleCount;
	}
	public void setAllSaleCount(String allSaleCount) {
		this.allSaleCount = allSaleCount;
	}
	/**
	 * This setter sits after the allSaleCount accessors, away from its getter. Member order in a
	 * Java class has no effect on behaviour.
	 */
	public void setAllReward(String allReward) {
		this.allReward = allReward;
	}
	public String getAllShowOrderCount() {
		return allShowOrderCount;
	}
	public void setAllShowOrderCount(String allShowOrderCount) {
		this.allShowOrderCount = allShowOrderCount;
	}
	public String getBaseReward() {
		return baseReward;
	}
	public void setBaseReward(String baseReward) {
		this.baseReward = baseReward;
	}
	public String getCurrentProgress() {
		return currentProgress;
	}
	public void setCurrentProgress(String currentProgress) {
		this.currentProgress = currentProgress;
	}
	public String getExtraReward() {
		return extraReward;
	}
	public void setExtraReward(String extraReward) {
		this.extraReward = extraReward;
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
	public String getMaxReward() {
		return maxReward;
	}
	public void setMaxReward(String maxReward) {
		this.maxReward = maxReward;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getNoShowOrderCount() {
		return noShowOrderCount;
	}
	public void setNoShowOrderCount(String noShowOrderCount) {
		this.noShowOrderCount = noShowOrderCount;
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
	public String getRewardProvideTimeString() {
		return rewardProvideTimeString;
	}
	public void setRewardProvideTimeString(String rewardProvideTimeString) {
		this.rewardProvideTimeString = rewardProvideTimeString;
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

	public String getRewardTimeEndString() {
		return rewardTimeEndString;
	}

	public void setRewardTimeEndString(String rewardTimeEndString) {
		this.rewardTimeEndString = rewardTimeEndString;
	}

	public String getRewardTimeStart() {
		return rewardTimeStart;
	}

	public void setRewardTimeStart(String rewardTimeStart) {
		this.rewardTimeStart = rewardTimeStart;
	}

	public String getRewardTimeStartString() {
		return rewardTimeStartString;
	}

	public void setRewardTimeStartString(String rewardTimeStartString) {
		this.rewardTimeStartString = rewardTimeStartString;
	}

	public String getSelfSaleCount() {
		return selfSaleCount;
	}
	public void setSelfSaleCount(String selfSaleCount) {
		this.selfSaleCount = selfSaleCount;
	}
	public String getShowOrderMoney() {
		return showOrderMoney;
	}
	public void setShowOrderMoney(String showOrderMoney) {
		this.showOrderMoney = showOrderMoney;
	}
	public String getWebShareContact() {
		return webShareContact;
	}
	public void setWebShareContact(String webShareContact) {
		this.webShareContact = webShareContact;
	}
	public String getWebShareImage() {
		return webShareImage;
	}
	public void setWebShareImage(String webShareImage) {
		this.webShareImage = webShareImage;
	}
	public String getWebShareTitle() {
		return webShareTitle;
	}
	public void setWebShareTitle(String webShareTitle) {
		this.webShareTitle = webShareTitle;
	}
	public String getWebShareUrl() {
		return webShareUrl;
	}
	public void setWebShareUrl(String webShareUrl) {
		this.webShareUrl = webShareUrl;
	}
	public long getXzbSalesVolumeRewardId() {
		return xzbSalesVolumeRewardId;
	}
	public void setXzbSalesVolumeRewardId(long xzbSalesVolumeRewardId) {
		this.xzbSalesVolumeRewardId = xzbSalesVolumeRewardId;
	}

	/**
	 * Returns the stored list reference, so edits through it change this bean. The list is null
	 * until set.
	 */
	public List<FlagMapListBean> getFlagMapList() {
		return flagMapList;
	}

	public void setFlagMapList(List<FlagMapListBean> flagMapList) {
		this.flagMapList = flagMapList;
	}

	public List<TargetProgressMapListBean> getTargetProgressMapList() {
		return targetProgressMapList;
	}

	public void setTargetProgressMapList(List<TargetProgressMapListBean> targetProgressMapList) {
		this.targetProgressMapList = targetProgressMapList;
	}

	/**
	 * Pairs a target with its reward, both as text. The outer list imposes no ordering or
	 * uniqueness on targets.
	 */
	public static class TargetProgressMapListBean implements Serializable{

		private String target;
		private String reward;

		public String getTarget() {
			return target;
		}

		public void setTarget(String target) {
			this.target = target;
		}

		public String getReward() {
			return reward;
		}

		public void setReward(String reward) {
			this.reward = reward;
		}
	}

	/**
	 * A separate type from SprintOrderListBean.FlagMapListBean despite the same name and fields. A
	 * list of one cannot be assigned to a list of the other, so moving flags between the beans
	 * means copying each element.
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
