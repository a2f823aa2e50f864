/*
 * Describes one purchasable package and its detailed contents for selection in an enrollment flow.
 * The outer bean keeps display values such as prices and counts, mostly as Strings. It also holds
 * a nested ActivityFishPackageDetailsDtoBean, whose prices are doubles and whose list holds
 * ActivityFishPackageBusinessListDtosBean items. Those innermost items carry server fields through
 * accessors and selection or plan state in public fields, and KoiEnrollOrderBean collects the same
 * item type in packListItems. No method computes anything; values move only through setters,
 * getters and direct field writes.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;
import java.util.List;

public class KoiEnrollSetMealBean implements Serializable {

    private long packageId;
    private String packageName;
    /**
     * Price values in this outer bean are Strings, while the nested details bean keeps its price
     * and oldPrice as doubles, so moving a price between them needs a parse or a format step.
     */
    private String price;
    private int enterNum;
    private int isEnd;
    private String effectiveTerm;
    private String flashPrice;
    private String oldPrice;
    private String useTime;
    private String useTimeString;
    private String commisionMoney;
    private String packageShow;
    /**
     * A String here, while KoiEnrollInfoBean stores maxSelectCount as an int.
     */
    private String maxSelectCount;
    private String introduction;//套餐简介描述
    private int packageType;//套餐类型	0-基础 1-成长 2-精英 3-公益

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Separate from the nested bean's packageCount; no code here keeps the two equal.
     */
    private int packCount;
    private String commissionInfo;

    /**
     * setPrice sits apart from getPrice further down; the pair still reads and writes the same
     * price field.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getEffectiveTerm() {
        return effectiveTerm;
    }

    public void setEffectiveTerm(String effectiveTerm) {
        this.effectiveTerm = effectiveTerm;
    }

    public String getFlashPrice() {
        return flashPrice;
    }

    public void setFlashPrice(String flashPrice) {
        this.flashPrice = flashPrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getUseTimeString() {
        return useTimeString;
    }

    public void setUseTimeString(String useTimeString) {
        this.useTimeString = useTimeString;
    }

    public String getCommisionMoney() {
        return commisionMoney;
    }

    public void setCommisionMoney(String commisionMoney) {
        this.commisionMoney = commisionMoney;
    }

    public String getPackageShow() {
        return packageShow;
    }

    public void setPackageShow(String packageShow) {
        this.packageShow = packageShow;
    }

    public String getMaxSelectCount() {
        return maxSelectCount;
    }

    public void setMaxSelectCount(String maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPrice() {
        return price;
    }

    public int getEnterNum() {
        return enterNum;
    }

    public void setEnterNum(int enterNum) {
        this.enterNum = enterNum;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public int getPackCount() {
        return packCount;
    }

    public void setPackCount(int packCount) {
        this.packCount = packCount;
    }

    public String getCommissionInfo() {
        return commissionInfo;
    }

    public void setCommissionInfo(String commissionInfo) {
        this.commissionInfo = commissionInfo;
    }

    /**
     * Null until set, so a chained call such as
     * getActivityFishPackageDetailsDto().getActivityFishPackageBusinessListDtos() throws
     * NullPointerException when it is missing.
     */
    private ActivityFishPackageDetailsDtoBean activityFishPackageDetailsDto;

    public ActivityFishPackageDetailsDtoBean getActivityFishPackageDetailsDto() {
        return activityFishPackageDetailsDto;
    }

    public void setActivityFishPackageDetailsDto(ActivityFishPackageDetailsDtoBean activityFishPackageDetailsDto) {
        this.activityFishPackageDetailsDto = activityFishPackageDetailsDto;
    }

    /**
     * Static nested class, so it can be created without an outer instance and is reached by its
     * qualified name, as KoiEnrollOrderBean does for the item type.
     */
    public static class ActivityFishPackageDetailsDtoBean implements Serializable {

        private long packageId;
        private double price;
        private double oldPrice;
        private String introduction;
        private int packageCount;
        private String effectiveTerm;
        /**
         * Null until set; the getter returns the stored list itself, so changes made through it
         * change this bean.
         */
        private List<ActivityFishPackageBusinessListDtosBean> activityFishPackageBusinessListDtos;

        public long getPackageId() {
            return packageId;
        }

        public void setPackageId(long packageId) {
            this.packageId = packageId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(double oldPrice) {
            this.oldPrice = oldPrice;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getPackageCount() {
            return packageCount;
        }

        public void setPackageCount(int packageCount) {
            this.packageCount = packageCount;
        }

        public String getEffectiveTerm() {
            return effectiveTerm;
        }

        public void setEffectiveTerm(String effectiveTerm) {
            this.effectiveTerm = effectiveTerm;
        }

        public List<ActivityFishPackageBusinessListDtosBean> getActivityFishPackageBusinessListDtos() {
            return activityFishPackageBusinessListDtos;
        }

        public void setActivityFishPackageBusinessListDtos(List<ActivityFishPackageBusinessListDtosBean> activityFishPackageBusinessListDtos) {
            this.activityFishPackageBusinessListDtos = activityFishPackageBusinessListDtos;
        }

        /**
         * One item inside a package. The fields with accessors describe the item, while the public
         * fields further down hold selection and planning state that callers write directly.
         */
        public static class ActivityFishPackageBusinessListDtosBean implements Serializable {

            private long packListId;
            private String packListName;
            private String introductionBrand;
            private int type;
            private int optionalType;
            private int appointmentType;
            /**
             * Boxed Longs, so these three start null and may stay null.
             */
            private Long packListItemId;
            private Long businessId;
            private Long sessionId;

            public long getPackListId() {
                return packListId;
            }

            public void setPackListId(long packListId) {
                this.packListId = packListId;
            }

            public String getPackListName() {
                return packListName;
            }

            public void setPackListName(String packListName) {
                this.packListName = packListName;
            }

            public String getIntroductionBrand() {
                return introductionBrand;
            }

            public void setIntroductionBrand(String introductionBrand) {
                this.introductionBrand = introductionBrand;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getOptionalType() {
                return optionalType;
            }

            public void setOptionalType(int optionalType) {
                this.optionalType = optionalType;
            }

            public int getAppointmentType() {
                return appointmentType;
            }

            public void setAppointmentType(int appointmentType) {
                this.appointmentType = appointmentType;
            }

            /**
             * Return type is a primitive long while the field is a boxed Long, so the value is
             * unboxed here, and a null field makes this call throw NullPointerException.
             */
            public long getPackListItemId() {
                return packListItemId;
            }

            /**
             * Takes a primitive long, so this setter can never put null back into the field.
             */
            public void setPackListItemId(long packListItemId) {
                this.packListItemId = packListItemId;
            }

            /**
             * Unlike getPackListItemId, returns the boxed value, so null passes through to the
             * caller.
             */
            public Long getBusinessId() {
                return businessId;
            }

            public void setBusinessId(Long businessId) {
                this.businessId = businessId;
            }

            public Long getSessionId() {
                return sessionId;
            }

            public void setSessionId(Long sessionId) {
                this.sessionId = sessionId;
            }

            //仅在本地处理中用到
            public long packageId;
            /**
             * Starts at -1, which no list index can equal, so it differs from any position until
             * assigned; the other local fields start at false or null.
             */
            public int selectIndex = -1;
            /**
             * These fields are not transient, so Java serialization writes them along with the
             * server fields.
             */
            public boolean isSelect;
            public boolean isPlan;
            /**
             * Plan text fields are null until written and are not tied to isPlan by any code here.
             */
            public String planLocation;
            public String planTime;
            public String planBussinessName;
        }
    }
    //仅在本地处理时用到
    public int selectPackageCount;//选中的套餐数
    /**
     * Public field with no accessor that starts false; like selectPackageCount above it, it is not
     * transient, so it is serialized with the rest of the bean.
     */
    public boolean isSelectMain;
}
