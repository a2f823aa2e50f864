/*
 * Read-only, Serializable holder for a single long id, which is 0 until assigned.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;

public class OneYuanExchangeBean implements Serializable {

    private long id;

    public long getId() {
        return id;
    }
}
