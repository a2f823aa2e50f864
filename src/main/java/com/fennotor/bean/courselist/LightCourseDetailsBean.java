/*
 * Carries the full detail of one lesson as a tree of serializable beans: scalar fields for names,
 * images, prices and counters, plus four nested objects for an activity, a general block with its
 * resource list, a daily block and a list of LightLessonListDtosBean entries. Every class here is
 * a plain holder with paired getters and setters and no validation, so each field stays 0, false
 * or null until set. Every nested type reached here, including the lists' element types,
 * implements Serializable too, but the List objects stored must also be serializable at runtime
 * for Java serialization to succeed.
 */
package com.fennotor.bean.courselist;

import java.io.Serializable;
import java.util.List;

public class LightCourseDetailsBean implements Serializable{

    /**
     * Uses the ActivityDtoBean nested in this class, a different type from
     * LightLessonListDtosBean.ActivityDtoBean even though both hold the same five values, so one
     * cannot be assigned to the other without copying field by field.
     */
    private ActivityDtoBean activityDto;
    private String commissionInfo;
    private String contextType;
    private String faceL;
    private String faceV;
    /**
     * Plain int counter that starts at 0, which the bean cannot tell apart from a value that was
     * never set.
     */
    private int historyCount;
    /**
     * Int flag kept as received rather than as a boolean; the bean gives its values no meaning.
     */
    private int isShare;
    private String lessonIcon;
    private String lessonImageUrl;
    private String lessonIntro;
    private String lessonName;
    private String lessonSimpleIntro;
    private String lessonType;
    private String lessonTypeInfo;
    private String player;
    /**
     * The three ids here are int, while LightLessonListDtosBean holds the same-named ids as long,
     * so copying from that type needs a narrowing cast that drops the high bits of any value past
     * the int range.
     */
    private int     recommendLessonId;
    private int lightLessonId;
    private int lightLessonListId;
    /**
     * Price is kept as a String, so any arithmetic requires parsing by the caller, which must
     * handle null and non-numeric text.
     */
    private String salePrice;
    private int shareCount;
    private String shareSubTitle;
    private String shareTitle;
    /**
     * Holds the nested general block; setting a new object replaces its resource list and flags at
     * once, since nothing here merges old and new values.
     */
    private LightLessonGeneralDtoBean lightLessonGeneralDto;
    /**
     * Entries are the top-level LightLessonListDtosBean, the same type that LightLessonListBean
     * sections hold, so one item type serves both beans.
     */
    private List<LightLessonListDtosBean> lightLessonListDtos;
    /**
     * Null until set, so a caller that dereferences it without a check fails with a
     * NullPointerException.
     */
    private LightLessonDailyDtoBean lightLessonDailyDto;

    public ActivityDtoBean getActivityDto() {
        return activityDto;
    }

    public void setActivityDto(ActivityDtoBean activityDto) {
        this.activityDto = activityDto;
    }

    public String getCommissionInfo() {
        return commissionInfo;
    }

    public void setCommissionInfo(String commissionInfo) {
        this.commissionInfo = commissionInfo;
    }

    public String getContextType() {
        return contextType;
    }

    public void setContextType(String contextType) {
        this.contextType = contextType;
    }

    public String getFaceL() {
        return faceL;
    }

    public void setFaceL(String faceL) {
        this.faceL = faceL;
    }

    public String getFaceV() {
        return faceV;
    }

    public void setFaceV(String faceV) {
        this.faceV = faceV;
    }

    public int getHistoryCount() {
        return historyCount;
    }

    public void setHistoryCount(int historyCount) {
        this.historyCount = historyCount;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public String getLessonIcon() {
        return lessonIcon;
    }

    public void setLessonIcon(String lessonIcon) {
        this.lessonIcon = lessonIcon;
    }

    public String getLessonImageUrl() {
        return lessonImageUrl;
    }

    public void setLessonImageUrl(String lessonImageUrl) {
        this.lessonImageUrl = lessonImageUrl;
    }

    public String getLessonIntro() {
        return lessonIntro;
    }

    public void setLessonIntro(String lessonIntro) {
        this.lessonIntro = lessonIntro;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }


    public String getLessonSimpleIntro() {
        return lessonSimpleIntro;
    }

    public void setLessonSimpleIntro(String lessonSimpleIntro) {
        this.lessonSimpleIntro = lessonSimpleIntro;
    }

    public String getLessonType() {
        return lessonType;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public String getLessonTypeInfo() {
        return lessonTypeInfo;
    }

    public void setLessonTypeInfo(String lessonTypeInfo) {
        this.lessonTypeInfo = lessonTypeInfo;
    }

    public LightLessonDailyDtoBean getLightLessonDailyDto() {
        return lightLessonDailyDto;
    }

    public void setLightLessonDailyDto(LightLessonDailyDtoBean lightLessonDailyDto) {
        this.lightLessonDailyDto = lightLessonDailyDto;
    }

    public LightLessonGeneralDtoBean getLightLessonGeneralDto() {
        return lightLessonGeneralDto;
    }

    public void setLightLessonGeneralDto(LightLessonGeneralDtoBean lightLessonGeneralDto) {
        this.lightLessonGeneralDto = lightLessonGeneralDto;
    }

    public int getLightLessonId() {
        return lightLessonId;
    }

    public void setLightLessonId(int lightLessonId) {
        this.lightLessonId = lightLessonId;
    }

    public int getLightLessonListId() {
        return lightLessonListId;
    }

    public void setLightLessonListId(int lightLessonListId) {
        this.lightLessonListId = lightLessonListId;
    }

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public int getRecommendLessonId() {
        return recommendLessonId;
    }

    public void setRecommendLessonId(int recommendLessonId) {
        this.recommendLessonId = recommendLessonId;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getShareSubTitle() {
        return shareSubTitle;
    }

    public void setShareSubTitle(String shareSubTitle) {
        this.shareSubTitle = shareSubTitle;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    /**
     * Returns the stored List itself, or null when nothing was set; callers that add or remove
     * items change this bean.
     */
    public List<LightLessonListDtosBean> getLightLessonListDtos() {
        return lightLessonListDtos;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setLightLessonListDtos(List<LightLessonListDtosBean> lightLessonListDtos) {
        this.lightLessonListDtos = lightLessonListDtos;
    }

    /**
     * Activity block for this lesson: an int id plus four Strings, with the price kept as text.
     */
    public static class ActivityDtoBean implements Serializable{

        private int activityId;
        private String activityName;
        private String activityUrl;
        private String commissionInfo;
        private String price;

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

        public String getCommissionInfo() {
            return commissionInfo;
        }

        public void setCommissionInfo(String commissionInfo) {
            this.commissionInfo = commissionInfo;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }



    /**
     * Groups per-user values for the lesson with its resource entries; all four values arrive
     * through setters, and nothing ties historyResourceListSeqNo to a position in
     * lightLessonResourceDtos.
     */
    public static class LightLessonGeneralDtoBean implements Serializable{

        private int historyResourceListSeqNo;
        /**
         * Int flag, not a boolean; 0 until set.
         */
        private int isBuy;
        private String riceGameIntegral;
        private List<LightLessonResourceDtosBean> lightLessonResourceDtos;

        public int getHistoryResourceListSeqNo() {
            return historyResourceListSeqNo;
        }

        public void setHistoryResourceListSeqNo(int historyResourceListSeqNo) {
            this.historyResourceListSeqNo = historyResourceListSeqNo;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public String getRiceGameIntegral() {
            return riceGameIntegral;
        }

        public void setRiceGameIntegral(String riceGameIntegral) {
            this.riceGameIntegral = riceGameIntegral;
        }

        /**
         * Returns the live list, so callers can change entries, for example by toggling isPlaying,
         * and see the change through this bean.
         */
        public List<LightLessonResourceDtosBean> getLightLessonResourceDtos() {
            return lightLessonResourceDtos;
        }

        public void setLightLessonResourceDtos(List<LightLessonResourceDtosBean> lightLessonResourceDtos) {
            this.lightLessonResourceDtos = lightLessonResourceDtos;
        }

        /**
         * Nested two levels deep, so outside code names it
         * LightCourseDetailsBean.LightLessonGeneralDtoBean.LightLessonResourceDtosBean.
         */
        public static class LightLessonResourceDtosBean implements Serializable{

            /**
             * Public field with no accessor, so it is written directly; it starts false, is not
             * transient, and so travels with the object when it is serialized.
             */
            public boolean isPlaying;
            private int lessonId;
            private int lightLessonListId;
            private String listName;
            /**
             * Int sequence number for this entry, the same int type as historyResourceListSeqNo,
             * so the two can be compared directly.
             */
            private int listSeqNo;
            private String listType;

            public int getLessonId() {
                return lessonId;
            }

            public void setLessonId(int lessonId) {
                this.lessonId = lessonId;
            }

            public int getLightLessonListId() {
                return lightLessonListId;
            }

            public void setLightLessonListId(int lightLessonListId) {
                this.lightLessonListId = lightLessonListId;
            }

            public String getListName() {
                return listName;
            }

            public void setListName(String listName) {
                this.listName = listName;
            }

            public int getListSeqNo() {
                return listSeqNo;
            }

            public void setListSeqNo(int listSeqNo) {
                this.listSeqNo = listSeqNo;
            }

            public String getListType() {
                return listType;
            }

            public void setListType(String listType) {
                this.listType = listType;
            }

        }

    }

    /**
     * Day-level block holding dates as Strings, share text, a sign-in count and a list name; the
     * date arrives twice, as currentDate and currentDateString, and the bean does not check that
     * they agree.
     */
    public static class LightLessonDailyDtoBean implements Serializable{

        /**
         * Date kept as text in whatever format the sender uses; no parsing happens here.
         */
        private String currentDate;
        private String lessonIcon;
        private String listContext;
        private String shareSubTitle;
        private String shareTitle;
        /**
         * Int counter, 0 until set.
         */
        private int signInCount;
        private String solarTerms;
        private String currentDateString;
        private String listName;


        public String getCurrentDate() {
            return currentDate;
        }

        public void setCurrentDate(String currentDate) {
            this.currentDate = currentDate;
        }

        public String getLessonIcon() {
            return lessonIcon;
        }

        public void setLessonIcon(String lessonIcon) {
            this.lessonIcon = lessonIcon;
        }

        public String getListContext() {
            return listContext;
        }

        public void setListContext(String listContext) {
            this.listContext = listContext;
        }

        public String getShareSubTitle() {
            return shareSubTitle;
        }

        public void setShareSubTitle(String shareSubTitle) {
            this.shareSubTitle = shareSubTitle;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public int getSignInCount() {
            return signInCount;
        }

        public void setSignInCount(int signInCount) {
            this.signInCount = signInCount;
        }

        public String getSolarTerms() {
            return solarTerms;
        }

        public void setSolarTerms(String solarTerms) {
            this.solarTerms = solarTerms;
        }

        public String getCurrentDateString() {
            return currentDateString;
        }

        public void setCurrentDateString(String currentDateString) {
            this.currentDateString = currentDateString;
        }

        public String getListName() {
            return listName;
        }

        public void setListName(String listName) {
            this.listName = listName;
        }
    }

}
