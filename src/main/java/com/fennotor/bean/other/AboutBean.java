/*
 * Describes one content block by type, with text, a url, and a float width and height that a
 * caller can use for sizing.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class AboutBean implements Serializable {

    private String type;
    private String text;
    private String url;
    private float width;
    private float height;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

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
