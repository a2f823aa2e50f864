/*
 * Describes one lesson entry in a list: display strings, a state, counts, three ids and an
 * optional activity, all set and read through plain accessors with no checks. It is the element
 * type of the section lists in LightLessonListBean and of the lesson list in
 * LightCourseDetailsBean. Strings start as null and the ints and longs as 0.
 */
package com.fennotor.bean.courselist;

import java.io.Serializable;

public class LightLessonListDtosBean implements Serializable{

    /**
     * Commission text is held both here and inside activityDto, and nothing keeps the two equal.
     */
    private String commissionInfo;
    private String contextType;
    private String faceL;
    private String faceV;
    private String lessonName;
    private String lessonType;
    private String lessonTypeInfo;
    private String player;
    /**
     * Price stays a String here, as in LightCourseDetailsBean, so callers parse it themselves and
     * must allow for null.
     */
    private String salePrice;
    /**
     * String state whose values the bean does not constrain; compare it with equals, not ==.
     */
    private String state;
    private String supplierIcon;
    private String topicType;
    /**
     * This is the ActivityDtoBean declared at the end of this class, not
     * LightCourseDetailsBean.ActivityDtoBean; the two share fields but are separate types.
     */
    private ActivityDtoBean activityDto;
    private int historyCount;
    /**
     * Counters are int and stay 0 until set.
     */
    private int shareCount;
    /**
     * Int code held as received; the bean gives its values no meaning.
     */
    private int totalType;

    /**
     * The three ids are long here but int in LightCourseDetailsBean and LightLessonVideoUrlBean,
     * so passing one there needs a cast that loses values outside the int range; 0 is the value
     * before any setter runs.
     */
    private long lightLessonId;
    private long recommendLessonId;
    private long lightLessonListId;

    /**
     * Returns the long id; callers that store it in an int must check the range first.
     */
    public long getLightLessonId() {
        return lightLessonId;
    }

    public void setLightLessonId(long lightLessonId) {
        this.lightLessonId = lightLessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getFaceV() {
        return faceV;
    }

    public void setFaceV(String faceV) {
        this.faceV = faceV;
    }

    public String getFaceL() {
        return faceL;
    }

    public void setFaceL(String faceL) {
        this.faceL = faceL;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public String getContextType() {
        return contextType;
    }

    public void setContextType(String contextType) {
        this.contextType = contextType;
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

    public int getHistoryCount() {
        return historyCount;
    }

    public void setHistoryCount(int historyCount) {
        this.historyCount = historyCount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSupplierIcon() {
        return supplierIcon;
    }

    public void setSupplierIcon(String supplierIcon) {
        this.supplierIcon = supplierIcon;
    }

    public long getRecommendLessonId() {
        return recommendLessonId;
    }

    public void setRecommendLessonId(long recommendLessonId) {
        this.recommendLessonId = recommendLessonId;
    }

    public ActivityDtoBean getActivityDto() {
        return activityDto;
    }

    public void setActivityDto(ActivityDtoBean activityDto) {
        this.activityDto = activityDto;
    }

    public long getLightLessonListId() {
        return lightLessonListId;
    }

    public void setLightLessonListId(long lightLessonListId) {
        this.lightLessonListId = lightLessonListId;
    }

    public String getCommissionInfo() {
        return commissionInfo;
    }

    public void setCommissionInfo(String commissionInfo) {
        this.commissionInfo = commissionInfo;
    }

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public int getTotalType() {
        return totalType;
    }

    public void setTotalType(int totalType) {
        this.totalType = totalType;
    }

    /**
     * Holds the same five values as LightCourseDetailsBean.ActivityDtoBean, in a different field
     * order that has no effect on the accessors; converting between the two means copying each
     * field.
     */
    public static class ActivityDtoBean implements Serializable{

        private int activityId;
        private String activityName;
        private String activityUrl;
        /**
         * Price as text, kept apart from the outer salePrice; the bean does not relate the two.
         */
        private String price;
        private String commissionInfo;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCommissionInfo() {
            return commissionInfo;
        }

        public void setCommissionInfo(String commissionInfo) {
            this.commissionInfo = commissionInfo;
        }
    }
}
