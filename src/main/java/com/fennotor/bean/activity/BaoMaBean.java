/*
 * Holds one user's expert profile: level, experience figures, name, avatar, a course discount and
 * whether the user is an expert. The level and experience values are strings, so any comparison
 * needs parsing first; coursesDisCount is the only numeric field.
 */
package com.fennotor.bean.activity;

import java.io.Serializable;

public class BaoMaBean implements Serializable {

    private String expertLevel; //专家等级
    private String expertExp;   //专家经验值
    private String expertName;   //专家名字
    private String avatar;
    /**
     * A double, so a value like 0.85 is stored as given; nothing here checks its range or applies
     * it to a price.
     */
    private double coursesDisCount;
    private String currentLevelTotalExp;
    /**
     * currentLevelExp, currentLevelTotalExp and totalExp are separate strings; nothing here
     * derives one from another, and a ratio such as 40 of 100 needs both parsed first.
     */
    private String currentLevelExp;
    private String totalExp;
    /**
     * Defaults to false until set; its getter is isExpert, the usual form for a boolean.
     */
    private boolean expert;

    public String getExpertLevel() {
        return expertLevel;
    }

    public void setExpertLevel(String expertLevel) {
        this.expertLevel = expertLevel;
    }

    public String getExpertExp() {
        return expertExp;
    }

    public void setExpertExp(String expertExp) {
        this.expertExp = expertExp;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public double getCoursesDisCount() {
        return coursesDisCount;
    }

    public void setCoursesDisCount(double coursesDisCount) {
        this.coursesDisCount = coursesDisCount;
    }

    public String getCurrentLevelTotalExp() {
        return currentLevelTotalExp;
    }

    public void setCurrentLevelTotalExp(String currentLevelTotalExp) {
        this.currentLevelTotalExp = currentLevelTotalExp;
    }

    public String getCurrentLevelExp() {
        return currentLevelExp;
    }

    public void setCurrentLevelExp(String currentLevelExp) {
        this.currentLevelExp = currentLevelExp;
    }

    public String getTotalExp() {
        return totalExp;
    }

    public void setTotalExp(String totalExp) {
        this.totalExp = totalExp;
    }

    public boolean isExpert() {
        return expert;
    }

    public void setExpert(boolean expert) {
        this.expert = expert;
    }
}
