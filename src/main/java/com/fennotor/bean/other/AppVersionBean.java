/*
 * Holds version information: a version string, a description, a url and two int flags,
 * isConststraint and isUpdate, that default to 0 when absent.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class AppVersionBean implements Serializable {

    private String version;
    private String desc;
    private int isConststraint;
    private String url;
    private int isUpdate;

    public String getVersion() {
        return version;
    }

    public String getDesc() {
        return desc;
    }

    public int getIsConststraint() {
        return isConststraint;
    }

    public String getUrl() {
        return url;
    }

    public int getIsUpdate() {
        return isUpdate;
    }
}
