/*
 * Holds a serializable integral record: mostly getter-only display fields, a settable monthAndDay,
 * and a public isShowDate flag.
 */
package com.fennotor.bean.daren;

import java.io.Serializable;

public class DarenIntegralBean implements Serializable {

    /**
     * This flag is public and has no accessor, so code reads and writes it directly; it defaults
     * to false.
     */
    public boolean isShowDate;
    private String monthAndDay;
    private String avatar;
    private String title;
    private String time;
    private String details;
    private int expertLevel;

    public String getMonthAndDay() {
        return monthAndDay;
    }

    public void setMonthAndDay(String monthAndDay) {
        this.monthAndDay = monthAndDay;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getDetails() {
        return details;
    }

    public int getExpertLevel() {
        return expertLevel;
    }
}
