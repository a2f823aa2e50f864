/*
 * Holds one answer to a custom question submitted for a match: two ids, two lists of answer
 * strings, and a comma-joined string of media URLs. Values go in through the setters or by direct
 * assignment. The getters hand back the stored list references, so a caller that changes a
 * returned list changes this bean.
 */
package com.fennotor.bean.match;

import java.io.Serializable;
import java.util.List;

public class MatchSubmitCustomListBean implements Serializable {

    private long matchCustomId; // 自定义题目id
    private long customId; // 赛事内自定义题目id

    private List<String> customAnswerList; // 选择答案
    private List<String> matchCustomAnswerList; // 补充答案

    /**
     * This field is public and has no accessor pair, so it is read and written directly; a value
     * such as a,b holds two URLs, and splitting on the comma gets them back.
     */
    public String urls; // 图片、视频、音频URL集合，用","拼接

    public long getMatchCustomId() {
        return matchCustomId;
    }

    public void setMatchCustomId(long matchCustomId) {
        this.matchCustomId = matchCustomId;
    }

    public long getCustomId() {
        return customId;
    }

    public void setCustomId(long customId) {
        this.customId = customId;
    }

    public List<String> getCustomAnswerList() {
        return customAnswerList;
    }

    public void setCustomAnswerList(List<String> customAnswerList) {
        this.customAnswerList = customAnswerList;
    }

    public List<String> getMatchCustomAnswerList() {
        return matchCustomAnswerList;
    }

    public void setMatchCustomAnswerList(List<String> matchCustomAnswerList) {
        this.matchCustomAnswerList = matchCustomAnswerList;
    }
}
