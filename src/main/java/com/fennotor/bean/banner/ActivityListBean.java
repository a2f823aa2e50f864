/*
 * Read-only banner item for an activity: id, cover path, name, address, time strings, integer
 * money, a type description, integer flags and a nested summary holding distance and an age range.
 * Its simple name matches the ActivityListBean in the activity package, so imports must choose the
 * right one. There are no setters; deserialization fills every field.
 */
package com.fennotor.bean.banner;

import java.io.Serializable;

public class ActivityListBean implements Serializable {

    private long activityId;
    private String coverPath;
    private String activityName;
    private String addr;
    private String startTime;
    private String endTime;
    /**
     * money is an int here, whereas the activity package's list bean stores a double.
     */
    private int money;
    private String totalTypeDesc;
    private ActivityDtoBean activityDto;
    private int union;
    private int cooperationShow;
    private int indexs;

    public long getActivityId() {
        return activityId;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getAddr() {
        return addr;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getMoney() {
        return money;
    }

    public String getTotalTypeDesc() {
        return totalTypeDesc;
    }

    public ActivityDtoBean getActivityDto() {
        return activityDto;
    }

    public int getUnion() {
        return union;
    }

    public int getCooperationShow() {
        return cooperationShow;
    }

    public int getIndexs() {
        return indexs;
    }

    public static class ActivityDtoBean implements Serializable {

        private String activityDistance;
        private AgeListArrayBean ageListArray;

        public String getActivityDistance() {
            return activityDistance;
        }

        public AgeListArrayBean getAgeListArray() {
            return ageListArray;
        }

        public static class AgeListArrayBean implements Serializable {

            /**
             * The age bounds are strings whose names match the keys start_age and end_age exactly;
             * callers parse them when they need numbers.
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
}
