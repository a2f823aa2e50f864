/*
 * Read-only tab entry holding a numeric subject id and the display name for that subject.
 */
package com.fennotor.bean.main;

import java.io.Serializable;

public class FindGoodsTabBean implements Serializable {

    private int subjectId;
    private String subjectName;

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
