/*
 * List item model that adds a label, a more text and an isGoneMore flag to BaseBaen's layout
 * fields; the flag starts false and only setGoneMore changes it.
 */
package com.fennotor.bean.other;

public class TrainBusinessDetailCourseListBaseBean extends BaseBaen {
    private String label;
    private String more;

    private boolean isGoneMore;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public boolean isGoneMore() {
        return isGoneMore;
    }

    public void setGoneMore(boolean goneMore) {
        isGoneMore = goneMore;
    }
}
