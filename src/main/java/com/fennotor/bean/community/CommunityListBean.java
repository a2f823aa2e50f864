/*
 * Holds one community post as shown in a list: the author, text and place fields, counters, flags,
 * topic and picture lists, and an optional nested retweet held in CommunityRetWeetBean. It
 * implements MultiItemEntity, so a BaseMultiItemQuickAdapter from the same library can call
 * getItemType to pick a layout for each row. It is also Serializable, so a post can be passed
 * whole. Every accessor reads or writes its field directly, with no checks or copies, and no field
 * is derived from another; itemType in particular is set from outside, not worked out from
 * socialType.
 */
package com.fennotor.bean.community;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java computes one from the class's shape, so adding, removing
 * or retyping a field changes it and copies serialized before the change no longer read back.
 */
public class CommunityListBean implements Serializable, MultiItemEntity {

    private long id;
    private long userId;
    private String userName;
    private String userImage;
    private String ageSex;
    /**
     * browseNum is text, while the retweet, like, comment and favourite counters below are long,
     * so code that does arithmetic on it must parse it first.
     */
    private String browseNum;
    private String title;
    private String createAt;
    private int isFollow;
    private String landmark;
    private String businessName;
    private String totalName;
    private String totalUrl;
    private String socialType;
    /**
     * Counters are long; a bean whose setters never ran reports 0, which looks the same as a real
     * zero count.
     */
    private long retweetNum;
    private long likeNum;
    private long commentNum;
    private long favouriteNum;
    /**
     * reweetId is an int, while CommunityRetWeetBean keeps retWeetId as a long, so moving a value
     * from there to here needs a narrowing cast that loses anything above 2,147,483,647.
     */
    private int reweetId;
    private String userType;
    private int businessUnion;
    /**
     * Null until set; the nested bean keeps its own counters as Strings, not as the longs used on
     * this class.
     */
    private CommunityRetWeetBean retWeetSocialDto;// 转发详情
    /**
     * Both lists are stored and handed back by reference, so a change made through a returned list
     * shows in this bean; for the whole bean to serialize, the list objects and their elements
     * must be Serializable too.
     */
    private List<CommunityTopicListBean> socialTopicListDtos;
    private List<CommunityResourcesListBean> socialListResourcesPicDtos;

    private int isLike; // 1 赞过 0 没赞过
    /**
     * Stays 0 unless setItemType runs, and the adapter then looks up the layout for type 0.
     */
    private int itemType;
    private String regionName;  // 地区
    private int isBigV; // 是否是大V
    private String isNewVersion;
    private String source;

    private int isFaourite;// 0 ：没收藏 1：已经收藏

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getIsFaourite() {
        return isFaourite;
    }

    public void setIsFaourite(int isFaourite) {
        this.isFaourite = isFaourite;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getAgeSex() {
        return ageSex;
    }

    public void setAgeSex(String ageSex) {
        this.ageSex = ageSex;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getTotalName() {
        return totalName;
    }

    public void setTotalName(String totalName) {
        this.totalName = totalName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getTotalUrl() {
        return totalUrl;
    }

    public void setTotalUrl(String totalUrl) {
        this.totalUrl = totalUrl;
    }

    public String getSocialType() {
        return socialType;
    }

    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    public long getRetweetNum() {
        return retweetNum;
    }

    public void setRetweetNum(long retweetNum) {
        this.retweetNum = retweetNum;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    public long getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(long commentNum) {
        this.commentNum = commentNum;
    }

    public long getFavouriteNum() {
        return favouriteNum;
    }

    public void setFavouriteNum(long favouriteNum) {
        this.favouriteNum = favouriteNum;
    }

    public int getReweetId() {
        return reweetId;
    }

    public void setReweetId(int reweetId) {
        this.reweetId = reweetId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getBusinessUnion() {
        return businessUnion;
    }

    public void setBusinessUnion(int businessUnion) {
        this.businessUnion = businessUnion;
    }

    public List<CommunityTopicListBean> getSocialTopicListDtos() {
        return socialTopicListDtos;
    }

    public void setSocialTopicListDtos(List<CommunityTopicListBean> socialTopicListDtos) {
        this.socialTopicListDtos = socialTopicListDtos;
    }

    public List<CommunityResourcesListBean> getSocialListResourcesPicDtos() {
        return socialListResourcesPicDtos;
    }

    public void setSocialListResourcesPicDtos(List<CommunityResourcesListBean> socialListResourcesPicDtos) {
        this.socialListResourcesPicDtos = socialListResourcesPicDtos;
    }

    public CommunityRetWeetBean getRetWeetSocialDto() {
        return retWeetSocialDto;
    }

    public void setRetWeetSocialDto(CommunityRetWeetBean retWeetSocialDto) {
        this.retWeetSocialDto = retWeetSocialDto;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    /**
     * Reads whetherBusiness, which is declared further down; Java lets methods use instance fields
     * wherever they sit in the class.
     */
    public int getWhetherBusiness() {
        return whetherBusiness;
    }

    public void setWhetherBusiness(int whetherBusiness) {
        this.whetherBusiness = whetherBusiness;
    }

    private int whetherBusiness;

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getIsBigV() {
        return isBigV;
    }

    public void setIsBigV(int isBigV) {
        this.isBigV = isBigV;
    }

    public String getIsNewVersion() {
        return isNewVersion;
    }

    public void setIsNewVersion(String isNewVersion) {
        this.isNewVersion = isNewVersion;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * These six int codes run from 1 to 6; no code in this class compares them with itemType or
     * with the String socialType, so whoever builds the bean decides which field holds them.
     */
    public static final int TYPE_ORIGINAL = 1;// 原创
    public static final int TYPE_REPRINT = 2;// 转载
    public static final int TYPE_ACTIVITY = 3;// 活动
    public static final int TYPE_MATCH = 4;// 赛事
    public static final int TYPE_COURSES = 5;// 课程
    public static final int TYPE_ACTIVITY_KOI = 6;// 锦鲤活动


}
