/*
 * Holds shared base data for a list of per-user entries: two ids, a refresh time, the caller's own
 * count, four share fields, and a list of RankMapListBean records. Each record carries an avatar,
 * nickname, count and uid. All members only store and return values, and the outer bean keeps the
 * list by reference, so the list and its entries stay shared with whoever set them.
 */
package com.fennotor.bean.darennew;

import java.io.Serializable;
import java.util.List;

public class ShareOrderBaseDetailsBean implements Serializable{

    /**
     * The ids are int here, while GroupListDetailsBean stores activityId as long. Copying a value
     * from that class into this one needs a narrowing cast.
     */
    private int activityId;
    private int rewardId;
    private String refreshTime;
    /**
     * Text set directly by the caller. It is not derived from rankMapList, so it can differ from
     * any entry's showOrderCount.
     */
    private String selfShowOrderCount;
    private String webShareContact;
    private String webShareImage;
    private String webShareTitle;
    private String webShareUrl;
    private List<RankMapListBean> rankMapList;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getRewardId() {
        return rewardId;
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    public String getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(String refreshTime) {
        this.refreshTime = refreshTime;
    }

    public String getSelfShowOrderCount() {
        return selfShowOrderCount;
    }

    public void setSelfShowOrderCount(String selfShowOrderCount) {
        this.selfShowOrderCount = selfShowOrderCount;
    }

    public String getWebShareContact() {
        return webShareContact;
    }

    public void setWebShareContact(String webShareContact) {
        this.webShareContact = webShareContact;
    }

    public String getWebShareImage() {
        return webShareImage;
    }

    public void setWebShareImage(String webShareImage) {
        this.webShareImage = webShareImage;
    }

    public String getWebShareTitle() {
        return webShareTitle;
    }

    public void setWebShareTitle(String webShareTitle) {
        this.webShareTitle = webShareTitle;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }

    /**
     * Returns the live list. Changes to it or to its entries show up in this bean.
     */
    public List<RankMapListBean> getRankMapList() {
        return rankMapList;
    }

    public void setRankMapList(List<RankMapListBean> rankMapList) {
        this.rankMapList = rankMapList;
    }

    /**
     * A static nested class holds no reference to an outer instance, so entries can be built on
     * their own. Implementing Serializable lets the list elements serialize together with the
     * outer bean.
     */
    public static class RankMapListBean implements Serializable{

        private String avatar;
        private String nickname;
        /**
         * The count is kept as text while showUid is a long that reads 0 until set.
         */
        private String showOrderCount;
        private long showUid;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getShowOrderCount() {
            return showOrderCount;
        }

        public void setShowOrderCount(String showOrderCount) {
            this.showOrderCount = showOrderCount;
        }

        public long getShowUid() {
            return showUid;
        }

        public void setShowUid(long showUid) {
            this.showUid = showUid;
        }
    }
}
