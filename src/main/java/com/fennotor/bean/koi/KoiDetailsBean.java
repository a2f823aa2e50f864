/*
 * Carries everything one activity detail shows: ids and names, picture arrays, prices and coupons,
 * flash-sale and brand blocks, package options, stores with coordinates, related list items,
 * delivery text and flag badges. Only activityId and activityName have setters, plus the public
 * shareString field. Every other value is written when the object is filled and afterwards only
 * read. Each nested type implements Serializable, so the whole detail serializes as one graph,
 * provided ActivityFlashSaleDto and RedLuckKoiDetailsBean are serializable too.
 */
package com.fennotor.bean.koi;

import com.fennotor.bean.activity.ActivityFlashSaleDto;
import com.fennotor.bean.redLuck.RedLuckKoiDetailsBean;

import java.io.Serializable;
import java.util.List;

public class KoiDetailsBean implements Serializable {

    /**
     * shareString is public with no accessor, so it is read and written directly, unlike the
     * private fields beside it.
     */
    public String shareString;
    private int activityId;
    private String activityName;
    /**
     * Flags such as isSureBuy, isOpenSale, isRemindOk, isStartSale and isEnd are ints, not
     * booleans. When absent they read as 0, so callers compare against specific values rather than
     * testing truth.
     */
    private int isSureBuy;
    /**
     * urlArray, groupPics and pics are returned by reference, so editing an element changes this
     * bean. An absent array is null rather than empty.
     */
    private String[] urlArray;
    private int activitySourceType;
    private int isJoinGroupOrderActivity;
    private String[] groupPics;
    private String[] pics;
    private String webPageUrl;
    private String welfareWebPageUrl;
    private CouponTotalVO couponTotalVO;
    private int isOpenSale;
    /**
     * ActivityFlashSaleDto is a different class from KoiListBean.ActivityFlashSaleDtoBean used by
     * list items, so the two are not interchangeable.
     */
    private ActivityFlashSaleDto activityFlashSaleDto;
    private int isRemindOk;
    private RedLuckKoiDetailsBean detailSub;
    private BusinessDtoBean businessDto;
    private int isStartSale;
    private String groupStrategy;
    private ActivityBrandDto activityBrandDto;
    private String drawRuleStr;
    /**
     * minPrice, couponMoney and groupDiscountMoney are strings, so any arithmetic needs a null
     * check and parsing first.
     */
    private String minPrice;
    private List<ActvitiyPackageListDtosBean> actvitiyPackageListDtos;
    private String videoUrl;
    /**
     * commisionStatus and commisionStatusTwo are two independent ints; no link between them is
     * kept in this class.
     */
    private int commisionStatus;
    private int imageScaleType;
    private String shareUserImage;
    private int isNewActivity;
    private int isHotActivity;
    private int isNewcomer;
    private String activityTag;
    private String commissionInfo;
    /**
     * These reward ids are strings, so compare them with equals, not ==.
     */
    private String xzbSalesVolumeRewardId;
    private String groupPurchaseRewardId;
    private String drawState;
    private String riceGameIntegral;
    private int isEnd;
    /**
     * startTimeValue and endTimeValue are text, so their order is not checked here, and any time
     * comparison needs parsing.
     */
    private String startTimeValue;
    private String endTimeValue;
    private String courierType;
    private String courierTypeName;
    private String courierEffectiveTimeName;
    private String productServicesName;
    private String courierEffectiveTime;
    private String productBuyNotice;
    private String productBuyNoticeLink;
    private String productServices;
    private String couponMoney;
    /**
     * storeNum is a separate count from storeDtoLists, and nothing here keeps it equal to
     * storeDtoLists.size().
     */
    private int storeNum;
    private List<ActivityStoreDtoList> storeDtoLists;
    /**
     * The related items reuse KoiListBean, so each carries the same fields as any other
     * KoiListBean.
     */
    private List<KoiListBean> activityFishListDtos;
    private String groupDiscountMoney;
    private BaoMmwExpertVoBean baoMmwExpertVo;
    private int commisionStatusTwo;
    private String titleIconUrl;
    private String expressName;
    private String expressInfo;
    private String expressPeriod;
    /**
     * Either activityFlagDtoMap or its globalShopping can be null, so both are checked before
     * reading flagIcon or flagTitle.
     */
    private ActivityFlagDtoMapBean activityFlagDtoMap;
    private String packNumInfo;

    public int getActivityId() {
        return activityId;
    }

    /**
     * setActivityId and setActivityName are the only top-level setters, so id and name can be
     * replaced while every other field keeps its filled value.
     */
    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getIsSureBuy() {
        return isSureBuy;
    }

    public String[] getUrlArray() {
        return urlArray;
    }

    public int getActivitySourceType() {
        return activitySourceType;
    }

    public int getIsJoinGroupOrderActivity() {
        return isJoinGroupOrderActivity;
    }

    public String[] getGroupPics() {
        return groupPics;
    }

    public String[] getPics() {
        return pics;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public String getWelfareWebPageUrl() {
        return welfareWebPageUrl;
    }

    public CouponTotalVO getCouponTotalVO() {
        return couponTotalVO;
    }

    public int getIsOpenSale() {
        return isOpenSale;
    }

    public ActivityFlashSaleDto getActivityFlashSaleDto() {
        return activityFlashSaleDto;
    }

    public int getIsRemindOk() {
        return isRemindOk;
    }

    public RedLuckKoiDetailsBean getDetailSub() {
        return detailSub;
    }

    public BusinessDtoBean getBusinessDto() {
        return businessDto;
    }

    public int getIsStartSale() {
        return isStartSale;
    }

    public String getGroupStrategy() {
        return groupStrategy;
    }

    public ActivityBrandDto getActivityBrandDto() {
        return activityBrandDto;
    }

    public String getDrawRuleStr() {
        return drawRuleStr;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public List<ActvitiyPackageListDtosBean> getActvitiyPackageListDtos() {
        return actvitiyPackageListDtos;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getCommisionStatus() {
        return commisionStatus;
    }

    public int getImageScaleType() {
        return imageScaleType;
    }

    public String getShareUserImage() {
        return shareUserImage;
    }

    public int getIsNewActivity() {
        return isNewActivity;
    }

    public int getIsHotActivity() {
        return isHotActivity;
    }

    public int getIsNewcomer() {
        return isNewcomer;
    }

    public String getActivityTag() {
        return activityTag;
    }

    public String getCommissionInfo() {
        return commissionInfo;
    }

    public String getXzbSalesVolumeRewardId() {
        return xzbSalesVolumeRewardId;
    }

    public String getGroupPurchaseRewardId() {
        return groupPurchaseRewardId;
    }

    public String getDrawState() {
        return drawState;
    }

    public String getRiceGameIntegral() {
        return riceGameIntegral;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public String getStartTimeValue() {
        return startTimeValue;
    }

    public String getEndTimeValue() {
        return endTimeValue;
    }

    public String getCourierType() {
        return courierType;
    }

    public String getCourierTypeName() {
        return courierTypeName;
    }

    public String getCourierEffectiveTimeName() {
        return courierEffectiveTimeName;
    }

    public String getProductServicesName() {
        return productServicesName;
    }

    public String getCourierEffectiveTime() {
        return courierEffectiveTime;
    }

    public String getProductBuyNotice() {
        return productBuyNotice;
    }

    public String getProductBuyNoticeLink() {
        return productBuyNoticeLink;
    }

    public String getProductServices() {
        return productServices;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public int getStoreNum() {
        return storeNum;
    }

    public List<ActivityStoreDtoList> getStoreDtoLists() {
        return storeDtoLists;
    }

    public List<KoiListBean> getActivityFishListDtos() {
        return activityFishListDtos;
    }

    public String getGroupDiscountMoney() {
        return groupDiscountMoney;
    }

    public BaoMmwExpertVoBean getBaoMmwExpertVo() {
        return baoMmwExpertVo;
    }

    public int getCommisionStatusTwo() {
        return commisionStatusTwo;
    }

    public String getTitleIconUrl() {
        return titleIconUrl;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressInfo() {
        return expressInfo;
    }

    public String getExpressPeriod() {
        return expressPeriod;
    }

    public ActivityFlagDtoMapBean getActivityFlagDtoMap() {
        return activityFlagDtoMap;
    }

    public String getPackNumInfo() {
        return packNumInfo;
    }

    /**
     * isHaveCoupon is the only coupon field with a setter, so a coupon's held state is flipped in
     * place on the element stored in couponVOS.
     */
    public static class CouponTotalVO implements Serializable {

        private List<CouponVOSBean> couponVOS;

        public List<CouponVOSBean> getCouponVOS() {
            return couponVOS;
        }

        public static class CouponVOSBean implements Serializable {

            private int isHaveCoupon;
            private String couponInfo;
            private String money;
            private String couponTitle;
            private String couponDateInfo;
            private long couponId;

            public int getIsHaveCoupon() {
                return isHaveCoupon;
            }

            public void setIsHaveCoupon(int isHaveCoupon) {
                this.isHaveCoupon = isHaveCoupon;
            }

            public String getCouponInfo() {
                return couponInfo;
            }

            public String getMoney() {
                return money;
            }

            public String getCouponTitle() {
                return couponTitle;
            }

            public String getCouponDateInfo() {
                return couponDateInfo;
            }

            public long getCouponId() {
                return couponId;
            }
        }
    }

    /**
     * Brand block with its own list of other activities. Each ActivityDtoListBean keeps its price
     * as a string and its activityId as an int, the same type as the outer activityId.
     */
    public static class ActivityBrandDto implements Serializable {

        private int brandId;
        private String brandTitlePicture;
        private String brandIcon;
        private String brandName;
        private String brandDesc;
        private List<ActivityDtoListBean> activityDtoList;

        public int getBrandId() {
            return brandId;
        }

        public String getBrandTitlePicture() {
            return brandTitlePicture;
        }

        public String getBrandIcon() {
            return brandIcon;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getBrandDesc() {
            return brandDesc;
        }

        public List<ActivityDtoListBean> getActivityDtoList() {
            return activityDtoList;
        }

        public static class ActivityDtoListBean implements Serializable {

            private String activityName;
            private String activityCoverUrl;
            private String price;
            private int activityId;

            public String getActivityName() {
                return activityName;
            }

            public String getActivityCoverUrl() {
                return activityCoverUrl;
            }

            public String getPrice() {
                return price;
            }

            public int getActivityId() {
                return activityId;
            }
        }
    }

    /**
     * latString and lngString hold coordinates as text, so they are parsed, e.g. with
     * Double.parseDouble, before use. That throws NumberFormatException on non-numeric text;
     * distance is text as well.
     */
    public static class ActivityStoreDtoList implements Serializable {

        private String name;
        private String openTime;
        private String distance;
        private String address;
        /**
         * telArrayList can hold several numbers per store and is returned by reference.
         */
        private List<String> telArrayList;
        private String latString;
        private String lngString;

        public String getName() {
            return name;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getDistance() {
            return distance;
        }

        public String getAddress() {
            return address;
        }

        public List<String> getTelArrayList() {
            return telArrayList;
        }

        public String getLatString() {
            return latString;
        }

        public String getLngString() {
            return lngString;
        }
    }

    /**
     * Both fields have setters, so instances can be built and filled by hand as well as when
     * parsed.
     */
    public static class ActivityCommisionUserDtos implements Serializable {

        private String userImage;
        private String info;

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }

    /**
     * price, oldPrice and flashPrice are all strings, so choosing the lower price means parsing
     * each; packageShow and isEnd are int flags that default to 0.
     */
    public static class ActvitiyPackageListDtosBean implements Serializable {

        private String packageName;
        private String price;
        private String oldPrice;
        /**
         * A package's isEnd is independent of KoiDetailsBean.isEnd, so a detail and one of its
         * packages can report different values.
         */
        private int isEnd;
        private int enterNum;
        private int packageShow;
        private String effectiveTerm;
        private String useTimeString;
        private String flashPrice;
        private String commissionInfo;

        public String getPackageName() {
            return packageName;
        }

        public String getPrice() {
            return price;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public int getIsEnd() {
            return isEnd;
        }

        public int getEnterNum() {
            return enterNum;
        }

        public int getPackageShow() {
            return packageShow;
        }

        public String getEffectiveTerm() {
            return effectiveTerm;
        }

        public String getUseTimeString() {
            return useTimeString;
        }

        public String getFlashPrice() {
            return flashPrice;
        }

        public String getCommissionInfo() {
            return commissionInfo;
        }
    }

    /**
     * A long businessId plus url and name, all read-only after filling.
     */
    public static class BusinessDtoBean implements Serializable {

        private long businessId;
        private String url;
        private String name;

        public long getBusinessId() {
            return businessId;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * expert defaults to false, and baoMmwExpertVo itself may be null, so both are checked.
     */
    public static class BaoMmwExpertVoBean implements Serializable {

        private boolean expert;

        public boolean isExpert() {
            return expert;
        }
    }

    public static class ActivityFlagDtoMapBean implements Serializable {

        private GlobalShoppingBean globalShopping;

        public GlobalShoppingBean getGlobalShopping() {
            return globalShopping;
        }

        /**
         * Both flagIcon and flagTitle are null when absent.
         */
        public static class GlobalShoppingBean implements Serializable {

            private String flagIcon;
            private String flagTitle;

            public String getFlagIcon() {
                return flagIcon;
            }

            public String getFlagTitle() {
                return flagTitle;
            }
        }
    }
}
