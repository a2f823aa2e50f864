/*
 * Holds a serializable comment record: author and content fields, like and reply counts, and a
 * group of social* fields, all read through getters.
 */
package com.fennotor.bean.community;

import java.io.Serializable;

public class CommunityCommentListBean implements Serializable {

    /**
     * id is an int, while userId and socialId are longs. Ids taken from this bean need widening or
     * narrowing before they can be mixed.
     */
    private int id;
    private long userId;
    private int likeNum;
    private String userName;
    private String createAt;
    private String content;
    private String socialTitle;
    private String socialUserName;
    private String socialUrl;
    private String userImage;
    private String socialType;
    private long socialId;
    private int replyCount;

    public int getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public int getLikeNum() {
        return likeNum;
    }

    /**
     * likeNum is the only field with a setter. It accepts any int, including negatives, with no
     * check.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getContent() {
        return content;
    }

    public String getSocialTitle() {
        return socialTitle;
    }

    public String getSocialUserName() {
        return socialUserName;
    }

    public String getSocialUrl() {
        return socialUrl;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getSocialType() {
        return socialType;
    }

    public long getSocialId() {
        return socialId;
    }

    public int getReplyCount() {
        return replyCount;
    }
}
