/*
 * One discussion post tied to a match, with the author's id, name, image and age-sex text, the
 * content, a score, a creation time and image list text. The like flag, like count and follow flag
 * have getters and setters, so toggling a like or follow updates the held object in place. indexs,
 * type and listSize can only be written. MatchDtoBean gives the linked match's name, link and id.
 */
package com.fennotor.bean.match;

import java.io.Serializable;

public class MatchDiscussinfoBean implements Serializable {

    private long uid;
    private int id;
    /**
     * isLike and likeNum are set separately, and nothing here keeps the count in line with the
     * flag. A caller that changes one must adjust the other itself.
     */
    private int isLike;
    private int likeNum;
    private int isFollow;
    /**
     * indexs, type and listSize have setters but no getters, so nothing in this class reads them
     * back.
     */
    private int indexs;
    private String type;
    /**
     * listSize is held as a String, not an int.
     */
    private String listSize;
    private String username;
    private float score;
    private String createTime;
    private String content;
    private MatchDtoBean matchDto;
    private String userImage;
    private String ageSex;
    /**
     * imageList is a single string, not a list, so callers split it themselves if it holds several
     * entries.
     */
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

    public void setIndexs(int indexs) {
        this.indexs = indexs;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setListSize(String listSize) {
        this.listSize = listSize;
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

    public MatchDtoBean getMatchDto() {
        return matchDto;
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
     * The nested match reference may be null, so callers should check getMatchDto() before reading
     * its fields.
     */
    public static class MatchDtoBean implements Serializable {

        private String name;
        private String url;
        private long matchId;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public long getMatchId() {
            return matchId;
        }
    }
}
