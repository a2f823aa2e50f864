package com.fennotor.bean.order;

import java.io.Serializable;

public class ResembleBean implements Serializable {

    private long totalId;
    private String totalName;
    private String money;
    private String view;
    private String startTime;
    private String endTime;
    private String totalUrl;
    private String stateName;
    private String totalAddress;
    private int matchType;
    private String businessUnion;
    private AgeListArrayBean ageListArray;
    private String distance;
    private String activityTitleName;

    public long getTotalId() {
        return totalId;
    }

    public String getTotalName() {
        return totalName;
    }

    public String getMoney() {
        return money;
    }

    public String getView() {
        return view;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTotalUrl() {
        return totalUrl;
    }

    public String getStateName() {
        return stateName;
    }

    public String getTotalAddress() {
        return totalAddress;
    }

    public int getMatchType() {
        return matchType;
    }

    public String getBusinessUnion() {
        return businessUnion;
    }

    public AgeListArrayBean getAgeListArray() {
        return ageListArray;
    }

    public String getDistance() {
        return distance;
    }

    public String getActivityTitleName() {
        return activityTitleName;
    }

    public static class AgeListArrayBean implements Serializable {
        private String start_age;
        private String end_age;

        public String getStart_age() {
            return start_age;
        }

        public String getEnd_age() {
            return end_age;
        }
    }
}
