/*
 * Course table model: one list of scheduled classes and one list of marked dates, each entry
 * keeping year, month and date as separate strings. Both lists are public and stay null until
 * assigned.
 */
package com.fennotor.bean.other;

import java.io.Serializable;
import java.util.List;

public class CourseTableBean extends BaseBaen {

    public List<ClassScheduleListBean> classScheduleList;
    public List<PointDateListBean> pointDateList;
    /**
     * The nested classes are Serializable themselves because the outer class's Serializable does
     * not cover list elements, and every element must serialize for the whole table to.
     */
    public static class ClassScheduleListBean implements Serializable {
        public int classScheduleId;
        public String year;
        public String month;
        public String date;
        public String beginTime;
        public String endTime;
        public String title;
        public String remark;
        public int uid;

        /**
         * Leaves classScheduleId, remark and uid at 0, null and 0; assign those fields directly
         * afterwards when needed.
         */
        public ClassScheduleListBean(String year, String month, String date, String beginTime, String endTime, String title) {
            this.year = year;
            this.month = month;
            this.date = date;
            this.beginTime = beginTime;
            this.endTime = endTime;
            this.title = title;
        }
    }

    public static class PointDateListBean implements Serializable {
        public String year;
        public String month;
        public String date;

        public PointDateListBean(String year, String month, String date) {
            this.year = year;
            this.month = month;
            this.date = date;
        }
    }
}
