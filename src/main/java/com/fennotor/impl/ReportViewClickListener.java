/*
 * Callback for a report view click, passing report type and id strings.
 */
package com.fennotor.impl;

public interface ReportViewClickListener {
    void onReportViewClick(String reportType,String reportId);
}
