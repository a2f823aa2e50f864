/*
 * Implements IModel rather than Serializable and holds a value and a name that can only be read
 * through getters.
 */
package com.fennotor.bean.other;

import com.fennotor.base.library.model.IModel;

public class TestBean implements IModel {

    private String value;
    private String name;

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
