/*
 * Describes one comment: the author's id, type and details, score, text, time, like and follow
 * state, the business and course it refers to, and an image list string. A second group of fields
 * has setters for calling code to fill in: type, parentNeTypes, label, goneMore, more, indexs and
 * listSize. isFollow, isLike and likeNum also have setters, so those values can change after the
 * bean is filled.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class CommentListBean implements Serializable {

    private int id;
    private int isFollow;
    private String type;
    private String parentNeTypes;
    private String label;
    private boolean goneMore;
    private String more;
    private int indexs;
    private int listSize;
    /**
     * A long, unlike the int id, so user ids past the int range fit.
     */
    private long uid;
    private int userType;
    private int isLike;
    private int likeNum;
    private String username;
    /**
     * A float, so fractional scores such as 4.5 fit.
     */
    private float score;
    private String createTime;
    private String content;
    private String businessUrl;
    private String businessName;
    private String coursesUrl;
    private String coursesName;
    private String userImage;
    private long coursesId;
    private String ageSex;
    /**
     * A single string rather than an array, so any split into separate images happens outside this
     * class.
     */
    private String imageList;

    public int getId() {
        return id;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setParentNeTypes(String parentNeTypes) {
        this.parentNeTypes = parentNeTypes;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isGoneMore() {
        return goneMore;
    }

    public void setGoneMore(boolean goneMore) {
        this.goneMore = goneMore;
    }

    public String getMore() {
        return more;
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

    public long getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }

    public int getIsLike() {
        return isLike;
    }

    /**
     * Setting isLike does not change likeNum, so code that toggles a like must update both.
     */
    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getUsername() {
        return username;
    }

    public float getScore() {
        return score;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getBusinessUrl() {
        return businessUrl;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getCoursesUrl() {
        return coursesUrl;
    }

    public String getCoursesName() {
        return coursesName;
    }

    public String getUserImage() {
        return userImage;
    }

    public long getCoursesId() {
        return coursesId;
    }

    public String getAgeSex() {
        return ageSex;
    }

    public String getImageList() {
        return imageList;
    }
}
