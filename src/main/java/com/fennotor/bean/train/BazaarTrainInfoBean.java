/*
 * Holds the detail data of one business as plain fields, each with a getter and a setter. The
 * fields cover identity and contact strings, a score and counters, location strings, and lists of
 * courses, coupons, comments, banners, teachers, activities, matches and related businesses.
 * Nothing is computed: each getter returns the stored value or reference and each setter replaces
 * it. Callers therefore read and change the same list and array objects the bean holds. Every list
 * except the comment list starts as null until its setter runs, so a reader needs a null check
 * before iterating.
 */
package com.fennotor.bean.train;

import com.fennotor.bean.activity.ActivityListBean;
import com.fennotor.bean.game.GameSignListBean;
import com.fennotor.bean.other.BaseBaen;
import com.fennotor.bean.other.CommentListBean;
import com.fennotor.bean.other.RedPacketInfoList;

import java.util.ArrayList;
import java.util.List;

public class BazaarTrainInfoBean extends BaseBaen {

    private long id;
    private String name;
    private String pic;
    /**
     * Stored as a float, so a value such as 4.5 is kept as given; rounding or formatting for
     * display is left to the caller.
     */
    private float score;
    private String addr;
    private String desc;
    private int businessUnion;
    private int funsCount;
    private int businessType;
    private String tel;
    /**
     * Capitalized unlike the other fields; its setter assigns it without this because the
     * parameter name customerPhone differs only in case.
     */
    private String CustomerPhone;

    private String from; //来源

    private List<TrainCourseInfoBean> experienceCourseList;
    private List<TrainCourseInfoBean> mealCourseList;
    private List<RedPacketInfoList> businessDetailsCouponDto;
    /**
     * The only list given a starting value, a fresh empty ArrayList, so
     * getBusinessDetailsCoursesSocre returns an empty list rather than null on a new bean.
     */
    private List<CommentListBean> businessDetailsCoursesSocre = new ArrayList<>();
    private List<TrainBusinessDetailBannerBean> businessBannerDtos;
    private List<TrainCourseInfoBean> normalCourseList;
    private List<TeacherListBean> businessDetailsTeacherDto;
    private List<ActivityListBean> activityDtos;
    private List<GameSignListBean> matchDtos;
    /**
     * Held apart from the int isConllect below; no code here derives one from the other, so
     * setting one leaves the other as it was.
     */
    private String isConllectString;
    private int isConllect;
    private int isFocues;
    /**
     * Elements are boxed Integer, so an entry may be null, and unboxing such an entry to int
     * throws NullPointerException.
     */
    private Integer[] cateGoryIds;
    private String regionName;
    /**
     * lat and lng are kept as strings; a caller needing numbers must parse them, and
     * Double.parseDouble throws on null or non-numeric text.
     */
    private String lat;
    private String lng;
    /**
     * businessDtoList and businessActivityList share the element type TrainFriendsLikeBean but are
     * separate lists with separate accessors, so filling one leaves the other null.
     */
    private List<TrainFriendsLikeBean> businessDtoList;
    private List<TrainFriendsLikeBean> businessActivityList;
    /**
     * Primitive int, so it reads 0 when never set rather than null.
     */
    private int isCouponCode;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getBusinessUnion() {
        return businessUnion;
    }

    public void setBusinessUnion(int businessUnion) {
        this.businessUnion = businessUnion;
    }

    public int getFunsCount() {
        return funsCount;
    }

    public void setFunsCount(int funsCount) {
        this.funsCount = funsCount;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        CustomerPhone = customerPhone;
    }

    /**
     * Returns the held list itself, not a copy, so adding to or clearing the result changes this
     * bean's contents.
     */
    public List<TrainCourseInfoBean> getExperienceCourseList() {
        return experienceCourseList;
    }

    public void setExperienceCourseList(List<TrainCourseInfoBean> experienceCourseList) {
        this.experienceCourseList = experienceCourseList;
    }

    public List<TrainCourseInfoBean> getMealCourseList() {
        return mealCourseList;
    }

    public void setMealCourseList(List<TrainCourseInfoBean> mealCourseList) {
        this.mealCourseList = mealCourseList;
    }

    public List<RedPacketInfoList> getBusinessDetailsCouponDto() {
        return businessDetailsCouponDto;
    }

    public void setBusinessDetailsCouponDto(List<RedPacketInfoList> businessDetailsCouponDto) {
        this.businessDetailsCouponDto = businessDetailsCouponDto;
    }

    /**
     * Non-null on a new bean because of the field initializer, but it returns null after
     * setBusinessDetailsCoursesSocre(null).
     */
    public List<CommentListBean> getBusinessDetailsCoursesSocre() {
        return businessDetailsCoursesSocre;
    }

    /**
     * Replaces the initial empty list with the given reference as is, including null.
     */
    public void setBusinessDetailsCoursesSocre(List<CommentListBean> businessDetailsCoursesSocre) {
        this.businessDetailsCoursesSocre = businessDetailsCoursesSocre;
    }

    public List<TrainBusinessDetailBannerBean> getBusinessBannerDtos() {
        return businessBannerDtos;
    }

    public void setBusinessBannerDtos(List<TrainBusinessDetailBannerBean> businessBannerDtos) {
        this.businessBannerDtos = businessBannerDtos;
    }

    public List<TrainCourseInfoBean> getNormalCourseList() {
        return normalCourseList;
    }

    public void setNormalCourseList(List<TrainCourseInfoBean> normalCourseList) {
        this.normalCourseList = normalCourseList;
    }

    public List<TeacherListBean> getBusinessDetailsTeacherDto() {
        return businessDetailsTeacherDto;
    }

    public void setBusinessDetailsTeacherDto(List<TeacherListBean> businessDetailsTeacherDto) {
        this.businessDetailsTeacherDto = businessDetailsTeacherDto;
    }

    public List<ActivityListBean> getActivityDtos() {
        return activityDtos;
    }

    public void setActivityDtos(List<ActivityListBean> activityDtos) {
        this.activityDtos = activityDtos;
    }

    public List<GameSignListBean> getMatchDtos() {
        return matchDtos;
    }

    public void setMatchDtos(List<GameSignListBean> matchDtos) {
        this.matchDtos = matchDtos;
    }
    public String getIsConllectString() {
        return isConllectString;
    }

    public void setIsConllectString(String isConllectString) {
        this.isConllectString = isConllectString;
    }

    public int getIsConllect() {
        return isConllect;
    }

    public void setIsConllect(int isConllect) {
        this.isConllect = isConllect;
    }

    public int getIsFocues() {
        return isFocues;
    }

    public void setIsFocues(int isFocues) {
        this.isFocues = isFocues;
    }

    /**
     * Returns the array itself, so writing an element through the result changes the bean's data.
     */
    public Integer[] getCateGoryIds() {
        return cateGoryIds;
    }

    public void setCateGoryIds(Integer[] cateGoryIds) {
        this.cateGoryIds = cateGoryIds;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public List<TrainFriendsLikeBean> getBusinessDtoList() {
        return businessDtoList;
    }

    public void setBusinessDtoList(List<TrainFriendsLikeBean> businessDtoList) {
        this.businessDtoList = businessDtoList;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public List<TrainFriendsLikeBean> getBusinessActivityList() {
        return businessActivityList;
    }

    public void setBusinessActivityList(List<TrainFriendsLikeBean> businessActivityList) {
        this.businessActivityList = businessActivityList;
    }

    public int getIsCouponCode() {
        return isCouponCode;
    }

    public void setIsCouponCode(int isCouponCode) {
        this.isCouponCode = isCouponCode;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
