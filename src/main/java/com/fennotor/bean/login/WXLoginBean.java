/*
 * Read-only holder for an open id stored as an int, plus an icon string and a nickname string.
 */
package com.fennotor.bean.login;

import java.io.Serializable;

public class WXLoginBean implements Serializable {

    private int openId;
    private String wxIcon;
    private String wxNickName;

    public int getOpenId() {
        return openId;
    }

    public String getWxIcon() {
        return wxIcon;
    }

    public String getWxNickName() {
        return wxNickName;
    }
}
