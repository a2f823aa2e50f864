package com.fennotor.bean.family;

import java.io.Serializable;

public class MemberBean implements Serializable {

    private int type;
    private String name;
    private int sex;
    private String idCard;
    private String age;
    private long id;
    private boolean checkFlag;
    private long userId;
    private String userName;
    private String card;
    private int userType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getAge() {
        return age;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCard() {
        return card;
    }

    public int getUserType() {
        return userType;
    }
}
