/*
 * Holds one activity order: order and payment fields, enrollment and activity times, prize-draw
 * state, display texts, a nested cashier object, enrolled members and a course list. Every member
 * is a plain field with a getter and setter, and fields are scattered between accessors, which
 * Java allows. Money amounts and times are mostly strings, so arithmetic or date comparison needs
 * parsing first. Only prizeId and businessCoursesListDtos get non-default starting values; every
 * other field is null, 0 or false until set.
 */
package com.fennotor.bean.activity;

import com.fennotor.bean.family.MemberBean;
import com.fennotor.bean.koi.OneYuanExchangeBean;
import com.fennotor.bean.order.OrderPayInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityOrderInfoBean implements Serializable {

    /**
     * activityDetail is public and also has accessors, so code may reach it either way; both paths
     * read and write the same field.
     */
    public String activityDetail;
    /**
     * royaltyRatioInfo is a string, so no ratio is computed from it here.
     */
    private String royaltyRatioInfo; //分成比例

    public String getRoyaltyRatioInfo() {
        return royaltyRatioInfo;
    }

    public void setRoyaltyRatioInfo(String royaltyRatioInfo) {
        this.royaltyRatioInfo = royaltyRatioInfo;
    }

    public String getActivityDetail() {
        return activityDetail;
    }

    public void setActivityDetail(String activityDetail) {
        this.activityDetail = activityDetail;
    }

    public String getPlatinumQrCode() {
        return platinumQrCode;
    }

    public void setPlatinumQrCode(String platinumQrCode) {
        this.platinumQrCode = platinumQrCode;
    }

    private String platinumQrCode; //白金码提示语

    /**
     * The bean keeps both commission texts side by side and picks neither; which one to show is
     * left to the caller.
     */
    private String commissionInfo;//拓客有礼抽佣展示语音
    private String commissionInfoHidden;//拓客有礼抽佣展开时展示语音

    public String getCommissionInfo() {
        return commissionInfo;
    }

    public void setCommissionInfo(String commissionInfo) {
        this.commissionInfo = commissionInfo;
    }

    public String getCommissionInfoHidden() {
        return commissionInfoHidden;
    }

    public void setCommissionInfoHidden(String commissionInfoHidden) {
        this.commissionInfoHidden = commissionInfoHidden;
    }

    public String getTopBannerInfo() {
        return topBannerInfo;
    }

    public void setTopBannerInfo(String topBannerInfo) {
        this.topBannerInfo = topBannerInfo;
    }

    /**
     * The field is a plain string, so the JSON shown in the comment stays unparsed here; reading
     * topBannerType or needJump means parsing it first.
     */
    private String topBannerInfo;  //{"topBannerType":999,"needJump":0,"topBannerInfo":"当享累计生日月消费金额超过2000元，则生日月可免费预约美发和个人护理项目一次，本月免费，不可累计"}

    /**
     * id is an int while businessId and customerServiceId are longs, so only the latter two can
     * hold values above 2147483647.
     */
    private int id;
    private long businessId;
    private long customerServiceId;
    /**
     * The codes run opposite to the usual flag sense: 0 means delivery is possible and 1 means it
     * is not, so a check like isCourier != 0 selects orders that cannot be delivered.
     */
    private int isCourier; //** (0能,1否)可以配送(相应的路程)


    private String businessTel;
    private String orderNo;
    /**
     * oldMoney and money are text; a difference such as 120.00 minus 99.00 giving 21.00 is only
     * available after parsing both.
     */
    private String oldMoney;
    private String money;
    /**
     * enrolementCreateTime and createTime are two separate time strings; nothing here chooses
     * between them.
     */
    private String enrolementCreateTime;
    private String createTime;
    private int typeId;
    private String typeString;
    /**
     * status and statusName are set separately, so the name is not derived from the code.
     */
    private int status;
    private String statusName;
    private int whetherRefund;
    /**
     * whetherRefund and refoundDay are set independently; nothing here ties the day count to the
     * refund flag, and both read 0 when unset.
     */
    private int refoundDay;
    private int activityId;
    private String acvityName;
    /**
     * The enrollment and activity start and end times are strings; comparing them with the current
     * time, for example to tell whether enrollment has closed, needs parsing.
     */
    private String enrolmentStartTime;
    private String emrolmentEndTime;
    private String activityStartTime;
    private String activityEndTime;
    private String activityAdd;
    /**
     * emrolmentSumCount and emrolmentCount are stored as given; any remaining places, such as 30
     * minus 18 giving 12, come from the caller.
     */
    private int emrolmentSumCount;
    private int emrolmentCount;
    private String studentName;
    private String parentName;
    /**
     * A boolean field, so its getter follows the isX form rather than getX.
     */
    private boolean againEnrolment;
    private String businessName;
    private String totalUrl;
    /**
     * couponMoney, deductibleMoeny and the later expertMoney and partnerReductionMoney are
     * separate strings; the bean neither subtracts them from money nor checks that they add up.
     */
    private String couponMoney;
    private String deductibleMoeny;
    private String paySuccessTime;
    private String showInfo;
    private String moneyListName;
    private String parentPhone;   //parentPhone：报名电话

    /**
     * Nested payment details; null until set, so callers must check before reading into it.
     */
    private OrderPayInfoBean cashierInfoDto;

    private int effectiveType; //** 兑换状态（0未兑换，1已兑换）
    /**
     * activityTimeString is a separate preformatted string; it is not rebuilt from
     * activityStartTime and activityEndTime, so the two can disagree.
     */
    private String activityTimeString;  //活动时间
    private String packName;  //团报才有
    /**
     * type is separate from typeId and typeString; the three are set independently and nothing
     * here checks that they agree.
     */
    private int type; /// 活动类型

    private String openTime; //书画比赛开奖提醒时间
    private String closeTime; //俱乐部位置
    /**
     * Has no initializer, so unlike businessCoursesListDtos it is null until a setter fills it.
     */
    private List<MemberBean> activityOrderEnrolmentUserDtos;//学员信息


    private long coursesRepurchaseTime;

    /**
     * Starts as an empty list, so getBusinessCoursesListDtos returns a list to iterate even when
     * nothing was set, unless the setter is later called with null.
     */
    private List<OneYuanExchangeBean> businessCoursesListDtos = new ArrayList<>();

    public int getIsScore() {
        return isScore;
    }

    public void setIsScore(int isScore) {
        this.isScore = isScore;
    }

    /**
     * isScore and prizeId carry the draw state separately; nothing here keeps them consistent, so
     * isScore 1 with prizeId still -1 is possible.
     */
    private int isScore; //0：未开奖，1：已开奖。

    public String getShowInfoText() {
        return showInfoText;
    }

    public void setShowInfoText(String showInfoText) {
        this.showInfoText = showInfoText;
    }

    private String showInfoText; //是否开奖前端展示内容
    private String prizeTime; //开奖时间

    public String getPrizeTime() {
        return prizeTime;
    }

    public void setPrizeTime(String prizeTime) {
        this.prizeTime = prizeTime;
    }

    public long getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(long prizeId) {
        this.prizeId = prizeId;
    }

    /**
     * Defaults to -1 rather than 0, so a prizeId that was never set can be told apart from a real
     * id of 0; a check for a drawn prize compares against -1.
     */
    private long prizeId = -1;  //** 开奖id，只有开奖后该字段才有值

    /**
     * Reads 0 when never set, which is also the int default for the other ids here.
     */
    private int activityEnrolmentPackListId; //团报类型，团报人数对应的id

    public int getActivityEnrolmentPackListId() {
        return activityEnrolmentPackListId;
    }

    public void setActivityEnrolmentPackListId(int activityEnrolmentPackListId) {
        this.activityEnrolmentPackListId = activityEnrolmentPackListId;
    }

    private String expertMoney;
    /**
     * Only the values 1 and 2 are described; any other int, including the 0 default, is stored as
     * is.
     */
    private int userIdentity; //用户身份 1_普通用户 2_专家



    public String getExpertMoney() {
        return expertMoney;
    }

    public void setExpertMoney(String expertMoney) {
        this.expertMoney = expertMoney;
    }

    public int getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(int userIdentity) {
        this.userIdentity = userIdentity;
    }

    public String getPartnerReductionMoney() {
        return partnerReductionMoney;
    }

    public void setPartnerReductionMoney(String partnerReductionMoney) {
        this.partnerReductionMoney = partnerReductionMoney;
    }

    private String partnerReductionMoney;  //合伙人活动优惠减免金额

    public String getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }

    /**
     * freightPrice, like the other amounts, is text and is not added into money here.
     */
    private String freightPrice; //运费

    public String getRiceGameIntegral() {
        return riceGameIntegral;
    }

    public void setRiceGameIntegral(String riceGameIntegral) {
        this.riceGameIntegral = riceGameIntegral;
    }

    private String riceGameIntegral; //大米游戏兑换

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * A plain string with no format check here.
     */
    private String idCard;



    public int getFlagType() {
        return flagType;
    }

    public void setFlagType(int flagType) {
        this.flagType = flagType;
    }

    public int getFlagJumpId() {
        return flagJumpId;
    }

    public void setFlagJumpId(int flagJumpId) {
        this.flagJumpId = flagJumpId;
    }

    /**
     * setFlagType takes any int; values outside 0 to 2 are not rejected here.
     */
    private int flagType; //角标类型 0 不显示角标 1 显示商城角标  2 互动跳转
    private int flagJumpId; //互动的跳转id

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public long getCustomerServiceId() {
        return customerServiceId;
    }

    public void setCustomerServiceId(long customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public int getIsCourier() {
        return isCourier;
    }

    public void setIsCourier(int isCourier) {
        this.isCourier = isCourier;
    }

    public String getBusinessTel() {
        return businessTel;
    }

    public void setBusinessTel(String businessTel) {
        this.businessTel = businessTel;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOldMoney() {
        return oldMoney;
    }

    public void setOldMoney(String oldMoney) {
        this.oldMoney = oldMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getEnrolementCreateTime() {
        return enrolementCreateTime;
    }

    public void setEnrolementCreateTime(String enrolementCreateTime) {
        this.enrolementCreateTime = enrolementCreateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getWhetherRefund() {
        return whetherRefund;
    }

    public void setWhetherRefund(int whetherRefund) {
        this.whetherRefund = whetherRefund;
    }

    public int getRefoundDay() {
        return refoundDay;
    }

    public void setRefoundDay(int refoundDay) {
        this.refoundDay = refoundDay;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getAcvityName() {
        return acvityName;
    }

    public void setAcvityName(String acvityName) {
        this.acvityName = acvityName;
    }

    public String getEnrolmentStartTime() {
        return enrolmentStartTime;
    }

    public void setEnrolmentStartTime(String enrolmentStartTime) {
        this.enrolmentStartTime = enrolmentStartTime;
    }

    public String getEmrolmentEndTime() {
        return emrolmentEndTime;
    }

    public void setEmrolmentEndTime(String emrolmentEndTime) {
        this.emrolmentEndTime = emrolmentEndTime;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getActivityAdd() {
        return activityAdd;
    }

    public void setActivityAdd(String activityAdd) {
        this.activityAdd = activityAdd;
    }

    public int getEmrolmentSumCount() {
        return emrolmentSumCount;
    }

    public void setEmrolmentSumCount(int emrolmentSumCount) {
        this.emrolmentSumCount = emrolmentSumCount;
    }

    public int getEmrolmentCount() {
        return emrolmentCount;
    }

    public void setEmrolmentCount(int emrolmentCount) {
        this.emrolmentCount = emrolmentCount;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public boolean isAgainEnrolment() {
        return againEnrolment;
    }

    public void setAgainEnrolment(boolean againEnrolment) {
        this.againEnrolment = againEnrolment;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getTotalUrl() {
        return totalUrl;
    }

    public void setTotalUrl(String totalUrl) {
        this.totalUrl = totalUrl;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getDeductibleMoeny() {
        return deductibleMoeny;
    }

    public void setDeductibleMoeny(String deductibleMoeny) {
        this.deductibleMoeny = deductibleMoeny;
    }

    public String getPaySuccessTime() {
        return paySuccessTime;
    }

    public void setPaySuccessTime(String paySuccessTime) {
        this.paySuccessTime = paySuccessTime;
    }

    public String getShowInfo() {
        return showInfo;
    }

    public void setShowInfo(String showInfo) {
        this.showInfo = showInfo;
    }

    public String getMoneyListName() {
        return moneyListName;
    }

    public void setMoneyListName(String moneyListName) {
        this.moneyListName = moneyListName;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public void setParentPhone(String parentPhone) {
        this.parentPhone = parentPhone;
    }

    public OrderPayInfoBean getCashierInfoDto() {
        return cashierInfoDto;
    }

    public void setCashierInfoDto(OrderPayInfoBean cashierInfoDto) {
        this.cashierInfoDto = cashierInfoDto;
    }

    public int getEffectiveType() {
        return effectiveType;
    }

    public void setEffectiveType(int effectiveType) {
        this.effectiveType = effectiveType;
    }

    public String getActivityTimeString() {
        return activityTimeString;
    }

    public void setActivityTimeString(String activityTimeString) {
        this.activityTimeString = activityTimeString;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    /**
     * Returns the stored reference, or null if the setter was never called.
     */
    public List<MemberBean> getActivityOrderEnrolmentUserDtos() {
        return activityOrderEnrolmentUserDtos;
    }

    public void setActivityOrderEnrolmentUserDtos(List<MemberBean> activityOrderEnrolmentUserDtos) {
        this.activityOrderEnrolmentUserDtos = activityOrderEnrolmentUserDtos;
    }

    public long getCoursesRepurchaseTime() {
        return coursesRepurchaseTime;
    }

    public void setCoursesRepurchaseTime(long coursesRepurchaseTime) {
        this.coursesRepurchaseTime = coursesRepurchaseTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this order's
     * list.
     */
    public List<OneYuanExchangeBean> getBusinessCoursesListDtos() {
        return businessCoursesListDtos;
    }

    /**
     * Replaces the default empty list with the caller's list by reference; passing null makes the
     * getter return null.
     */
    public void setBusinessCoursesListDtos(List<OneYuanExchangeBean> businessCoursesListDtos) {
        this.businessCoursesListDtos = businessCoursesListDtos;
    }
}
