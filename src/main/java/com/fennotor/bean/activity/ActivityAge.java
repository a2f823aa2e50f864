/*
 * Holds an activity's age range as two strings, start and end; being text, they must be parsed to
 * numbers before an age can be checked against them.
 */
package com.fennotor.bean.activity;

import java.io.Serializable;

public class ActivityAge implements Serializable {

    /**
     * end_age : 20
     * start_age : 19
     */

    private String end_age;
    private String start_age;

    public String getEnd_age() {
        return end_age;
    }

    public void setEnd_age(String end_age) {
        this.end_age = end_age;
    }

    public String getStart_age() {
        return start_age;
    }

    public void setStart_age(String start_age) {
        this.start_age = start_age;
    }
}
