/*
 * Pairs one file URL with an int list id and an int count in a serializable holder whose fields
 * stay null or 0 until set.
 */
package com.fennotor.bean.courselist;

import java.io.Serializable;

public class LightLessonVideoUrlBean implements Serializable{

    private String fileUrl;
    private int historyCount;
    /**
     * Int id, unlike the long lightLessonListId in LightLessonListDtosBean, so passing that value
     * here needs a cast.
     */
    private int lightLessonListId;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getHistoryCount() {
        return historyCount;
    }

    public void setHistoryCount(int historyCount) {
        this.historyCount = historyCount;
    }

    public int getLightLessonListId() {
        return lightLessonListId;
    }

    public void setLightLessonListId(int lightLessonListId) {
        this.lightLessonListId = lightLessonListId;
    }
}
