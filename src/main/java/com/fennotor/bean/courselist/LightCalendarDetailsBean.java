/*
 * Holds one serializable set of values: a record count, an int array of daily records and four
 * bonus pairs (three, seven, fifteen and full), each pairing an int count with a String state.
 * Values go in through setters and come back through getters, with no logic in between. No field
 * is checked for range or null, so each keeps 0 or null until its setter runs.
 */
package com.fennotor.bean.courselist;

import java.io.Serializable;

public class LightCalendarDetailsBean implements Serializable{

    private int fifteenBonusNum;
    private String fifteenBonusState;
    private int fullBonusNum;
    private String fullBonusState;
    private int recordCount;

    private int sevenBonusNum;
    private String sevenBonusState;
    private int threeBonusNum;
    private String threeBonusState;
    /**
     * Primitive int array, null until set; recordCount is stored separately, so nothing keeps the
     * two in step.
     */
    private int[] lightLessonDailyRecordList;

    public int getFifteenBonusNum() {
        return fifteenBonusNum;
    }

    public void setFifteenBonusNum(int fifteenBonusNum) {
        this.fifteenBonusNum = fifteenBonusNum;
    }

    public String getFifteenBonusState() {
        return fifteenBonusState;
    }

    public void setFifteenBonusState(String fifteenBonusState) {
        this.fifteenBonusState = fifteenBonusState;
    }

    public int getFullBonusNum() {
        return fullBonusNum;
    }

    public void setFullBonusNum(int fullBonusNum) {
        this.fullBonusNum = fullBonusNum;
    }

    public String getFullBonusState() {
        return fullBonusState;
    }

    public void setFullBonusState(String fullBonusState) {
        this.fullBonusState = fullBonusState;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public int getSevenBonusNum() {
        return sevenBonusNum;
    }

    public void setSevenBonusNum(int sevenBonusNum) {
        this.sevenBonusNum = sevenBonusNum;
    }

    public String getSevenBonusState() {
        return sevenBonusState;
    }

    public void setSevenBonusState(String sevenBonusState) {
        this.sevenBonusState = sevenBonusState;
    }

    public int getThreeBonusNum() {
        return threeBonusNum;
    }

    public void setThreeBonusNum(int threeBonusNum) {
        this.threeBonusNum = threeBonusNum;
    }

    public String getThreeBonusState() {
        return threeBonusState;
    }

    public void setThreeBonusState(String threeBonusState) {
        this.threeBonusState = threeBonusState;
    }

    /**
     * Returns the stored array itself rather than a copy, so writes by the caller change this
     * bean's state too.
     */
    public int[] getLightLessonDailyRecordList() {
        return lightLessonDailyRecordList;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array show through the getter.
     */
    public void setLightLessonDailyRecordList(int[] lightLessonDailyRecordList) {
        this.lightLessonDailyRecordList = lightLessonDailyRecordList;
    }
}
