/*
 * Describes one user in a follow or fan list, with display details and a follow flag.
 */
package com.fennotor.bean.my;

import java.io.Serializable;

public class FollowFansBean implements Serializable {

    private String userType;
    private long uid;
    private int isFollow;
    private String nickName;
    private String ageDesc;
    private String desc;
    private String userImage;

    public String getUserType() {
        return userType;
    }

    public long getUid() {
        return uid;
    }

    public int getIsFollow() {
        return isFollow;
    }

    /**
     * This is the only setter, so isFollow is the one field that can change after the bean is
     * filled, for example to update the follow state in place.
     */
    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAgeDesc() {
        return ageDesc;
    }

    public String getDesc() {
        return desc;
    }

    public String getUserImage() {
        return userImage;
    }
}
