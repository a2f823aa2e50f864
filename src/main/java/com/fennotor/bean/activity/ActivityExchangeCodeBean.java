/*
 * Read-only set of a title, an activity name and an activity URL string, filled only through
 * deserialization; absent values stay null.
 */
package com.fennotor.bean.activity;

import java.io.Serializable;

public class ActivityExchangeCodeBean implements Serializable {

    private String title;
    private String activityName;
    private String activityUrl;

    public String getTitle() {
        return title;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityUrl() {
        return activityUrl;
    }
}
