/*
 * Holds two counters, loadingActivationCount and auditActivationCount, each read and written
 * through its own getter and setter; both are 0 until set.
 */
package com.fennotor.bean.order;

import java.io.Serializable;

public class VerficationOrderRedNumBean implements Serializable {
    private int loadingActivationCount;//办理中的

    public int getLoadingActivationCount() {
        return loadingActivationCount;
    }

    public void setLoadingActivationCount(int loadingActivationCount) {
        this.loadingActivationCount = loadingActivationCount;
    }

    public int getAuditActivationCount() {
        return auditActivationCount;
    }

    public void setAuditActivationCount(int auditActivationCount) {
        this.auditActivationCount = auditActivationCount;
    }

    /**
     * Declared after its accessors, which Java allows; field order has no effect on the getters.
     */
    private int auditActivationCount;//审核中的

}
