/*
 * Read-only record for one course order entry. It holds names, times, address, showInfo and
 * statusName as strings, plus int oldMoney, status and isSevenDay. No setters exist, so every
 * field keeps its Java default unless reflection fills it.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class OrgCourseListBean implements Serializable {

    private String coursesUrl;
    private String coursesName;
    private String downOrderTime;
    private String coursesEndTime;
    private String address;
    private int oldMoney;
    private String showInfo;
    private String statusName;
    private int status;
    /**
     * The isSevenDay field is an int rather than a boolean, so callers compare it against specific
     * values themselves.
     */
    private int isSevenDay;

    public String getCoursesUrl() {
        return coursesUrl;
    }

    public String getCoursesName() {
        return coursesName;
    }

    public String getDownOrderTime() {
        return downOrderTime;
    }

    public String getCoursesEndTime() {
        return coursesEndTime;
    }

    public String getAddress() {
        return address;
    }

    public int getOldMoney() {
        return oldMoney;
    }

    public String getShowInfo() {
        return showInfo;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getStatus() {
        return status;
    }

    public int getIsSevenDay() {
        return isSevenDay;
    }
}
