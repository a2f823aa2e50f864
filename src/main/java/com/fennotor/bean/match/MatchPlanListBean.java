/*
 * Read-only row for a booked plan: item, date, start and end time, bookable time, site and a state
 * description, all held as strings. Because every field is text, sorting by date or time compares
 * strings unless callers parse them first.
 */
package com.fennotor.bean.match;

import java.io.Serializable;

public class MatchPlanListBean implements Serializable {

    private String itemName;
    private String matchDate;
    private String timeStart;
    private String timeEnd;
    private String bookableTime;
    private String siteName;
    private String appointmentStateDesc;

    public String getItemName() {
        return itemName;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public String getBookableTime() {
        return bookableTime;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getAppointmentStateDesc() {
        return appointmentStateDesc;
    }
}
