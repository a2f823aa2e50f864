/*
 * City entry with a read-only name and an ischecked flag that callers can set to mark a selection.
 */
package com.fennotor.dlcode.bean.cakes_ale;

import java.io.Serializable;

public class CityCodeBean implements Serializable {

    private String name;
    private boolean ischecked;

    public String getName() {
        return name;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
