/*
 * Tracks one image inserted into an editor: the element id it is keyed by, its uri and an int
 * status. resetImageInfo replaces uri and status in one call while keeping imgElementId, so the
 * same element can point to a new uri.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class EditorInsertedImageBean implements Serializable {

    private String imgElementId;
    private String uri;
    private int status;

    /**
     * Leaves both strings null and status 0.
     */
    public EditorInsertedImageBean() {
    }

    public EditorInsertedImageBean(String imgElementId, String uri, int status) {
        this.imgElementId = imgElementId;
        this.uri = uri;
        this.status = status;
    }

    public void resetImageInfo(String uri, int status) {
        this.uri = uri;
        this.status = status;
    }

    public String getImgElementId() {
        return imgElementId;
    }

    public void setImgElementId(String imgElementId) {
        this.imgElementId = imgElementId;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
