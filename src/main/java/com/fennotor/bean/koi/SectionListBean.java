/*
 * Named entry with a public isSelectMain flag that callers set directly to mark it as chosen.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;

public class SectionListBean implements Serializable {

    public boolean isSelectMain;
    private String name;

    public String getName() {
        return name;
    }
}
