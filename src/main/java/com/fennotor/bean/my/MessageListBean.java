/*
 * Carries one message entry: text fields, a creation time kept as a string, read state, link and
 * icon data, and two ids. Each field is reached through a plain getter and setter pair with no
 * checks, so any value, null strings included, is stored as given.
 */
package com.fennotor.bean.my;

import com.fennotor.base.library.model.IModel;

public class MessageListBean implements IModel {

    private String headline;
    private String subheading;
    private String mainBody;
    private String createTime;
    private int fromPage;//LeaveFromPage :0。
    /**
     * An int field starts at 0, so a message whose read state is never set counts as unread under
     * this scheme.
     */
    private int reading;//1已读 0未读
    private String linkType;
    private int totalId;
    private int pushMessageId;

    /**
     * This also defaults to 0, which matches neither listed code, so an unset icon type falls
     * outside both cases.
     */
    private int iconType;//1:官方团队  2:系统消息
    /**
     * This is kept as a String rather than an int, so a check for the male case compares against
     * the string "2", not the number 2.
     */
    private String socialType; //0其他 1未知 2男 3女
    private String iconUrl;

    public int getPushMessageId() {
        return pushMessageId;
    }

    public void setPushMessageId(int pushMessageId) {
        this.pushMessageId = pushMessageId;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getSubheading() {
        return subheading;
    }

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }

    public String getMainBody() {
        return mainBody;
    }

    public void setMainBody(String mainBody) {
        this.mainBody = mainBody;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getFromPage() {
        return fromPage;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public int getReading() {
        return reading;
    }

    public void setReading(int reading) {
        this.reading = reading;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public int getTotalId() {
        return totalId;
    }

    public void setTotalId(int totalId) {
        this.totalId = totalId;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public String getSocialType() {
        return socialType;
    }

    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
