/*
 * Holds one teacher list row. The fields type, label, goneMore, more, indexs and listSize are
 * write-only, with setters but no getters here. The fields name, mainCoursesList, openCourseCount,
 * seniority and url are read-only, with no setters.
 */
package com.fennotor.bean.train;

import java.io.Serializable;

public class TeacherListBean implements Serializable {

    private String type;
    private String label;
    private boolean goneMore;
    private String more;
    private int indexs;
    private int listSize;
    private String name;
    /**
     * The mainCoursesList field is a single string, not a list, so any splitting into separate
     * courses is left to the caller.
     */
    private String mainCoursesList;
    private int openCourseCount;
    private String seniority;
    private String url;

    public void setType(String type) {
        this.type = type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setGoneMore(boolean goneMore) {
        this.goneMore = goneMore;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public void setIndexs(int indexs) {
        this.indexs = indexs;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }

    public String getName() {
        return name;
    }

    public String getMainCoursesList() {
        return mainCoursesList;
    }

    public int getOpenCourseCount() {
        return openCourseCount;
    }

    public String getSeniority() {
        return seniority;
    }

    public String getUrl() {
        return url;
    }
}
