/*
 * Holds a read-only serializable record of a user image and name, listContext, dailyDateString and
 * a long lessonId. All stay at their defaults unless reflection or deserialization fills them.
 */
package com.fennotor.bean.courselist;

import java.io.Serializable;

public class RecordFollowReadingBean implements Serializable {

    private String userImage;
    private String userName;
    private String listContext;
    private String dailyDateString;
    private long lessonId;

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getListContext() {
        return listContext;
    }

    public String getDailyDateString() {
        return dailyDateString;
    }

    public long getLessonId() {
        return lessonId;
    }
}
