/*
 * Read-only detail for one activity: name and id, a business summary, location as latitude and
 * longitude strings, images with their size, time strings, enrolment counts, a price list,
 * cooperation and union fields, introduction text, comments and an age range. After parsing, only
 * the nested business's isFocues can be changed. Nested lists and objects come straight from
 * deserialization and are null when absent.
 */
package com.fennotor.bean.activity;

import java.io.Serializable;
import java.util.List;

public class ActivityListDetailBean implements Serializable {

    private String activityName;
    private long activityId;
    private BusinessDtoBean businessDto;
    private String address;
    /**
     * The coordinates are strings, so callers must convert them to numbers and handle null before
     * using them.
     */
    private String lat;
    private String lng;
    private int refundDay;
    private List<String> pics;
    /**
     * urlHeight and urlWidth are integers that give an aspect ratio, for example 400 / 800 = 0.5;
     * both are zero when missing, so division needs a guard.
     */
    private int urlHeight;
    private int urlWidth;
    private String view;
    private String share;
    private String startTime;
    private String endTime;
    private String openTime;
    private int enterNum;
    private int allowNum;
    /**
     * Price rows reuse ActivityMoneyListBean.
     */
    private List<ActivityMoneyListBean> activityMoneyListDtoList;
    private int cooperationShow;
    private String cooperationIntroduction;
    private int businessUnion;
    private String webView;
    private String introduction;
    private int discussCount;
    /**
     * Comment entries reuse ActivityDiscussInfoBean, so its like and follow setters also work on
     * these items.
     */
    private List<ActivityDiscussInfoBean> discussDtoList;
    private int isCollect;
    /**
     * The age range is typed as ActivityAge, which is a different type from the age types used by
     * the list beans.
     */
    private ActivityAge ageListArray;
    private int isEnd;
    private int unionAllowNum;

    public String getActivityName() {
        return activityName;
    }

    public long getActivityId() {
        return activityId;
    }

    public BusinessDtoBean getBusinessDto() {
        return businessDto;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getRefundDay() {
        return refundDay;
    }

    public List<String> getPics() {
        return pics;
    }

    public int getUrlHeight() {
        return urlHeight;
    }

    public int getUrlWidth() {
        return urlWidth;
    }

    public String getView() {
        return view;
    }

    public String getShare() {
        return share;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getOpenTime() {
        return openTime;
    }

    public int getEnterNum() {
        return enterNum;
    }

    public int getAllowNum() {
        return allowNum;
    }

    public List<ActivityMoneyListBean> getActivityMoneyListDtoList() {
        return activityMoneyListDtoList;
    }

    public int getCooperationShow() {
        return cooperationShow;
    }

    public String getCooperationIntroduction() {
        return cooperationIntroduction;
    }

    public int getBusinessUnion() {
        return businessUnion;
    }

    public String getWebView() {
        return webView;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getDiscussCount() {
        return discussCount;
    }

    public List<ActivityDiscussInfoBean> getDiscussDtoList() {
        return discussDtoList;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public ActivityAge getAgeListArray() {
        return ageListArray;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public int getUnionAllowNum() {
        return unionAllowNum;
    }

    /**
     * Nested business summary; businessId is a long, and isFocues has the only setter in this
     * bean, so the focus state can change after parsing.
     */
    public static class BusinessDtoBean implements Serializable {

        private long businessId;
        private int isFocues;
        private String name;
        private String url;
        private String introduction;

        public long getBusinessId() {
            return businessId;
        }

        public int getIsFocues() {
            return isFocues;
        }

        public void setIsFocues(int isFocues) {
            this.isFocues = isFocues;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
