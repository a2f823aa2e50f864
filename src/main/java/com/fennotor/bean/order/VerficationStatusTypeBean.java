/*
 * Holds a status type's label text, an int id and a red number. All three are set through setters
 * after the default constructor runs.
 */
package com.fennotor.bean.order;

import java.io.Serializable;

public class VerficationStatusTypeBean implements Serializable {

    private String typeStr;
    private int id;
    private int redNum;

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRedNum(int redNum) {
        this.redNum = redNum;
    }
}
