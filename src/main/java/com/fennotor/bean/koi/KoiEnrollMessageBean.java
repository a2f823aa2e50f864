/*
 * Holds a single read-only message string, null when absent.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;

public class KoiEnrollMessageBean implements Serializable {

    private String message;

    public String getMessage() {
        return message;
    }
}
