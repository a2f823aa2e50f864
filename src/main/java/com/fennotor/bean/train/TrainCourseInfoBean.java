/*
 * One course entry in a list: picture, id, name, prices, view, more text and start and end times,
 * plus placement values type, label, goneMore, indexs and listSize. Most display fields have both
 * getter and setter, so an entry can be built by hand as well as received; more and the placement
 * values can only be written, and marketPrice can only be read.
 */
package com.fennotor.bean.train;

import java.io.Serializable;

public class TrainCourseInfoBean implements Serializable {

    private String pic;
    private long id;
    private String type;
    private String label;
    private boolean goneMore;
    private int indexs;
    private int listSize;
    private String name;
    /**
     * coursesPrice and marketPrice are strings, so any comparison between them needs parsing
     * first.
     */
    private String coursesPrice;
    private String more;
    private String view;
    /**
     * Times are stored as text with no parsing or ordering check, so endTime may be set earlier
     * than startTime.
     */
    private String startTime;
    private String endTime;
    private String marketPrice;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setGoneMore(boolean goneMore) {
        this.goneMore = goneMore;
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

    public void setName(String name) {
        this.name = name;
    }

    public String getCoursesPrice() {
        return coursesPrice;
    }

    public void setCoursesPrice(String coursesPrice) {
        this.coursesPrice = coursesPrice;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMarketPrice() {
        return marketPrice;
    }
}
