/*
 * Describes one order row: when it was placed, the ordering user's name and image, two order
 * identifiers and a display state. All values are set and read through plain accessors with no
 * logic.
 */
package com.fennotor.bean.darennew;

import java.io.Serializable;

public class SprintDetailsOrderListBean implements Serializable{
	
	private String downOrderTime;
	private String downOrderUserName;
	/**
	 * The numeric orderId and the text orderNo are separate fields, and nothing keeps them
	 * matched. orderId reads 0 until set.
	 */
	private long orderId;
	private String orderNo;
	/**
	 * Both state fields are text and independent. Setting one does not update the other, so
	 * callers must set both to keep them in step.
	 */
	private String showOrderState;
	private String showOrderStateString;
	private String userImage;
	
	
	public String getDownOrderTime() {
		return downOrderTime;
	}
	public void setDownOrderTime(String downOrderTime) {
		this.downOrderTime = downOrderTime;
	}
	public String getDownOrderUserName() {
		return downOrderUserName;
	}
	public void setDownOrderUserName(String downOrderUserName) {
		this.downOrderUserName = downOrderUserName;
	}
	public long getOrderId() {
		return orderId;
	}
	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public String getShowOrderState() {
		return showOrderState;
	}
	public void setShowOrderState(String showOrderState) {
		this.showOrderState = showOrderState;
	}
	public String getShowOrderStateString() {
		return showOrderStateString;
	}
	public void setShowOrderStateString(String showOrderStateString) {
		this.showOrderStateString = showOrderStateString;
	}
	public String getUserImage() {
		return userImage;
	}
	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}

}
