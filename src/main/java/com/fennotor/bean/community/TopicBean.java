/*
 * Holds a name and a long id as a serializable pair, with plain getters and setters that store
 * values unchecked.
 */
package com.fennotor.bean.community;

import java.io.Serializable;

public class TopicBean implements Serializable {

    private String name;
    private long id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
