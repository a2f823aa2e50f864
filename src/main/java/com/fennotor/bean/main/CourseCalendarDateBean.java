/*
 * One calendar day entry. title and subtitle are read-only, while week, position, date and date
 * details are filled in through setters.
 */
package com.fennotor.bean.main;

import java.io.Serializable;

public class CourseCalendarDateBean implements Serializable {

    private String title;
    private String week;
    private String subtitle;
    /**
     * position, date and dateDetails have setters but no getters, so nothing in this class reads
     * them back.
     */
    private int position;
    private String date;
    private String dateDetails;

    public String getTitle() {
        return title;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateDetails(String dateDetails) {
        this.dateDetails = dateDetails;
    }
}
