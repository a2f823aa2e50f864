/*
 * Holds a read-only serializable invite payload: two String arrays and several strings for codes,
 * titles, urls and a path.
 */
package com.fennotor.bean.daren;

import java.io.Serializable;

public class DarenInviteBean implements Serializable {

    /**
     * The array getters return the stored arrays themselves, so writing into a returned array
     * changes this bean. Both arrays are null unless filled from outside.
     */
    private String[] pics;
    private String inviteCode;
    private String inviteTitle;
    private String inviteDesc;
    private String invitePicUrl;
    private String bonusRuleUrl;
    private String qrCodePath;
    private String[] picsShareTitle;

    public String[] getPics() {
        return pics;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviteTitle() {
        return inviteTitle;
    }

    public String getInviteDesc() {
        return inviteDesc;
    }

    public String getInvitePicUrl() {
        return invitePicUrl;
    }

    public String getBonusRuleUrl() {
        return bonusRuleUrl;
    }

    public String getQrCodePath() {
        return qrCodePath;
    }

    public String[] getPicsShareTitle() {
        return picsShareTitle;
    }
}
