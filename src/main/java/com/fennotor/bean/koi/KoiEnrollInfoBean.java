/*
 * Carries the data needed to show and submit an enrollment purchase for a package. This includes
 * package details, participant counts, the chosen address and identity cards, custom form entries,
 * price and coupon figures kept as strings, and agreement or protocol links. It has no logic or
 * validation. Each getter returns exactly what the matching setter or a deserializer last stored,
 * and setters keep the passed reference without copying. Unset int fields read as 0 and object
 * fields as null, except customList, which starts as an empty list. The nested IdBean describes
 * one identity-card record, and a list of them is held in xzbUserIdentityCardsDtos.
 */
package com.fennotor.bean.koi;

import com.fennotor.bean.activity.ActivityEnrollCouponBean;
import com.fennotor.bean.game.GameSignApplyBean;
import com.fennotor.bean.my.AddressListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KoiEnrollInfoBean implements Serializable {
    /**
     * Flag-like values in this class are primitive ints, so a value that was never set reads as 0
     * and cannot be told apart from an explicit 0.
     */
    private int needToAddress;
    private int packageType;
    private String introduction;
    /**
     * Held as an int here, while KoiEnrollSetMealBean keeps its maxSelectCount as a String, so
     * copying between the two needs a parse or a format step.
     */
    private int maxSelectCount;

    private int needPeople;
    private int parentNum;
    private int childNum;
    /**
     * Null until set; unlike customList it has no default list, so callers must check before
     * iterating.
     */
    private List<KoiEnrollMessageBean> infoList;
    private AddressListBean address;
    /**
     * Starts as an empty list, so reading it before any setter call gives an empty, non-null list;
     * setCustomList(null) replaces it and removes that guarantee.
     */
    private List<GameSignApplyBean.MatchCustomListBean> customList=new ArrayList();
    private String agreementWebPageUrl;
    private String agreementWebPageTitle;

    public String getAgreementWebPageUrl() {
        return agreementWebPageUrl;
    }

    public void setAgreementWebPageUrl(String agreementWebPageUrl) {
        this.agreementWebPageUrl = agreementWebPageUrl;
    }

    public String getAgreementWebPageTitle() {
        return agreementWebPageTitle;
    }

    public void setAgreementWebPageTitle(String agreementWebPageTitle) {
        this.agreementWebPageTitle = agreementWebPageTitle;
    }
    private int addressNeedIdCard;

    public int getAddressNeedIdCard() {
        return addressNeedIdCard;
    }

    public void setAddressNeedIdCard(int addressNeedIdCard) {
        this.addressNeedIdCard = addressNeedIdCard;
    }

    /**
     * One identity-card record; the outer bean holds these in xzbUserIdentityCardsDtos. It
     * implements Serializable, which Java serialization needs for every element of that list when
     * the outer bean is written.
     */
    public static class IdBean implements Serializable {

        private long id;
        private String idCard;
        /**
         * Stored as an int rather than a boolean; this class does not check which values it holds.
         */
        private int isDefault;
        private long uid;
        private String userName;
        /**
         * Public and without accessors, unlike the private fields above, so code reads and sets it
         * directly; it starts false.
         */
        public boolean isDelete;
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }


    }

    private String expressName;
    private String expressPeriod;
    private int[] areaIds;
    /**
     * Hint and contact details are plain Strings with no format check here; each is null until
     * set.
     */
    private String hint;
    private String contactName;
    private String contactTel;
    /**
     * Money amounts in this block are Strings, so this bean does no arithmetic or rounding; any
     * parsing or formatting is done by the code that reads them, and each is null until set.
     */
    private String freightPrice;//运费
    private String payAmount;
    private String discount;
    private String bonusMoney;//奖励金随报名发放
    private int isShowBonus;//1显示0不显示
    private int isJoinSalesActivity;//0否1是
    private String showOrderCouponMoney;//优惠券
    private String packageName;
    private String packageUrl;
    private String partnerReductionMoney;//合伙人扣减
    private String packNum;
    /**
     * Null until set; getCouponList returns this list itself, so edits made through it change the
     * bean.
     */
    private List<ActivityEnrollCouponBean> couponList;//优惠券列表
    private String marketPrice;//存储vo中的zeroPurchasePrice

    /**
     * Its field packPrice is declared below these accessors; Java allows fields anywhere in the
     * class body.
     */
    public String getPackPrice() {
        return packPrice;
    }

    public void setPackPrice(String packPrice) {
        this.packPrice = packPrice;
    }

    private String packPrice;//存储主套餐vo中的packPrice
    /**
     * Primitive int, so an entry point that was never set reads as 0, the same value as the first
     * entry listed in the comment.
     */
    private int activitySourceType;//下单入口0为底部购买套餐,1为参赛名额下面的按钮，2为pk刷新赛时间浮窗中的按钮购买

    /**
     * Primitive long, so it reads 0 when never set, including for the other activitySourceType
     * values.
     */
    private long xzbInstantSaleListId;//下单入口为2时，这里传此id（pk刷新赛接口中返回）
    private int payAmountHidden;//是否隐藏支付金额1为隐藏

    public int getPayAmountHidden() {
        return payAmountHidden;
    }

    public void setPayAmountHidden(int payAmountHidden) {
        this.payAmountHidden = payAmountHidden;
    }

    public long getXzbInstantSaleListId() {
        return xzbInstantSaleListId;
    }

    public void setXzbInstantSaleListId(long xzbInstantSaleListId) {
        this.xzbInstantSaleListId = xzbInstantSaleListId;
    }

    public int getActivitySourceType() {
        return activitySourceType;
    }

    public void setActivitySourceType(int activitySourceType) {
        this.activitySourceType = activitySourceType;
    }

    public String getPartnerReductionMoney() {
        return partnerReductionMoney;
    }

    public void setPartnerReductionMoney(String partnerReductionMoney) {
        this.partnerReductionMoney = partnerReductionMoney;
    }

    /**
     * Null until set; the getter returns the stored list itself, so changes made through it change
     * this bean.
     */
    private List<IdBean> xzbUserIdentityCardsDtos;

    public List<IdBean> getXzbUserIdentityCardsDtos() {
        return xzbUserIdentityCardsDtos;
    }

    public void setXzbUserIdentityCardsDtos(List<IdBean> xzbUserIdentityCardsDtos) {
        this.xzbUserIdentityCardsDtos = xzbUserIdentityCardsDtos;
    }

    public int getIsShowBonus() {
        return isShowBonus;
    }

    public void setIsShowBonus(int isShowBonus) {
        this.isShowBonus = isShowBonus;
    }

    public int getIsJoinSalesActivity() {
        return isJoinSalesActivity;
    }

    public void setIsJoinSalesActivity(int isJoinSalesActivity) {
        this.isJoinSalesActivity = isJoinSalesActivity;
    }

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

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    public String getPackNum() {
        return packNum;
    }

    public void setPackNum(String packNum) {
        this.packNum = packNum;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressPeriod() {
        return expressPeriod;
    }

    public void setExpressPeriod(String expressPeriod) {
        this.expressPeriod = expressPeriod;
    }

    /**
     * Returns the stored array, not a copy, so writes into it change this bean's state; setAreaIds
     * likewise keeps the caller's array.
     */
    public int[] getAreaIds() {
        return areaIds;
    }

    public void setAreaIds(int[] areaIds) {
        this.areaIds = areaIds;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }


    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    /**
     * Stored apart from couponList; nothing here keeps it equal to couponList.size(), so the two
     * can disagree.
     */
    private int couponCount;//优惠券可用数量

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public List<ActivityEnrollCouponBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<ActivityEnrollCouponBean> couponList) {
        this.couponList = couponList;
    }

    public int getNeedToAddress() {
        return needToAddress;
    }

    public void setNeedToAddress(int needToAddress) {
        this.needToAddress = needToAddress;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public int getNeedPeople() {
        return needPeople;
    }

    public void setNeedPeople(int needPeople) {
        this.needPeople = needPeople;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public int getParentNum() {
        return parentNum;
    }

    public void setParentNum(int parentNum) {
        this.parentNum = parentNum;
    }

    public List<KoiEnrollMessageBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<KoiEnrollMessageBean> infoList) {
        this.infoList = infoList;
    }

    public AddressListBean getAddress() {
        return address;
    }

    /**
     * Stores the reference as given; null is accepted and later returned by getAddress.
     */
    public void setAddress(AddressListBean address) {
        this.address = address;
    }

    public List<GameSignApplyBean.MatchCustomListBean> getCustomList() {
        return customList;
    }

    public void setCustomList(List<GameSignApplyBean.MatchCustomListBean> customList) {
        this.customList = customList;
    }

    /**
     * Boxed Integer, so it starts null and may hold null, unlike the primitive counters; unboxing
     * it into an int while null throws NullPointerException.
     */
    private Integer selectCouponId;
    private String selectCouponMoney;

    public Integer getSelectCouponId() {
        return selectCouponId;
    }

    public void setSelectCouponId(Integer selectCouponId) {
        this.selectCouponId = selectCouponId;
    }

    public String getSelectCouponMoney() {
        return selectCouponMoney;
    }

    public void setSelectCouponMoney(String selectCouponMoney) {
        this.selectCouponMoney = selectCouponMoney;
    }
    private String luckSpellInstruction;

    public String getLuckSpellInstruction() {
        return luckSpellInstruction;
    }

    public void setLuckSpellInstruction(String luckSpellInstruction) {
        this.luckSpellInstruction = luckSpellInstruction;
    }

    private String commissionName;

    public String getCommissionName() {
        return commissionName;
    }

    public void setCommissionName(String commissionName) {
        this.commissionName = commissionName;
    }

    /**
     * Int flag paired with instantProtocolUrl below; the bean does not tie the URL's presence to
     * the flag's value.
     */
    private int isInstantProtocol;
    private String instantProtocolUrl;

    public int getIsInstantProtocol() {
        return isInstantProtocol;
    }

    public void setIsInstantProtocol(int isInstantProtocol) {
        this.isInstantProtocol = isInstantProtocol;
    }

    public String getInstantProtocolUrl() {
        return instantProtocolUrl;
    }

    public void setInstantProtocolUrl(String instantProtocolUrl) {
        this.instantProtocolUrl = instantProtocolUrl;
    }

    /**
     * Kept as a String, not a number; null until set.
     */
    private String level;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

}
