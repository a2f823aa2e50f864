/*
 * Describes one package with its prices, counts and time limits, plus two nested objects: an
 * ActivityFishPackageDetailsDtoBean that in turn holds a list of
 * ActivityFishPackageBusinessListDtosBean entries, and a BaoMmwExpertVoBean. Every method is a
 * plain getter or setter over a private field, so nothing is derived, validated or kept in step.
 * Several values, such as price, oldPrice, commisionMoney, effectiveTerm and useTime, exist both
 * here and in the nested details object as separate copies. A caller that changes one copy must
 * set the other itself.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;
import java.util.List;

public class KoiDetailsSetMealBean implements Serializable {


    /**
     * Kept as a String like the other money-looking values, so no rounding or number formatting
     * happens here; a reader must parse it before doing arithmetic.
     */
    private String activityFishDisCount;
    /**
     * Null until set; a caller reaching through it to the business list must check both this
     * reference and the list it holds.
     */
    private ActivityFishPackageDetailsDtoBean activityFishPackageDetailsDto;
    /**
     * Separate from the details object; nothing links its values to the package fields.
     */
    private BaoMmwExpertVoBean baoMmwExpertVo;
    private String commisionMoney;
    private String commissionInfo;
    private String effectiveTerm;
    /**
     * effectiveType is a bare int with no codes defined in this class; an unset bean reports 0.
     */
    private int effectiveType;
    private int enterNum;
    private String flashPrice;
    private String introduction;
    /**
     * isEnd is an int, not a boolean, so its accessors are getIsEnd and setIsEnd, and any int, not
     * just 0 or 1, can be stored.
     */
    private int isEnd;
    private int maxSelectCount;
    /**
     * oldPrice, flashPrice and price are three independent Strings; the class never compares them
     * or picks which one applies.
     */
    private String oldPrice;
    /**
     * packCount here and packageCount in the nested details object have different names and are
     * not kept in step.
     */
    private int packCount;
    private int packageId;
    /**
     * packageName here matches packName in the nested object by meaning of the name only; the two
     * are stored separately.
     */
    private String packageName;
    private int packageShow;
    private int packageType;
    private String price;
    /**
     * useTime is numeric and useTimeString is text; setting one leaves the other unchanged.
     */
    private int useTime;
    private String useTimeString;

    public String getActivityFishDisCount() {
        return activityFishDisCount;
    }

    public void setActivityFishDisCount(String activityFishDisCount) {
        this.activityFishDisCount = activityFishDisCount;
    }

    /**
     * Returns the stored object itself, not a copy, so edits made through the result change this
     * bean.
     */
    public ActivityFishPackageDetailsDtoBean getActivityFishPackageDetailsDto() {
        return activityFishPackageDetailsDto;
    }

    /**
     * Keeps the caller's reference; passing null clears the nested details.
     */
    public void setActivityFishPackageDetailsDto(ActivityFishPackageDetailsDtoBean activityFishPackageDetailsDto) {
        this.activityFishPackageDetailsDto = activityFishPackageDetailsDto;
    }

    public BaoMmwExpertVoBean getBaoMmwExpertVo() {
        return baoMmwExpertVo;
    }

    public void setBaoMmwExpertVo(BaoMmwExpertVoBean baoMmwExpertVo) {
        this.baoMmwExpertVo = baoMmwExpertVo;
    }

    /**
     * Getter, setter and field all spell it commisionMoney, so that is the bean property name;
     * commissionInfo, spelled with a double s, is a distinct field.
     */
    public String getCommisionMoney() {
        return commisionMoney;
    }

    public void setCommisionMoney(String commisionMoney) {
        this.commisionMoney = commisionMoney;
    }

    public String getCommissionInfo() {
        return commissionInfo;
    }

    public void setCommissionInfo(String commissionInfo) {
        this.commissionInfo = commissionInfo;
    }

    public String getEffectiveTerm() {
        return effectiveTerm;
    }

    public void setEffectiveTerm(String effectiveTerm) {
        this.effectiveTerm = effectiveTerm;
    }

    public int getEffectiveType() {
        return effectiveType;
    }

    public void setEffectiveType(int effectiveType) {
        this.effectiveType = effectiveType;
    }

    /**
     * enterNum is returned as stored, with no relation kept to any count in the nested objects.
     */
    public int getEnterNum() {
        return enterNum;
    }

    public void setEnterNum(int enterNum) {
        this.enterNum = enterNum;
    }

    public String getFlashPrice() {
        return flashPrice;
    }

    public void setFlashPrice(String flashPrice) {
        this.flashPrice = flashPrice;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    /**
     * maxSelectCount is stored as given; the class does not check it against packCount or the size
     * of the business list.
     */
    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public int getPackCount() {
        return packCount;
    }

    public void setPackCount(int packCount) {
        this.packCount = packCount;
    }

    /**
     * packageId is an int here and in the nested details object, each stored separately.
     */
    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getPackageShow() {
        return packageShow;
    }

    public void setPackageShow(int packageShow) {
        this.packageShow = packageShow;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Any String is accepted, including null or text that is not a number.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public String getUseTimeString() {
        return useTimeString;
    }

    public void setUseTimeString(String useTimeString) {
        this.useTimeString = useTimeString;
    }

    /**
     * Static nested class, so it can be created and serialized without an outer
     * KoiDetailsSetMealBean instance and holds no hidden reference to one.
     */
    public static class ActivityFishPackageDetailsDtoBean implements Serializable {

        /**
         * Null until set; an empty list and a missing list are different states to callers.
         */
        private List<ActivityFishPackageBusinessListDtosBean> activityFishPackageBusinessListDtos;
        private int activityId;
        private String activityName;
        private String activityUrl;
        /**
         * appointmentTrueNum is an int with default 0; no method here updates it.
         */
        private int appointmentTrueNum;
        private String commisionMoney;
        private String effectiveTerm;
        private String introduction;
        private int maxSelectCount;
        private String oldPrice;
        private String packName;
        private int packageCount;
        private int packageId;
        private int packageType;
        private String price;
        private String title;
        /**
         * urlHeight and urlWidth are ints kept beside activityUrl; no ratio or size is derived
         * from them in this class.
         */
        private int urlHeight;
        private int urlWidth;
        private int useTime;
        private String useTimeString;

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

        public int getAppointmentTrueNum() {
            return appointmentTrueNum;
        }

        public void setAppointmentTrueNum(int appointmentTrueNum) {
            this.appointmentTrueNum = appointmentTrueNum;
        }

        public String getCommisionMoney() {
            return commisionMoney;
        }

        public void setCommisionMoney(String commisionMoney) {
            this.commisionMoney = commisionMoney;
        }

        public String getEffectiveTerm() {
            return effectiveTerm;
        }

        public void setEffectiveTerm(String effectiveTerm) {
            this.effectiveTerm = effectiveTerm;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getMaxSelectCount() {
            return maxSelectCount;
        }

        public void setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public String getPackName() {
            return packName;
        }

        public void setPackName(String packName) {
            this.packName = packName;
        }

        public int getPackageCount() {
            return packageCount;
        }

        public void setPackageCount(int packageCount) {
            this.packageCount = packageCount;
        }

        public int getPackageId() {
            return packageId;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public int getPackageType() {
            return packageType;
        }

        public void setPackageType(int packageType) {
            this.packageType = packageType;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUrlHeight() {
            return urlHeight;
        }

        public void setUrlHeight(int urlHeight) {
            this.urlHeight = urlHeight;
        }

        public int getUrlWidth() {
            return urlWidth;
        }

        public void setUrlWidth(int urlWidth) {
            this.urlWidth = urlWidth;
        }

        public int getUseTime() {
            return useTime;
        }

        public void setUseTime(int useTime) {
            this.useTime = useTime;
        }

        public String getUseTimeString() {
            return useTimeString;
        }

        public void setUseTimeString(String useTimeString) {
            this.useTimeString = useTimeString;
        }

        /**
         * Returns the live list, so adding or removing entries through the result changes this
         * object.
         */
        public List<ActivityFishPackageBusinessListDtosBean> getActivityFishPackageBusinessListDtos() {
            return activityFishPackageBusinessListDtos;
        }

        /**
         * Stores the given list reference without copying; later changes the caller makes to that
         * list show up here.
         */
        public void setActivityFishPackageBusinessListDtos(List<ActivityFishPackageBusinessListDtosBean> activityFishPackageBusinessListDtos) {
            this.activityFishPackageBusinessListDtos = activityFishPackageBusinessListDtos;
        }

        /**
         * Innermost level of the structure, reached through
         * getActivityFishPackageBusinessListDtos; each entry is independent of the others.
         */
        public static class ActivityFishPackageBusinessListDtosBean implements Serializable {

            private int appointmentType;
            private String introductionBrand;
            private int optionalType;//1:表示选课; 2:表示非选课
            private int packListId;
            private String packListName;
            /**
             * type and appointmentType are separate ints with no values defined in this class;
             * both read 0 when unset.
             */
            private int type;

            public int getAppointmentType() {
                return appointmentType;
            }

            public void setAppointmentType(int appointmentType) {
                this.appointmentType = appointmentType;
            }

            public String getIntroductionBrand() {
                return introductionBrand;
            }

            public void setIntroductionBrand(String introductionBrand) {
                this.introductionBrand = introductionBrand;
            }

            /**
             * Returns whatever int was stored; values other than 1 and 2 are not rejected, and an
             * unset entry reads 0.
             */
            public int getOptionalType() {
                return optionalType;
            }

            public void setOptionalType(int optionalType) {
                this.optionalType = optionalType;
            }

            public int getPackListId() {
                return packListId;
            }

            public void setPackListId(int packListId) {
                this.packListId = packListId;
            }

            public String getPackListName() {
                return packListName;
            }

            public void setPackListName(String packListName) {
                this.packListName = packListName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }

    /**
     * Static nested and serializable like the details class; it is attached to the outer bean
     * through setBaoMmwExpertVo.
     */
    public static class BaoMmwExpertVoBean implements Serializable {


        /**
         * Money-like values here, such as activityFansCash, returnCash and returnMoney, are ints,
         * unlike the String amounts of the outer bean, so they hold no fractional part.
         */
        private int activityFansCash;
        private String avatar;
        private String contact;
        private int coursesDisCount;
        /**
         * currentLevelExp, currentLevelTotalExp, expertExp, goldLevelExp and totalExp are stored
         * independently; nothing here checks that one stays within another.
         */
        private int currentLevelExp;
        private int currentLevelTotalExp;
        /**
         * Boolean field named expert, exposed as isExpert and setExpert under the usual bean
         * naming.
         */
        private boolean expert;
        private int expertExp;
        private int expertLevel;
        private String expertName;
        private int goldLevelExp;
        private String inviteCode;
        /**
         * Field named isGold, so its accessors are isIsGold and setIsGold and the bean property is
         * isGold.
         */
        private boolean isGold;
        private String nickName;
        private int returnCash;
        private int returnMoney;
        private int selfLuckId;
        private String selfLuckName;
        private String selfLuckUrl;
        private int totalExp;

        public int getActivityFansCash() {
            return activityFansCash;
        }

        public void setActivityFansCash(int activityFansCash) {
            this.activityFansCash = activityFansCash;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public int getCoursesDisCount() {
            return coursesDisCount;
        }

        public void setCoursesDisCount(int coursesDisCount) {
            this.coursesDisCount = coursesDisCount;
        }

        public int getCurrentLevelExp() {
            return currentLevelExp;
        }

        public void setCurrentLevelExp(int currentLevelExp) {
            this.currentLevelExp = currentLevelExp;
        }

        public int getCurrentLevelTotalExp() {
            return currentLevelTotalExp;
        }

        public void setCurrentLevelTotalExp(int currentLevelTotalExp) {
            this.currentLevelTotalExp = currentLevelTotalExp;
        }

        public boolean isExpert() {
            return expert;
        }

        public void setExpert(boolean expert) {
            this.expert = expert;
        }

        public int getExpertExp() {
            return expertExp;
        }

        public void setExpertExp(int expertExp) {
            this.expertExp = expertExp;
        }

        public int getExpertLevel() {
            return expertLevel;
        }

        public void setExpertLevel(int expertLevel) {
            this.expertLevel = expertLevel;
        }

        public String getExpertName() {
            return expertName;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public int getGoldLevelExp() {
            return goldLevelExp;
        }

        public void setGoldLevelExp(int goldLevelExp) {
            this.goldLevelExp = goldLevelExp;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        /**
         * The doubled prefix comes from applying the boolean is-getter rule to a field already
         * named isGold; renaming this method changes the property name that bean introspection
         * reports.
         */
        public boolean isIsGold() {
            return isGold;
        }

        public void setIsGold(boolean isGold) {
            this.isGold = isGold;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getReturnCash() {
            return returnCash;
        }

        public void setReturnCash(int returnCash) {
            this.returnCash = returnCash;
        }

        public int getReturnMoney() {
            return returnMoney;
        }

        public void setReturnMoney(int returnMoney) {
            this.returnMoney = returnMoney;
        }

        /**
         * selfLuckId, selfLuckName and selfLuckUrl are three separate fields; setting the id does
         * not fill in the name or url.
         */
        public int getSelfLuckId() {
            return selfLuckId;
        }

        public void setSelfLuckId(int selfLuckId) {
            this.selfLuckId = selfLuckId;
        }

        public String getSelfLuckName() {
            return selfLuckName;
        }

        public void setSelfLuckName(String selfLuckName) {
            this.selfLuckName = selfLuckName;
        }

        public String getSelfLuckUrl() {
            return selfLuckUrl;
        }

        public void setSelfLuckUrl(String selfLuckUrl) {
            this.selfLuckUrl = selfLuckUrl;
        }

        /**
         * Like the other accessors, it stores and returns the int unchanged with no range check.
         */
        public int getTotalExp() {
            return totalExp;
        }

        public void setTotalExp(int totalExp) {
            this.totalExp = totalExp;
        }
    }
}
