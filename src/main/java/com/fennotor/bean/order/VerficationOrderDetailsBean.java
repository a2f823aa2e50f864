/*
 * Carries the full detail of one order together with its list of activation applications, as a
 * serializable record with a getter and setter for each field. The outer bean holds the order,
 * business, project, member-card and status fields. ActivationApplyDtosBean holds one application
 * entry, and the outer bean reaches the entries only through the activationApplyDtos list. No
 * method computes, validates or converts anything, so display fields such as totalOrderStatusName
 * and paySuccessTimeString match their raw counterparts only if the code filling the bean sets
 * both. Several time fields are typed Object, so any value type can be stored in them.
 */
package com.fennotor.bean.order;

import java.io.Serializable;
import java.util.List;

public class VerficationOrderDetailsBean implements Serializable {

    /**
     * Plain long with no initializer, so an unset id reads 0, unlike the list bean's orderId,
     * which starts at -1.
     */
    private long orderId;
    private String orderNo;
    private long businessId;
    private String businessName;
    /**
     * Held as a String here while the list bean holds projectId as a long, so moving a value
     * between the two beans needs a conversion.
     */
    private String projectId;
    private String projectName;
    private int orderTotalType;
    private int activityType;
    /**
     * A double here but a String in the list bean; no rounding or formatting is applied when it is
     * set or read.
     */
    private double money;
    private String concat;
    private String concatTel;
    private int totalActivationStatus;
    private int totalOrderStatus;
    private long totalId;
    private long paySuccessTime;
    private String paySuccessTimeString;
    /**
     * auditTime, activationTime and activationApplyTime are typed Object, so a String, a number or
     * null can be stored, and each reader has to check or cast the type it gets back.
     */
    private Object auditTime;
    private Object activationTime;
    private Object activationApplyTime;
    private String totalName;
    private String totalUrl;
    /**
     * Title, icon and second title for the overall activation state are stored as given; nothing
     * here ties them to totalActivationStatus.
     */
    private String totalActivationTitle;
    private String totalActivationIcon;
    private String totalActivationSecondTitle;
    /**
     * Object-typed like the time fields above, unlike paySuccessTimeString, so readers must cast
     * it the same way.
     */
    private Object activationTimeString;
    private String packName;
    /**
     * Width and height of the image at totalUrl, stored without any check; both read 0 when unset.
     */
    private int totalUrlWidth;
    private int totalUrlHeight;
    private String totalOrderStatusName;  //订单状态
    /**
     * Null until setActivationApplyDtos is called, so code iterating it must handle null as well
     * as an empty list.
     */
    private List<ActivationApplyDtosBean> activationApplyDtos;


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

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getProjectId() {
        return projectId;
    }

    /**
     * Takes any String, including null or a non-numeric value, since nothing here parses it.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getOrderTotalType() {
        return orderTotalType;
    }

    public void setOrderTotalType(int orderTotalType) {
        this.orderTotalType = orderTotalType;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getConcat() {
        return concat;
    }

    public void setConcat(String concat) {
        this.concat = concat;
    }

    public String getConcatTel() {
        return concatTel;
    }

    public void setConcatTel(String concatTel) {
        this.concatTel = concatTel;
    }

    public long getTotalId() {
        return totalId;
    }

    public void setTotalId(long totalId) {
        this.totalId = totalId;
    }

    public long getPaySuccessTime() {
        return paySuccessTime;
    }

    public void setPaySuccessTime(long paySuccessTime) {
        this.paySuccessTime = paySuccessTime;
    }

    public String getPaySuccessTimeString() {
        return paySuccessTimeString;
    }

    public void setPaySuccessTimeString(String paySuccessTimeString) {
        this.paySuccessTimeString = paySuccessTimeString;
    }

    public String getTotalName() {
        return totalName;
    }

    public void setTotalName(String totalName) {
        this.totalName = totalName;
    }

    public String getTotalUrl() {
        return totalUrl;
    }

    public void setTotalUrl(String totalUrl) {
        this.totalUrl = totalUrl;
    }

    public int getTotalUrlWidth() {
        return totalUrlWidth;
    }

    public void setTotalUrlWidth(int totalUrlWidth) {
        this.totalUrlWidth = totalUrlWidth;
    }

    public int getTotalUrlHeight() {
        return totalUrlHeight;
    }

    public void setTotalUrlHeight(int totalUrlHeight) {
        this.totalUrlHeight = totalUrlHeight;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getTotalActivationStatus() {
        return totalActivationStatus;
    }

    public void setTotalActivationStatus(int totalActivationStatus) {
        this.totalActivationStatus = totalActivationStatus;
    }

    /**
     * Returns whatever name was set; it is not looked up from totalOrderStatus, so the two can
     * disagree if only one is updated.
     */
    public String getTotalOrderStatusName() {
        return totalOrderStatusName;
    }

    public void setTotalOrderStatusName(String totalOrderStatusName) {
        this.totalOrderStatusName = totalOrderStatusName;
    }

    public int getTotalOrderStatus() {
        return totalOrderStatus;
    }

    public void setTotalOrderStatus(int totalOrderStatus) {
        this.totalOrderStatus = totalOrderStatus;
    }

    public Object getAuditTime() {
        return auditTime;
    }

    /**
     * Accepts any object, so the type stored depends entirely on whoever calls it.
     */
    public void setAuditTime(Object auditTime) {
        this.auditTime = auditTime;
    }

    public Object getActivationTime() {
        return activationTime;
    }

    public void setActivationTime(Object activationTime) {
        this.activationTime = activationTime;
    }

    public Object getActivationApplyTime() {
        return activationApplyTime;
    }

    public void setActivationApplyTime(Object activationApplyTime) {
        this.activationApplyTime = activationApplyTime;
    }

    public String getTotalActivationTitle() {
        return totalActivationTitle;
    }

    public void setTotalActivationTitle(String totalActivationTitle) {
        this.totalActivationTitle = totalActivationTitle;
    }

    public String getTotalActivationIcon() {
        return totalActivationIcon;
    }

    public void setTotalActivationIcon(String totalActivationIcon) {
        this.totalActivationIcon = totalActivationIcon;
    }

    public String getTotalActivationSecondTitle() {
        return totalActivationSecondTitle;
    }

    public void setTotalActivationSecondTitle(String totalActivationSecondTitle) {
        this.totalActivationSecondTitle = totalActivationSecondTitle;
    }

    public Object getActivationTimeString() {
        return activationTimeString;
    }

    public void setActivationTimeString(Object activationTimeString) {
        this.activationTimeString = activationTimeString;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every other holder of this bean.
     */
    public List<ActivationApplyDtosBean> getActivationApplyDtos() {
        return activationApplyDtos;
    }

    /**
     * Keeps the passed list reference as is, so later changes the caller makes to that list show
     * through getActivationApplyDtos.
     */
    public void setActivationApplyDtos(List<ActivationApplyDtosBean> activationApplyDtos) {
        this.activationApplyDtos = activationApplyDtos;
    }


    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    /**
     * Static, so entries can be created without an outer instance; Serializable, so a serialized
     * outer bean can carry its list of entries along.
     */
    public static class ActivationApplyDtosBean implements Serializable {

        /**
         * Id of this application entry; the orderId below is kept separately and is not checked
         * against the outer bean's orderId.
         */
        private long orderActivationApplyId;
        private long orderId;
        private int customerType;
        private long customerId;
        /**
         * An int stored exactly as set; nothing here relates it to the outer bean's packName.
         */
        private int activityEnrolmentPacklist;
        /**
         * orderStatus and activationStatus are separate ints; neither is derived from the other or
         * from the outer bean's status fields.
         */
        private int orderStatus;
        private int activationStatus;//激活状态
        private String orderReason;
        /**
         * The raw createTime and its display string createTimeString are set separately; setting
         * one leaves the other unchanged.
         */
        private long createTime;
        private String createTimeString;
        /**
         * Title, secondTitle and smallUrl give the entry's own text and image, stored without
         * checks; unlike the outer bean, no width or height is kept for this image.
         */
        private String title;
        private String secondTitle;
        private String smallUrl;

        public long getOrderActivationApplyId() {
            return orderActivationApplyId;
        }

        public void setOrderActivationApplyId(long orderActivationApplyId) {
            this.orderActivationApplyId = orderActivationApplyId;
        }

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public int getCustomerType() {
            return customerType;
        }

        public void setCustomerType(int customerType) {
            this.customerType = customerType;
        }

        public long getCustomerId() {
            return customerId;
        }

        public void setCustomerId(long customerId) {
            this.customerId = customerId;
        }

        public int getActivityEnrolmentPacklist() {
            return activityEnrolmentPacklist;
        }

        public void setActivityEnrolmentPacklist(int activityEnrolmentPacklist) {
            this.activityEnrolmentPacklist = activityEnrolmentPacklist;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getActivationStatus() {
            return activationStatus;
        }

        public void setActivationStatus(int activationStatus) {
            this.activationStatus = activationStatus;
        }

        public String getOrderReason() {
            return orderReason;
        }

        public void setOrderReason(String orderReason) {
            this.orderReason = orderReason;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCreateTimeString() {
            return createTimeString;
        }

        public void setCreateTimeString(String createTimeString) {
            this.createTimeString = createTimeString;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSecondTitle() {
            return secondTitle;
        }

        public void setSecondTitle(String secondTitle) {
            this.secondTitle = secondTitle;
        }

        public String getSmallUrl() {
            return smallUrl;
        }

        public void setSmallUrl(String smallUrl) {
            this.smallUrl = smallUrl;
        }
    }
}
