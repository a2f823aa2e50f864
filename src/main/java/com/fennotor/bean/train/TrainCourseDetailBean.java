/*
 * Aggregate for one course detail: the course's own fields, the offering business as a
 * TrainCourseBusinessBean, a picture list, score entries as CommentListBean, related courses as
 * TrainCourseInfoBean and commission users typed by a nested class of KoiDetailsBean. Only id,
 * businessCoursesDetailsBusinessDto and isConllect have setters, so those three are the values a
 * caller can change on an existing instance. The nested BusinessCoursesPicListDtosBean keeps its
 * own urlWidth and urlHeight per picture, separate from the outer pair.
 */
package com.fennotor.bean.train;

import com.fennotor.bean.koi.KoiDetailsBean;
import com.fennotor.bean.other.CommentListBean;

import java.io.Serializable;
import java.util.List;

public class TrainCourseDetailBean implements Serializable {

    private String name;
    private long id;
    /**
     * Held by reference; the setter replaces the whole business object and does not copy it.
     */
    private TrainCourseBusinessBean businessCoursesDetailsBusinessDto;
    /**
     * A flag stored as an int rather than a boolean, so whatever number arrives is kept as is;
     * this class gives no meaning to particular values.
     */
    private int isConllect;
    /**
     * Each list getter returns null when the field was never filled, so callers should check
     * before iterating.
     */
    private List<BusinessCoursesPicListDtosBean> businessCoursesPicDtos;
    private List<CommentListBean> businessCoursesDetailsSocreDtos;
    private List<TrainCourseInfoBean> businessCoursesListDtos;
    private int urlWidth;
    private int urlHeight;
    private int isCouponCode;
    private List<KoiDetailsBean.ActivityCommisionUserDtos> activityCommisionUserDtos;
    private int coursesRepurchaseTime;
    private String shortName;
    /**
     * Prices are strings, so no arithmetic or formatting happens in this class.
     */
    private String coursesPrice;
    private String numberOf;
    private String ruleTip;
    private String services;
    private String tips;
    private String marketPrice;
    /**
     * getPics returns this array itself, so a change made through the returned array shows up in
     * this object.
     */
    private String[] pics;
    private String startTime;
    private String entTime;
    private String limitNumber;
    private String enterNumber;
    private String unionNumber;
    /**
     * Coordinates as strings, in the same form as in TrainCourseBusinessBean.
     */
    private String lat;
    private String lng;
    private int isEnd;
    private String webView;
    private String desc;

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public TrainCourseBusinessBean getBusinessCoursesDetailsBusinessDto() {
        return businessCoursesDetailsBusinessDto;
    }

    public void setBusinessCoursesDetailsBusinessDto(TrainCourseBusinessBean businessCoursesDetailsBusinessDto) {
        this.businessCoursesDetailsBusinessDto = businessCoursesDetailsBusinessDto;
    }

    public int getIsConllect() {
        return isConllect;
    }

    public void setIsConllect(int isConllect) {
        this.isConllect = isConllect;
    }

    public List<BusinessCoursesPicListDtosBean> getBusinessCoursesPicDtos() {
        return businessCoursesPicDtos;
    }

    public List<CommentListBean> getBusinessCoursesDetailsSocreDtos() {
        return businessCoursesDetailsSocreDtos;
    }

    public List<TrainCourseInfoBean> getBusinessCoursesListDtos() {
        return businessCoursesListDtos;
    }

    public int getUrlWidth() {
        return urlWidth;
    }

    public int getUrlHeight() {
        return urlHeight;
    }

    public int getIsCouponCode() {
        return isCouponCode;
    }

    public List<KoiDetailsBean.ActivityCommisionUserDtos> getActivityCommisionUserDtos() {
        return activityCommisionUserDtos;
    }

    public int getCoursesRepurchaseTime() {
        return coursesRepurchaseTime;
    }

    public String getShortName() {
        return shortName;
    }

    public String getCoursesPrice() {
        return coursesPrice;
    }

    public String getNumberOf() {
        return numberOf;
    }

    public String getRuleTip() {
        return ruleTip;
    }

    public String getServices() {
        return services;
    }

    public String getTips() {
        return tips;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String[] getPics() {
        return pics;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEntTime() {
        return entTime;
    }

    public String getLimitNumber() {
        return limitNumber;
    }

    public String getEnterNumber() {
        return enterNumber;
    }

    public String getUnionNumber() {
        return unionNumber;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public String getWebView() {
        return webView;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * One picture entry: pic can only be read, while urlWidth and urlHeight have setters but no
     * getters here.
     */
    public static class BusinessCoursesPicListDtosBean implements Serializable {

        private String pic;
        private int urlWidth;
        private int urlHeight;

        public String getPic() {
            return pic;
        }

        public void setUrlWidth(int urlWidth) {
            this.urlWidth = urlWidth;
        }

        public void setUrlHeight(int urlHeight) {
            this.urlHeight = urlHeight;
        }
    }
}
