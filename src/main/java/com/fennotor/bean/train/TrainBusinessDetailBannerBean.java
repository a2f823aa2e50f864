package com.fennotor.bean.train;

import java.io.Serializable;
import java.net.URL;

public class TrainBusinessDetailBannerBean implements Serializable {

    private URL url;
    private float width;
    private float height;

    public URL getUrl() {
        return url;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
