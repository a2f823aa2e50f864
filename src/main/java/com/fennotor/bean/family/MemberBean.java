/*
 * Holds a mutable serializable member record. type, name, sex, idCard, id and checkFlag can be
 * set, while userType, userName, card, age and userId are getter-only.
 */
package com.fennotor.bean.family;

import java.io.Serializable;

public class MemberBean implements Serializable {

    private int type;
    private int userType;
    private String name;
    private String userName;
    /**
     * sex is an int, and setSex applies no range check.
     */
    private int sex;
    private String idCard;
    private String card;
    /**
     * age is a String, so comparing ages needs parsing by the caller.
     */
    private String age;
    /**
     * id and userId are separate longs; setId changes only id.
     */
    private long id;
    private long userId;
    /**
     * checkFlag starts false, and within this class only setCheckFlag changes it.
     */
    private boolean checkFlag;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserType() {
        return userType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCard() {
        return card;
    }

    public String getAge() {
        return age;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }
}
