/*
 * Profile record for one user, with a nested BabyDtoBean and its own token field. Most fields are
 * read-only. Only nickname, signature and token have setters, so those three are the values code
 * can change on an instance it holds.
 */
package com.fennotor.bean.login;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private String nickname;
    private int expert;
    private String weChatQrCode;
    private int userState;
    private String avatar;
    private BabyDtoBean babyDto;
    private int businessId;
    private String signature;
    private int id;
    /**
     * Separate from the token field in LoginInfo. Nothing here keeps the two in step, so code that
     * sets one has to update the other itself if both are in use.
     */
    private String token;
    private String contact;
    private String name;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getExpert() {
        return expert;
    }

    public String getWeChatQrCode() {
        return weChatQrCode;
    }

    public int getUserState() {
        return userState;
    }

    public String getAvatar() {
        return avatar;
    }

    public BabyDtoBean getBabyDto() {
        return babyDto;
    }

    public int getBusinessId() {
        return businessId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getContact() {
        return contact;
    }

    public String getName() {
        return name;
    }
}
