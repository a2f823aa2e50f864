/*
 * Describes one list item: its id, name, image, price, title, view text, start and end times,
 * state label, address, distance, two int codes and an age range held in AgeListArrayBean. All
 * fields have getters only and are filled from outside the class.
 */
package com.fennotor.bean.order;

import java.io.Serializable;

public class ResembleBean implements Serializable {

    private String totalUrl;
    private int totalId;
    private String totalName;
    /**
     * Money and distance are strings and are shown as received, so sorting by either needs parsing
     * first.
     */
    private String money;
    private String activityTitleName;
    private String view;
    private String startTime;
    private String endTime;
    private String stateName;
    private String totalAddress;
    private int matchType;
    private int businessUnion;
    private AgeListArrayBean ageListArray;
    private String distance;

    public String getTotalUrl() {
        return totalUrl;
    }

    public int getTotalId() {
        return totalId;
    }

    public String getTotalName() {
        return totalName;
    }

    public String getMoney() {
        return money;
    }

    public String getActivityTitleName() {
        return activityTitleName;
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

    public String getStateName() {
        return stateName;
    }

    public String getTotalAddress() {
        return totalAddress;
    }

    public int getMatchType() {
        return matchType;
    }

    public int getBusinessUnion() {
        return businessUnion;
    }

    public AgeListArrayBean getAgeListArray() {
        return ageListArray;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Must stay Serializable because the outer bean holds one in a field.
     */
    public static class AgeListArrayBean implements Serializable {

        /**
         * Both ages are strings, so numeric comparison needs parsing first.
         */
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
