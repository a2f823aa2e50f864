/*
 * Read-only holder for one banner image: its url string plus a float width and height, exposed
 * through getters only.
 */
package com.fennotor.bean.train;

import java.io.Serializable;

public class TrainBusinessDetailBannerBean implements Serializable {

    private String url;
    private float width;
    private float height;

    public String getUrl() {
        return url;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
