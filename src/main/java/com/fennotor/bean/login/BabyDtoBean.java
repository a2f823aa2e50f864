/*
 * Serializable record of one child's profile: name, image, sex and birthday, plus an ID. Sex and
 * birthday are each kept as a raw value and as a separate display string. Getters and setters pass
 * values straight through with no validation or conversion.
 */
package com.fennotor.bean.login;

import java.io.Serializable;

public class BabyDtoBean implements Serializable {
    private String babyAliasName;
    private String babyImage;
    private int babySex;
    /**
     * Stored independently of babySex, and setting one never updates the other, so both must be
     * set together.
     */
    private String babySexShow;
    private String birthdayTimeString;
    private String birthdayTimeStringShow;

    /**
     * Defaults to -1 rather than 0, so an instance whose ID was never set can be recognised by
     * checking for -1.
     */
    private long babyId=-1;
    public String getBabyAliasName() {
        return babyAliasName;
    }

    public void setBabyAliasName(String babyAliasName) {
        this.babyAliasName = babyAliasName;
    }

    public String getBabyImage() {
        return babyImage;
    }

    public void setBabyImage(String babyImage) {
        this.babyImage = babyImage;
    }

    public String getBabySexShow() {
        return babySexShow;
    }

    public void setBabySexShow(String babySexShow) {
        this.babySexShow = babySexShow;
    }

    public int getBabySex() {
        return babySex;
    }

    public void setBabySex(int babySex) {
        this.babySex = babySex;
    }

    public String getBirthdayTimeStringShow() {
        return birthdayTimeStringShow;
    }

    public void setBirthdayTimeStringShow(String birthdayTimeStringShow) {
        this.birthdayTimeStringShow = birthdayTimeStringShow;
    }

    public long getBabyId() {
        return babyId;
    }

    public void setBabyId(long babyId) {
        this.babyId = babyId;
    }

    public String getBirthdayTimeString() {
        return birthdayTimeString;
    }

    public void setBirthdayTimeString(String birthdayTimeString) {
        this.birthdayTimeString = birthdayTimeString;
    }
}
