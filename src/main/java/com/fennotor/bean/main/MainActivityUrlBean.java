/*
 * Read-only link target for an activity: an image link, a type string, a target link and an int
 * id. Because activityType is a string, callers must compare it with equals rather than ==.
 */
package com.fennotor.bean.main;

import java.io.Serializable;

public class MainActivityUrlBean implements Serializable {

    private String activityImageUrl;
    private String activityType;
    private String activityUrl;
    private int activityId;

    public String getActivityImageUrl() {
        return activityImageUrl;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public int getActivityId() {
        return activityId;
    }
}
