/*
 * Holds a mutable serializable record of content, id, socialType, coverUrl and title. Every field
 * has a getter and a setter that store values directly with no validation.
 */
package com.fennotor.bean.community;

import java.io.Serializable;

public class TorwardDetailsBean implements Serializable {

    private String content;
    /**
     * id defaults to 0L when never set, so a value of 0 cannot be told apart from an unset id.
     */
    private long id;
    private String socialType;
    private String coverUrl;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSocialType() {
        return socialType;
    }

    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
