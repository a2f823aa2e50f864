/*
 * Holds one title/value pair with an optional url, all settable, so rows can be built by hand as
 * well as filled.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;

public class KoiDetailsInfoBean implements Serializable {

    private String title;
    private String value;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
