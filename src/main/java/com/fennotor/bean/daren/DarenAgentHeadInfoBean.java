/*
 * Holds a hint, several team totals and five lists of the same subject type, each reached by a
 * plain getter and setter. The totals are strings, and the lists are stored and returned by
 * reference. The bean neither parses, copies nor checks any value it is given.
 */
package com.fennotor.bean.daren;

import java.io.Serializable;
import java.util.List;

public class DarenAgentHeadInfoBean implements Serializable {

    private String hint;
    /**
     * teamTotalCount, teamCount and teamFansCount are separate strings with no link enforced
     * between them, and the class never derives one from the others.
     */
    private String teamTotalCount;
    private String teamCount;
    private String teamFansCount;

    /**
     * The amount is a string, so any arithmetic on it requires parsing first, and null means it
     * was never set.
     */
    private String teamShareAmount;
    /**
     * All five lists share the element type DarenAgentHeadSubjectBean, so code written for that
     * type works on any of them. Each list stays null until its setter runs.
     */
    private List<DarenAgentHeadSubjectBean> levelSubjects;
    private List<DarenAgentHeadSubjectBean> regimentSubjects;
    private List<DarenAgentHeadSubjectBean> sortSubjects;
    private List<DarenAgentHeadSubjectBean> joinTimeSubjects;
    private List<DarenAgentHeadSubjectBean> typeSubjects;

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(String teamCount) {
        this.teamCount = teamCount;
    }

    public String getTeamFansCount() {
        return teamFansCount;
    }

    public void setTeamFansCount(String teamFansCount) {
        this.teamFansCount = teamFansCount;
    }

    public String getTeamShareAmount() {
        return teamShareAmount;
    }

    public void setTeamShareAmount(String teamShareAmount) {
        this.teamShareAmount = teamShareAmount;
    }

    public String getTeamTotalCount() {
        return teamTotalCount;
    }

    public void setTeamTotalCount(String teamTotalCount) {
        this.teamTotalCount = teamTotalCount;
    }

    public List<DarenAgentHeadSubjectBean> getLevelSubjects() {
        return levelSubjects;
    }

    public void setLevelSubjects(List<DarenAgentHeadSubjectBean> levelSubjects) {
        this.levelSubjects = levelSubjects;
    }

    public List<DarenAgentHeadSubjectBean> getRegimentSubjects() {
        return regimentSubjects;
    }

    public void setRegimentSubjects(List<DarenAgentHeadSubjectBean> regimentSubjects) {
        this.regimentSubjects = regimentSubjects;
    }

    public List<DarenAgentHeadSubjectBean> getSortSubjects() {
        return sortSubjects;
    }

    public void setSortSubjects(List<DarenAgentHeadSubjectBean> sortSubjects) {
        this.sortSubjects = sortSubjects;
    }

    public List<DarenAgentHeadSubjectBean> getTypeSubjects() {
        return typeSubjects;
    }

    public void setTypeSubjects(List<DarenAgentHeadSubjectBean> typeSubjects) {
        this.typeSubjects = typeSubjects;
    }

    public List<DarenAgentHeadSubjectBean> getJoinTimeSubjects() {
        return joinTimeSubjects;
    }

    public void setJoinTimeSubjects(List<DarenAgentHeadSubjectBean> joinTimeSubjects) {
        this.joinTimeSubjects = joinTimeSubjects;
    }
}
