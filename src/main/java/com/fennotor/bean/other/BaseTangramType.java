/*
 * Pairs a type string with a data string, both fixed in the constructor since no setters exist.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class BaseTangramType implements Serializable {

    private String type;
    private String data;

    public BaseTangramType(String type, String data) {
        this.type = type;
        this.data = data;
    }
}
