/*
 * Read-only enrollment data: child and parent counts, an id, a title and a list of season beans.
 * It has only getters, so everything is set by deserialization, and an absent list stays null.
 */
package com.fennotor.bean.activity;

import java.io.Serializable;
import java.util.List;

public class ActivityEnrollMoneyBean implements Serializable {

    private int childCount;
    private int parentCount;
    private int id;
    private List<ActivityEnrollSeasonBean> activitySeasonList;
    private String title;

    public int getChildCount() {
        return childCount;
    }

    public int getParentCount() {
        return parentCount;
    }

    public int getId() {
        return id;
    }

    public List<ActivityEnrollSeasonBean> getActivitySeasonList() {
        return activitySeasonList;
    }

    public String getTitle() {
        return title;
    }
}
