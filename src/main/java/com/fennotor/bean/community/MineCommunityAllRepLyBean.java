/*
 * Holds one user's profile summary and a set of counters: follows, collections, fans and comments,
 * several pending and refund tallies, plus a name, an image, age-sex text, a user type and a
 * follow flag. Each field has a plain getter and setter with no checks, and no counter is computed
 * from another.
 */
package com.fennotor.bean.community;

import java.io.Serializable;

public class MineCommunityAllRepLyBean implements Serializable {

    /**
     * id is an int, while CommunityListBean keeps user and post ids as long, so passing a long id
     * in here needs a cast that drops values above 2,147,483,647.
     */
    private int id;
    private String userName;
    private String ageSex;
    private String userImage;
    /**
     * followNum, collectionNum and commentNum are int while fansNum and the later tallies are
     * long; the int ones wrap to negative if a caller adds past 2,147,483,647.
     */
    private int followNum;//关注数
    private int collectionNum; //收藏数
    /**
     * isFollow is an int flag whose values are not checked here; a bean whose setter never ran
     * reports 0.
     */
    private int isFollow;
    private String userType;
    private long fansNum;
    private long unpaidNum; //未消费数
    private long unPrizeNum; //未开奖数
    private int commentNum; // 评论数
    /**
     * noScoreCount and noUsedCount carry no range rule in this class; like every counter here,
     * they read 0 until set.
     */
    private long noScoreCount;
    private long noUsedCount;
    private long refoundSum; //退款数

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAgeSex() {
        return ageSex;
    }

    public void setAgeSex(String ageSex) {
        this.ageSex = ageSex;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public long getFansNum() {
        return fansNum;
    }

    public void setFansNum(long fansNum) {
        this.fansNum = fansNum;
    }

    public long getUnpaidNum() {
        return unpaidNum;
    }

    public void setUnpaidNum(long unpaidNum) {
        this.unpaidNum = unpaidNum;
    }

    public long getUnPrizeNum() {
        return unPrizeNum;
    }

    public void setUnPrizeNum(long unPrizeNum) {
        this.unPrizeNum = unPrizeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public long getNoScoreCount() {
        return noScoreCount;
    }

    public void setNoScoreCount(long noScoreCount) {
        this.noScoreCount = noScoreCount;
    }

    public long getNoUsedCount() {
        return noUsedCount;
    }

    public void setNoUsedCount(long noUsedCount) {
        this.noUsedCount = noUsedCount;
    }

    public long getRefoundSum() {
        return refoundSum;
    }

    public void setRefoundSum(long refoundSum) {
        this.refoundSum = refoundSum;
    }
}
