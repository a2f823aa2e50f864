/*
 * Holds a serializable pair of an int type and a path string; type can be set, while path can only
 * be read.
 */
package com.fennotor.bean.community;

import java.io.Serializable;

public class AblumBean implements Serializable {

    private int type;
    private String path;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }
}
