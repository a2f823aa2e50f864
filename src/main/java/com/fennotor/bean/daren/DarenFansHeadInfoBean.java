/*
 * Carries header data for a fan list: the fan count, the team fan count, a hint text and two lists
 * of DarenAgentHeadSubjectBean entries. The accessors store and return each value unchanged, and
 * the counts are kept as strings.
 */
package com.fennotor.bean.daren;

import java.io.Serializable;
import java.util.List;

public class DarenFansHeadInfoBean implements Serializable {
    private String fansCount;
    private String hint;
    private String teamFansCount;
    /**
     * Both list setters keep the caller's list reference instead of copying it. A later change to
     * that list by the caller shows through the getter. Each list is null until it is set.
     */
    private List<DarenAgentHeadSubjectBean> lockSubjects;
    private List<DarenAgentHeadSubjectBean> joinTimeSubjects;

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getTeamFansCount() {
        return teamFansCount;
    }

    public void setTeamFansCount(String teamFansCount) {
        this.teamFansCount = teamFansCount;
    }

    public List<DarenAgentHeadSubjectBean> getLockSubjects() {
        return lockSubjects;
    }

    public void setLockSubjects(List<DarenAgentHeadSubjectBean> lockSubjects) {
        this.lockSubjects = lockSubjects;
    }

    public List<DarenAgentHeadSubjectBean> getJoinTimeSubjects() {
        return joinTimeSubjects;
    }

    public void setJoinTimeSubjects(List<DarenAgentHeadSubjectBean> joinTimeSubjects) {
        this.joinTimeSubjects = joinTimeSubjects;
    }
}
