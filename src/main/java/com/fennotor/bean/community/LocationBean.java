/*
 * Wraps one name, set in the constructor and left public and mutable.
 */
package com.fennotor.bean.community;

import java.io.Serializable;

public class LocationBean implements Serializable {
    public String name;


    public LocationBean(String name) {
        this.name = name;
    }

}
