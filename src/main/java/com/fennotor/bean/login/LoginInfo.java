/*
 * Read-only result of a login: the user record, a token string and a flag telling whether a
 * registration took place.
 */
package com.fennotor.bean.login;

import java.io.Serializable;

public class LoginInfo implements Serializable {

    private UserInfo user;
    private String token;
    private boolean register;

    public UserInfo getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    public boolean isRegister() {
        return register;
    }
}
