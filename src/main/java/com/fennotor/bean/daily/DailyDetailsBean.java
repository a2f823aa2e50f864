/*
 * Holds four string values behind plain getters and setters, with no validation or conversion. It
 * is Serializable, so an instance can be passed whole wherever Java serialization is used.
 */
package com.fennotor.bean.daily;

import java.io.Serializable;

public class DailyDetailsBean implements Serializable {

    /**
     * Counts are kept as strings, so callers must parse them before doing arithmetic, and a field
     * that was never set stays null.
     */
    private String addFansCount;
    private String addAgentCount;
    private String businessCount;

    private String reportTopUrl;

    public String getAddFansCount() {
        return addFansCount;
    }

    public void setAddFansCount(String addFansCount) {
        this.addFansCount = addFansCount;
    }

    public String getAddAgentCount() {
        return addAgentCount;
    }

    public void setAddAgentCount(String addAgentCount) {
        this.addAgentCount = addAgentCount;
    }

    public String getBusinessCount() {
        return businessCount;
    }

    public void setBusinessCount(String businessCount) {
        this.businessCount = businessCount;
    }

    public String getReportTopUrl() {
        return reportTopUrl;
    }

    public void setReportTopUrl(String reportTopUrl) {
        this.reportTopUrl = reportTopUrl;
    }
}
