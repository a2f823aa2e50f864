/*
 * Holds one record pairing a user's id, name and image with a lesson id, a file duration, a share
 * flag and time, a daily record id and a date string, as a serializable bean of plain accessors.
 * The public isPlaying field has no accessors and is read and written directly.
 */
package com.fennotor.bean.courselist;

import java.io.Serializable;

public class SoundCircleBean implements Serializable{

    private int lessonId;
    /**
     * Int duration with no unit fixed by the code; 0 until set.
     */
    private int listFileDuration;
    private int uid;
    private String userImage;
    private String userName;
    /**
     * Starts false and is not transient, so its current value is included when the object is
     * serialized with Java serialization.
     */
    public boolean isPlaying;
    private int dailyLessonRecordId;
    /**
     * Int flag, as in LightCourseDetailsBean, rather than a boolean; the bean does not restrict
     * its values.
     */
    private int isShare;
    private int shareTime;
    private String dailyDateString;

    public int getDailyLessonRecordId() {
        return dailyLessonRecordId;
    }

    public void setDailyLessonRecordId(int dailyLessonRecordId) {
        this.dailyLessonRecordId = dailyLessonRecordId;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getListFileDuration() {
        return listFileDuration;
    }

    public void setListFileDuration(int listFileDuration) {
        this.listFileDuration = listFileDuration;
    }

    public int getShareTime() {
        return shareTime;
    }

    public void setShareTime(int shareTime) {
        this.shareTime = shareTime;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDailyDateString() {
        return dailyDateString;
    }

    public void setDailyDateString(String dailyDateString) {
        this.dailyDateString = dailyDateString;
    }
}
