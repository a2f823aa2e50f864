/*
 * Holds a single name string that can be read through getName but has no setter.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class GroupInfoBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
