package com.fennotor.bean.train;

import com.fennotor.bean.other.CommentListBean;

import java.io.Serializable;
import java.util.List;

public class TrainCourseDetailBean implements Serializable {

    private TrainCourseBusinessBean businessCoursesDetailsBusinessDto;
    private int isConllect;
    private List<BusinessCoursesPicListDtosBean> businessCoursesPicDtos;
    private List<CommentListBean> businessCoursesDetailsSocreDtos;
    private List<TrainCourseInfoBean> businessCoursesListDtos;
    private int urlWidth;
    private int urlHeight;
    private String isCouponCode;
    private String activityCommisionUserDtos;
    private int coursesRepurchaseTime;
    private String name;
    private String shortName;
    private String coursesPrice;
    private String marketPrice;
    private long id;
    private String pics;
    private String startTime;
    private String entTime;
    private String limitNumber;
    private String enterNumber;
    private String unionNumber;
    private String numberOf;
    private String ruleTip;
    private String services;
    private String tips;
    private String lat;
    private String lng;
    private int isEnd;
    private String webView;
    private String desc;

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

    public String getIsCouponCode() {
        return isCouponCode;
    }

    public String getActivityCommisionUserDtos() {
        return activityCommisionUserDtos;
    }

    public int getCoursesRepurchaseTime() {
        return coursesRepurchaseTime;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getCoursesPrice() {
        return coursesPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPics() {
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
