/*
 * Holds the original post that a retweet points to: its id and author id, the quoted string, the
 * title and type, four counters, and lists of topics and pictures. CommunityListBean carries one
 * of these in retWeetSocialDto, and the topic list uses the same CommunityTopicListBean element
 * type as the outer post. The accessors store and return values directly, with no checks.
 */
package com.fennotor.bean.community;

import java.io.Serializable;
import java.util.List;

public class CommunityRetWeetBean implements Serializable {

    private long retWeetId;
    private long retWeetUid; //原文发布者 ID
    private String retWeetString; //原文转发字符串
    private String title;
    /**
     * socialType is text here, so comparing it with the int TYPE_ constants on CommunityListBean
     * needs a parse, for example "2" to 2.
     */
    private String socialType; // 1 原创 2 转载 3 活动
    /**
     * Unlike the long counters on CommunityListBean, these four are Strings, so copying them
     * across needs Long.parseLong, which throws NumberFormatException on null, blank or
     * non-numeric text.
     */
    private String retweetNum; //转发数
    private String likeNum; //点赞数
    private String commentNum; //评论数
    private String favouriteNum; //收藏数
    private List<CommunityTopicListBean> socialTopicListDtos;
    /**
     * Has the same element type as CommunityListBean's socialListResourcesPicDtos but is a
     * separate field under a different name; both lists are kept by reference, not copied.
     */
    private List<CommunityResourcesListBean> socialDetailResourcesPicDto;

    public long getRetWeetId() {
        return retWeetId;
    }

    public void setRetWeetId(long retWeetId) {
        this.retWeetId = retWeetId;
    }

    public long getRetWeetUid() {
        return retWeetUid;
    }

    public void setRetWeetUid(long retWeetUid) {
        this.retWeetUid = retWeetUid;
    }

    public String getRetWeetString() {
        return retWeetString;
    }

    public void setRetWeetString(String retWeetString) {
        this.retWeetString = retWeetString;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSocialType() {
        return socialType;
    }

    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    public String getRetweetNum() {
        return retweetNum;
    }

    public void setRetweetNum(String retweetNum) {
        this.retweetNum = retweetNum;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getFavouriteNum() {
        return favouriteNum;
    }

    public void setFavouriteNum(String favouriteNum) {
        this.favouriteNum = favouriteNum;
    }

    public List<CommunityTopicListBean> getSocialTopicListDtos() {
        return socialTopicListDtos;
    }

    public void setSocialTopicListDtos(List<CommunityTopicListBean> socialTopicListDtos) {
        this.socialTopicListDtos = socialTopicListDtos;
    }

    public List<CommunityResourcesListBean> getSocialDetailResourcesPicDto() {
        return socialDetailResourcesPicDto;
    }

    public void setSocialDetailResourcesPicDto(List<CommunityResourcesListBean> socialDetailResourcesPicDto) {
        this.socialDetailResourcesPicDto = socialDetailResourcesPicDto;
    }
}
