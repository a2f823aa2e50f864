/*
 * Read-only tab entry with a subject id and name plus an int status code, which defaults to 0 and
 * is given no meaning here.
 */
package com.fennotor.bean.main;

import java.io.Serializable;

public class FlashTabBean implements Serializable {

    private int status;
    private int subjectId;
    private String subjectName;

    public int getStatus() {
        return status;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
