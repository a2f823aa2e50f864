package com.fennotor.bean.main;

import java.io.Serializable;

public class FindGoodsTabBean implements Serializable {

    private int subjectId;
    private CharSequence subjectName;

    public int getSubjectId() {
        return subjectId;
    }

    public CharSequence getSubjectName() {
        return subjectName;
    }
}
