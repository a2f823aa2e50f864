/*
 * Read-only, Serializable holder for a single int subject id.
 */
package com.fennotor.bean.main;

import java.io.Serializable;

public class MainTabBean implements Serializable {

    private int subjectId;

    public int getSubjectId() {
        return subjectId;
    }
}
