/*
 * Describes the business behind a course: id, coordinates, image path, name, score, address,
 * funsCount and isFocues, plus write-only placement values type, label, goneMore, indexs and
 * listSize. id, lat and lng are readable and writable; the other display fields are read-only.
 */
package com.fennotor.bean.train;

import java.io.Serializable;

public class TrainCourseBusinessBean implements Serializable {

    private long id;
    private String type;
    private String label;
    private boolean goneMore;
    private int indexs;
    private int listSize;
    /**
     * Coordinates are kept as strings, so callers must parse them before any math; a null or empty
     * value has no number behind it.
     */
    private String lat;
    private String lng;
    private String path;
    private String name;
    private int businessUnion;
    /**
     * The float score is returned as stored, with no rounding or range check.
     */
    private float score;
    private String addr;
    private int funsCount;
    private int isFocues;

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

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public int getBusinessUnion() {
        return businessUnion;
    }

    public float getScore() {
        return score;
    }

    public String getAddr() {
        return addr;
    }

    public int getFunsCount() {
        return funsCount;
    }

    public int getIsFocues() {
        return isFocues;
    }
}
