/*
 * Holds a read-only serializable result: an int videoId plus uploadAuth and uploadAddress strings,
 * filled only from outside the class.
 */
package com.fennotor.bean.community;

import java.io.Serializable;

public class UpVideoBean implements Serializable {

    private int videoId;
    private String uploadAuth;
    private String uploadAddress;

    public int getVideoId() {
        return videoId;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }
}
