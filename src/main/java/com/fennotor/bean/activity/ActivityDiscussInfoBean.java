/*
 * Comment record for an activity: author details, score, text, an image list string and a nested
 * activity summary. Only the like flag, the like count and the follow flag have setters, so a
 * screen can update them in place after a like or follow action; every other field keeps its
 * deserialized value.
 */
package com.fennotor.bean.activity;

import java.io.Serializable;

public class ActivityDiscussInfoBean implements Serializable {

    /**
     * uid is a long and can hold values outside int range, unlike id.
     */
    private long uid;
    private int id;
    private int isLike;
    private int likeNum;
    private int isFollow;
    private String username;
    private float score;
    private String createTime;
    private String content;
    private ActivityDtoBean activityDto;
    private String userImage;
    private String ageSex;
    private String imageList;

    public long getUid() {
        return uid;
    }

    public int getId() {
        return id;
    }

    public int getIsLike() {
        return isLike;
    }

    /**
     * Changing isLike does not touch likeNum; the two are updated through separate setters.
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

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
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

    public ActivityDtoBean getActivityDto() {
        return activityDto;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getAgeSex() {
        return ageSex;
    }

    public String getImageList() {
        return imageList;
    }

    /**
     * Summary of the activity the comment belongs to, with name, URL and a long activityId.
     */
    public static class ActivityDtoBean implements Serializable {

        private String activityName;
        private String url;
        private long activityId;

        public String getActivityName() {
            return activityName;
        }

        public String getUrl() {
            return url;
        }

        public long getActivityId() {
            return activityId;
        }
    }
}
