/*
 * Carries the payment-side view of an order: ids, many money amounts kept as strings, commission
 * and banner texts, available pay methods, pay and refund state, order display data, activity
 * members, coupons and course lists. Field declarations are interleaved with accessors, but every
 * field has one plain getter and setter pair with no checks, so their order in the file has no
 * effect. The static nested PayMethodBean describes one pay option and fills both payMethod lists.
 * Serializing an instance also serializes any MemberBean, ShopCouponBean and OneYuanExchangeBean
 * values it holds, so those must be serializable for it to succeed.
 */
package com.fennotor.bean.order;

import com.fennotor.bean.family.MemberBean;
import com.fennotor.bean.koi.OneYuanExchangeBean;
import com.fennotor.bean.train.ShopCouponBean;

import java.io.Serializable;
import java.util.List;

public class OrderPayInfoBean implements Serializable {

    /**
     * This long id is kept apart from the int orderId; the two are set separately, and neither is
     * derived from the other.
     */
    private long id;

    /**
     * Money amounts here are strings, so a value such as "12.50" has to be parsed before any sum,
     * and a field stays null until it is set.
     */
    private String bonusMoney; // 推广补贴
    private String unionCoins; //欧米粒可抵抗金额
    private String integralCoins; //欧米粒可抵抗金额
    private String freightPrice; // 运费
    /**
     * deductibleMoeny is one more amount string; this class does not combine it with unionCoins or
     * integralCoins.
     */
    private String deductibleMoeny;//可抵抗金额
    private String partnerReductionMoney;
    private String showOrderCouponMoney;// 展示优惠卷使用金额
    private String couponMoney;
    private String couponTitle;
    /**
     * This is an int, unlike the long id above, so it can hold order ids only up to 2147483647.
     */
    private int orderId;
    private String orderNo;
    /**
     * oldMoney and money are separate strings; nothing here computes one from the other or from
     * the discounts above.
     */
    private String oldMoney;
    private String money;
    /**
     * This field is separate from payStatus below; an unset value is 0, the code its comment gives
     * for the no-expert case.
     */
    private int patStatus; // 是否可支付 1可以支付 0没有该专家
    private String topBannerInfo;
    /**
     * commissionInfoHidden and commissionInfo are separate strings; setting one leaves the other
     * as it was.
     */
    private String commissionInfoHidden;//上级合伙人信息
    private String commissionInfo ;
    private String commissionDesc;
    private String commissionName;
    private String  royaltyRatioInfo;

    /**
     * The royaltyRatioInfo accessors sit between field declarations; they read and write the field
     * with no checks.
     */
    public String getRoyaltyRatioInfo() {
        return royaltyRatioInfo;
    }

    public void setRoyaltyRatioInfo(String royaltyRatioInfo) {
        this.royaltyRatioInfo = royaltyRatioInfo;
    }

    private String platinumQrCode;//铂金会员二维码

    public void setPlatinumQrCode(String platinumQrCode) {
        this.platinumQrCode = platinumQrCode;
    }

    private String activityDetail; // 活动点击钩的时候，显示自己的明细

    public String getActivityDetail() {
        return activityDetail;
    }

    public void setActivityDetail(String activityDetail) {
        this.activityDetail = activityDetail;
    }

    public String getPlatinumQrCode() {
        return platinumQrCode;
    }

    public String getCommissionDesc() {
        return commissionDesc;
    }

    public void setCommissionDesc(String commissionDesc) {
        this.commissionDesc = commissionDesc;
    }

    public String getCommissionName() {
        return commissionName;
    }

    public void setCommissionName(String commissionName) {
        this.commissionName = commissionName;
    }

    public String getTopBannerInfo() {
        return topBannerInfo;
    }

    public void setTopBannerInfo(String topBannerInfo) {
        this.topBannerInfo = topBannerInfo;
    }

    public String getCommissionInfoHidden() {
        return commissionInfoHidden;
    }

    public void setCommissionInfoHidden(String commissionInfoHidden) {
        this.commissionInfoHidden = commissionInfoHidden;
    }

    public String getCommissionInfo() {
        return commissionInfo;
    }

    public void setCommissionInfo(String commissionInfo) {
        this.commissionInfo = commissionInfo;
    }

    /**
     * level is a String, so numeric levels compare as text unless they are parsed first; it
     * defaults to null.
     */
    private String level; // 设置钩钩的level ,专家再使用，其他地方不需要使用

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * These accessors come before the field they use; Java allows this, and an unset value reads
     * as 0.
     */
    public int getPayAmountHidden() {
        return payAmountHidden;
    }

    public void setPayAmountHidden(int payAmountHidden) {
        this.payAmountHidden = payAmountHidden;
    }

    private int payAmountHidden;

    public String getBonusMoney() {
        return bonusMoney;
    }

    public void setBonusMoney(String bonusMoney) {
        this.bonusMoney = bonusMoney;
    }

    public String getShowOrderCouponMoney() {
        return showOrderCouponMoney;
    }

    public void setShowOrderCouponMoney(String showOrderCouponMoney) {
        this.showOrderCouponMoney = showOrderCouponMoney;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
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

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getUnionCoins() {
        return unionCoins;
    }

    public void setUnionCoins(String unionCoins) {
        this.unionCoins = unionCoins;
    }

    public String getIntegralCoins() {
        return integralCoins;
    }

    public void setIntegralCoins(String integralCoins) {
        this.integralCoins = integralCoins;
    }

    /**
     * integralUse is an int kept apart from the integralCoins string, so setting one leaves the
     * other unchanged.
     */
    public int getIntegralUse() {
        return integralUse;
    }

    public void setIntegralUse(int integralUse) {
        this.integralUse = integralUse;
    }

    private int integralUse;

    /**
     * payMethod and payMethodList are two independent lists of the same nested type; the getters
     * return the stored lists, so a caller editing one changes this bean but not the other list.
     */
    private List<PayMethodBean> payMethod; // 展示的支付方式
    private List<PayMethodBean> payMethodList;
    /**
     * If never set, this is 0, which the listed codes treat as a system error, so a bean that was
     * never filled in reads as failed.
     */
    private int payStatus; // 0:系统异常 ；1:拉起微信支付 ；2:拉起支付宝支付 3:拉起华为H5支付 4,苹果
    private String businessName;
    private String orderPicUrl;// 订单封面图片
    private String orderTitle;// 订单描述
    private String orderAddress;
    /**
     * This is 0 by default, so an order whose flag is never set reads as not refundable.
     */
    private int whetherRefund; // int 是否退款（0：否，1：是） ,是否可以申请售后
    private String packageName; // 会员类型名称
    private int refoundDay; // 购买商品--退款（开始-截止）
    /**
     * 0 is the default and is not one of the listed types, so an unset order matches none of them.
     */
    private int type; // 订单类型（1.钩钩,2家庭权益,3服务产品,4补全拿钩钩）
    //活动新增
    private List<MemberBean> activityOrderEnrolmentUserDtos; // 会员订单
    private String giftStateName;//好友礼包 小程序使用,是否有购买的专家课程
    private String giftName;

    //成长中心详情列表跳转内容
    private int used;
    /**
     * This holds a single ShopCouponBean object, separate from the couponMoney and couponTitle
     * strings above; this class does not link them.
     */
    private ShopCouponBean shopCouponBean;
    private long coursesRepurchaseTime;
    private String riceGameIntegral;
    /**
     * This is a list of OneYuanExchangeBean; its getter returns the stored reference, or null if
     * it was never set.
     */
    private List<OneYuanExchangeBean> businessCoursesListDtos;
    /**
     * This is another money string; nothing in this class checks it against money or oldMoney.
     */
    private String expertMoney; // 专家的价格，再台词的金额中限制

    /**
     * The userIdentity field is declared after its accessors and defaults to 0 when not set.
     */
    public int getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(int userIdentity) {
        this.userIdentity = userIdentity;
    }

    private int userIdentity;

    public String getPartnerReductionMoney() {
        return partnerReductionMoney;
    }

    public void setPartnerReductionMoney(String partnerReductionMoney) {
        this.partnerReductionMoney = partnerReductionMoney;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }

    public String getDeductibleMoeny() {
        return deductibleMoeny;
    }

    public void setDeductibleMoeny(String deductibleMoeny) {
        this.deductibleMoeny = deductibleMoeny;
    }

    public String getRiceGameIntegral() {
        return riceGameIntegral;
    }

    public void setRiceGameIntegral(String riceGameIntegral) {
        this.riceGameIntegral = riceGameIntegral;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getExpertMoney() {
        return expertMoney;
    }

    public void setExpertMoney(String expertMoney) {
        this.expertMoney = expertMoney;
    }
    //成长中心详情列表跳转结束

    public ShopCouponBean getShopCouponBean() {
        return shopCouponBean;
    }

    public void setShopCouponBean(ShopCouponBean shopCouponBean) {
        this.shopCouponBean = shopCouponBean;
    }

    public long getCoursesRepurchaseTime() {
        return coursesRepurchaseTime;
    }

    public void setCoursesRepurchaseTime(long coursesRepurchaseTime) {
        this.coursesRepurchaseTime = coursesRepurchaseTime;
    }

    public List<OneYuanExchangeBean> getBusinessCoursesListDtos() {
        return businessCoursesListDtos;
    }

    public void setBusinessCoursesListDtos(List<OneYuanExchangeBean> businessCoursesListDtos) {
        this.businessCoursesListDtos = businessCoursesListDtos;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftStateName() {
        return giftStateName;
    }

    public void setGiftStateName(String giftStateName) {
        this.giftStateName = giftStateName;
    }

    public List<MemberBean> getActivityOrderEnrolmentUserDtos() {
        return activityOrderEnrolmentUserDtos;
    }

    public void setActivityOrderEnrolmentUserDtos(List<MemberBean> activityOrderEnrolmentUserDtos) {
        this.activityOrderEnrolmentUserDtos = activityOrderEnrolmentUserDtos;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getRefoundDay() {
        return refoundDay;
    }

    public void setRefoundDay(int refoundDay) {
        this.refoundDay = refoundDay;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getOrderPicUrl() {
        return orderPicUrl;
    }

    public void setOrderPicUrl(String orderPicUrl) {
        this.orderPicUrl = orderPicUrl;
    }

    public String getBusinessName() {
        return businessName;
    }

    public int getWhetherRefund() {
        return whetherRefund;
    }

    public void setWhetherRefund(int whetherRefund) {
        this.whetherRefund = whetherRefund;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Returns the stored list itself, or null if setPayMethodList was never called.
     */
    public List<PayMethodBean> getPayMethodList() {
        return payMethodList;
    }

    public int getPatStatus() {
        return patStatus;
    }

    public void setPatStatus(int patStatus) {
        this.patStatus = patStatus;
    }

    public void setPayMethodList(List<PayMethodBean> payMethodList) {
        this.payMethodList = payMethodList;
    }

    public List<PayMethodBean> getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(List<PayMethodBean> payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * The class is static, so it needs no enclosing OrderPayInfoBean instance; being Serializable
     * lets the outer bean's payMethod lists be serialized along with it.
     */
    public static class PayMethodBean implements Serializable {

        /*"name": "微信支付",
        "type": 1,
        "icon": "string",
        "img": 0,
        "status": 1*/
        private String name;
        private String hint; // 提示语
        /**
         * No codes for type are listed here; the sample in the block comment above pairs type 1
         * with a name.
         */
        private int type;
        private String icon;
        /**
         * img is an int and icon is a String; they are set independently of each other.
         */
        private int img;
        /**
         * An unset status is 0, which is neither of the listed states.
         */
        private int status;//在售状态 1在售 2停售

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }


        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

}
