/*
 * Read-only scan result holding a scene string, a long businessId and a url, with no setters or
 * checks.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class ScanResultBean implements Serializable {

    private String scene;
    private long businessId;
    private String url;

    public String getScene() {
        return scene;
    }

    public long getBusinessId() {
        return businessId;
    }

    public String getUrl() {
        return url;
    }
}
