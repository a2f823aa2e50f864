/*
 * Holds the sign-in day count and the expected money change for this login. Unlike most beans here
 * it does not implement Serializable, so it cannot be passed where a Serializable is required.
 */
package com.fennotor.bean.login;

/**
 * @description 类描述：登录后签到
 */
public class LoginSignBean {

    /**
     * 签到
     */
    private int signDay;

    /**
     * 本次登录预计获得
     */
    private double changeMoney;

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public double getChangeMoney() {
        return changeMoney;
    }

    public void setChangeMoney(double changeMoney) {
        this.changeMoney = changeMoney;
    }
}
