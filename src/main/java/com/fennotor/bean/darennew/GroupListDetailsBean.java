/*
 * Holds one group-purchase record as plain mutable state. Each private field has a getter that
 * returns it and a setter that overwrites it, with no validation, conversion or derived values. No
 * field is linked to another, so callers must keep related values consistent themselves, such as
 * the owner's id, name and image, or the two joined-user lists. Primitive fields read as 0 and
 * object fields as null until set. Because the class implements Serializable, Java serialization
 * succeeds only if the runtime value of each field is itself serializable.
 */
package com.fennotor.bean.darennew;

import java.io.Serializable;
import java.util.List;

public class GroupListDetailsBean implements Serializable{
	
	/**
	 * Kept as text and never parsed here. Whatever string is set is returned unchanged.
	 */
	private String groupStrategy;
	
	private long activityId;
	private String activityName;
	private String activityUrl;
	private String backgroundColor;
	private String backgroundUrl;
	/**
	 * Money amounts (this one, money and oldMoney) are stored as String. Any comparison or
	 * arithmetic needs the caller to parse them, and the text comes back exactly as it was set,
	 * formatting included.
	 */
	private String groupDiscountMoney;
	private long groupOwnerUserId;
	private String groupOwnerUserImage;
	private String groupOwnerUserName;
	private long groupOwnerUserRecordId;
	/**
	 * These three markers are int, not boolean, and the class puts no range on them. An instance
	 * that was never given a value reports 0, which cannot be told apart from an explicit 0.
	 */
	private int isBaoMom;
	private int isEnd;
	private int isSelfGroup;
	/**
	 * Stored as text and not computed from the joined-user lists. Replacing either list leaves
	 * this count as it was.
	 */
	private String joinUserCount;
	private String money;
	private String oldMoney;
	private long orderId;
	private int orderState;
	private String rewardName;
	/**
	 * Both times are plain int values with no check that start is not after end. Each reads 0
	 * until its setter runs.
	 */
	private int rewardTimeEnd;
	private int rewardTimeStart;
	private String state;
	private String webShareContact;
	private String webShareImage;
	private String webShareTitle;
	private String webShareUrl;
	/**
	 * Like the other long ids here, this reads 0 when unset, so 0 cannot mark a missing id unless
	 * callers agree on that.
	 */
	private long xzbGroupPurchaseRewardId;	
	/**
	 * The setters store the list reference they receive, and the getters return that same
	 * reference. A list changed after being set, or changed through a getter, changes this bean
	 * too. Both lists are null until set. Nothing checks that they have equal length or matching
	 * order.
	 */
	private List<String> joinUserAvatorList;
	private List<String> joinUserName;
	
	
	public String getGroupStrategy() {
		return groupStrategy;
	}
	public void setGroupStrategy(String groupStrategy) {
		this.groupStrategy = groupStrategy;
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
	public String getActivityUrl() {
		return activityUrl;
	}
	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}
	public String getBackgroundColor() {
		return backgroundColor;
	}
	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}
	public String getBackgroundUrl() {
		return backgroundUrl;
	}
	public void setBackgroundUrl(String backgroundUrl) {
		this.backgroundUrl = backgroundUrl;
	}
	public String getGroupDiscountMoney() {
		return groupDiscountMoney;
	}
	public void setGroupDiscountMoney(String groupDiscountMoney) {
		this.groupDiscountMoney = groupDiscountMoney;
	}
	public long getGroupOwnerUserId() {
		return groupOwnerUserId;
	}
	public void setGroupOwnerUserId(long groupOwnerUserId) {
		this.groupOwnerUserId = groupOwnerUserId;
	}
	public String getGroupOwnerUserImage() {
		return groupOwnerUserImage;
	}
	public void setGroupOwnerUserImage(String groupOwnerUserImage) {
		this.groupOwnerUserImage = groupOwnerUserImage;
	}
	public String getGroupOwnerUserName() {
		return groupOwnerUserName;
	}
	public void setGroupOwnerUserName(String groupOwnerUserName) {
		this.groupOwnerUserName = groupOwnerUserName;
	}
	public long getGroupOwnerUserRecordId() {
		return groupOwnerUserRecordId;
	}
	public void setGroupOwnerUserRecordId(long groupOwnerUserRecordId) {
		this.groupOwnerUserRecordId = groupOwnerUserRecordId;
	}
	public int getIsBaoMom() {
		return isBaoMom;
	}
	public void setIsBaoMom(int isBaoMom) {
		this.isBaoMom = isBaoMom;
	}
	public int getIsEnd() {
		return isEnd;
	}
	public void setIsEnd(int isEnd) {
		this.isEnd = isEnd;
	}
	public int getIsSelfGroup() {
		return isSelfGroup;
	}
	public void setIsSelfGroup(int isSelfGroup) {
		this.isSelfGroup = isSelfGroup;
	}
	public String getJoinUserCount() {
		return joinUserCount;
	}
	public void setJoinUserCount(String joinUserCount) {
		this.joinUserCount = joinUserCount;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getOldMoney() {
		return oldMoney;
	}
	public void setOldMoney(String oldMoney) {
		this.oldMoney = oldMoney;
	}
	public long getOrderId() {
		return orderId;
	}
	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}
	public int getOrderState() {
		return orderState;
	}
	public void setOrderState(int orderState) {
		this.orderState = orderState;
	}
	public String getRewardName() {
		return rewardName;
	}
	public void setRewardName(String rewardName) {
		this.rewardName = rewardName;
	}
	public int getRewardTimeEnd() {
		return rewardTimeEnd;
	}
	public void setRewardTimeEnd(int rewardTimeEnd) {
		this.rewardTimeEnd = rewardTimeEnd;
	}
	public int getRewardTimeStart() {
		return rewardTimeStart;
	}
	public void setRewardTimeStart(int rewardTimeStart) {
		this.rewardTimeStart = rewardTimeStart;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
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
	public long getXzbGroupPurchaseRewardId() {
		return xzbGroupPurchaseRewardId;
	}
	public void setXzbGroupPurchaseRewardId(long xzbGroupPurchaseRewardId) {
		this.xzbGroupPurchaseRewardId = xzbGroupPurchaseRewardId;
	}
	/**
	 * Returns the stored list itself, not a copy, so adding to or removing from the result alters
	 * this bean's state.
	 */
	public List<String> getJoinUserAvatorList() {
		return joinUserAvatorList;
	}
	public void setJoinUserAvatorList(List<String> joinUserAvatorList) {
		this.joinUserAvatorList = joinUserAvatorList;
	}
	public List<String> getJoinUserName() {
		return joinUserName;
	}
	public void setJoinUserName(List<String> joinUserName) {
		this.joinUserName = joinUserName;
	}
	
}
