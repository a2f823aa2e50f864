/*
 * Carries two QR-related strings for a user plus a list of WeChat entries, each with a title,
 * account number and QR image string, through plain getters and setters. The list is stored and
 * returned as the same reference, so changes a caller makes to it show through the bean.
 */
package com.fennotor.bean.daren;

import java.io.Serializable;
import java.util.List;

public class CommunityOperateBean implements Serializable {

    private String platinumTeamOwnerJoinQrCode;
    private String userQrWeChat;
    /**
     * Stays null until set, so a caller iterating it must check for null first.
     */
    private List<WXQrImageListBean> weChatQrImageList;

    public String getPlatinumTeamOwnerJoinQrCode() {
        return platinumTeamOwnerJoinQrCode;
    }

    public void setPlatinumTeamOwnerJoinQrCode(String platinumTeamOwnerJoinQrCode) {
        this.platinumTeamOwnerJoinQrCode = platinumTeamOwnerJoinQrCode;
    }

    public String getUserQrWeChat() {
        return userQrWeChat;
    }

    public void setUserQrWeChat(String userQrWeChat) {
        this.userQrWeChat = userQrWeChat;
    }

    public List<WXQrImageListBean> getWeChatQrImageList() {
        return weChatQrImageList;
    }

    public void setWeChatQrImageList(List<WXQrImageListBean> weChatQrImageList) {
        this.weChatQrImageList = weChatQrImageList;
    }

    /**
     * Being static, the nested class lets entries be built and serialized without an outer
     * instance.
     */
    public static class WXQrImageListBean implements Serializable {

        private String title;
        private String weChatNo;
        private String weChatQrImg;

        public String getWeChatQrImg() {
            return weChatQrImg;
        }

        public void setWeChatQrImg(String weChatQrImg) {
            this.weChatQrImg = weChatQrImg;
        }

        public String getWeChatNo() {
            return weChatNo;
        }

        public void setWeChatNo(String weChatNo) {
            this.weChatNo = weChatNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
