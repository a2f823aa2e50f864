/*
 * Title row data for a course: name and shortName are readable and writable, while
 * coursesRepurchaseTime, type, indexs and listSize can only be set. No field is derived from
 * another and no setter validates its input.
 */
package com.fennotor.bean.train;

import java.io.Serializable;

public class TrainCourseDetailTitleBean implements Serializable {

    /**
     * Stored as a plain int with no unit conversion.
     */
    private int coursesRepurchaseTime;
    private String name;
    private String shortName;
    private String type;
    private int indexs;
    private int listSize;

    public void setCoursesRepurchaseTime(int coursesRepurchaseTime) {
        this.coursesRepurchaseTime = coursesRepurchaseTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIndexs(int indexs) {
        this.indexs = indexs;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }
}
