/*
 * Holds one named type with a long id, both read-only after filling.
 */
package com.fennotor.bean.game;

import java.io.Serializable;

public class GameSignTypeListBean implements Serializable {

    private String name;
    private long id;

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }
}
