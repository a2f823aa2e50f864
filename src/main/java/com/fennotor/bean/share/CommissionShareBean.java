/*
 * Serializable holder for commission-sharing data: ratio and commission texts, link fields, a
 * share flag and a list of ListDTO entries, each carrying its own detail text, type and share
 * picture. All state is private with one getter and setter per field. No method reads, converts or
 * validates anything, so values come back exactly as they were set.
 */
package com.fennotor.bean.share;

import java.io.Serializable;
import java.util.List;

public class CommissionShareBean implements Serializable {

    /**
     * drawMoney is stored as a String, not a number; this class never parses it, so formatting and
     * parse failures are left to whoever reads it.
     */
    private String drawMoney;
    private String drawSecretary;

    public String getDrawMoney() {
        return drawMoney;
    }

    public void setDrawMoney(String drawMoney) {
        this.drawMoney = drawMoney;
    }

    public String getDrawSecretary() {
        return drawSecretary;
    }

    public void setDrawSecretary(String drawSecretary) {
        this.drawSecretary = drawSecretary;
    }

    /**
     * 是否是白金VIP
     */
    private int isPlatinumTeam;
    /**
     * 佣金说明图
     */
    private String commissionLabelUrl;

    /**
     * The ratio and commission texts come in Detail and Info pairs; each half is an independent
     * String, and no link between the pair is kept.
     */
    private String bonusRatioDetail;
    private String bonusRatioInfo;
    private String commissionDetail;
    private String commissionInfo;
    /**
     * Boxed Integer, unlike the primitive int of isPlatinumTeam, so it stays null when unset;
     * unboxing getIsShare() into an int then throws NullPointerException.
     */
    private Integer isShare;
    private String platinumTeamRatioInfo;
    private String royaltyRatioDetail;
    private String royaltyRatioInfo;
    private String welfareUrl;
    /**
     * Kept as a String even though it holds an id, so it is never parsed or range-checked here.
     */
    private String xzbSalesVolumeRewardId;
    /**
     * Null until set; getList returns this same reference, so edits made through it change the
     * bean.
     */
    private List<ListDTO> list;

    /**
     * Primitive int, so a bean whose value was never set reads 0 rather than null.
     */
    public int getIsPlatinumTeam() {
        return isPlatinumTeam;
    }

    public void setIsPlatinumTeam(int isPlatinumTeam) {
        this.isPlatinumTeam = isPlatinumTeam;
    }

    public String getCommissionLabelUrl() {
        return commissionLabelUrl;
    }

    public void setCommissionLabelUrl(String commissionLabelUrl) {
        this.commissionLabelUrl = commissionLabelUrl;
    }

    public String getBonusRatioDetail() {
        return bonusRatioDetail;
    }

    public void setBonusRatioDetail(String bonusRatioDetail) {
        this.bonusRatioDetail = bonusRatioDetail;
    }

    public String getBonusRatioInfo() {
        return bonusRatioInfo;
    }

    public void setBonusRatioInfo(String bonusRatioInfo) {
        this.bonusRatioInfo = bonusRatioInfo;
    }



    public String getCommissionDetail() {
        return commissionDetail;
    }

    public void setCommissionDetail(String commissionDetail) {
        this.commissionDetail = commissionDetail;
    }

    public String getCommissionInfo() {
        return commissionInfo;
    }

    public void setCommissionInfo(String commissionInfo) {
        this.commissionInfo = commissionInfo;
    }



    public Integer getIsShare() {
        return isShare;
    }

    public void setIsShare(Integer isShare) {
        this.isShare = isShare;
    }

    public String getPlatinumTeamRatioInfo() {
        return platinumTeamRatioInfo;
    }

    public void setPlatinumTeamRatioInfo(String platinumTeamRatioInfo) {
        this.platinumTeamRatioInfo = platinumTeamRatioInfo;
    }

    public String getRoyaltyRatioDetail() {
        return royaltyRatioDetail;
    }

    public void setRoyaltyRatioDetail(String royaltyRatioDetail) {
        this.royaltyRatioDetail = royaltyRatioDetail;
    }

    public String getRoyaltyRatioInfo() {
        return royaltyRatioInfo;
    }

    public void setRoyaltyRatioInfo(String royaltyRatioInfo) {
        this.royaltyRatioInfo = royaltyRatioInfo;
    }

    public String getWelfareUrl() {
        return welfareUrl;
    }

    public void setWelfareUrl(String welfareUrl) {
        this.welfareUrl = welfareUrl;
    }

    public String getXzbSalesVolumeRewardId() {
        return xzbSalesVolumeRewardId;
    }

    public void setXzbSalesVolumeRewardId(String xzbSalesVolumeRewardId) {
        this.xzbSalesVolumeRewardId = xzbSalesVolumeRewardId;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Static nested type that is Serializable itself, which Java serialization requires for the
     * elements of list whenever the outer bean is serialized with a non-null list.
     */
    public static class ListDTO implements Serializable {

        private String detail;
        /**
         * listType is a String, so checks against a type code must use equals, not ==.
         */
        private String listType;
        private String listTypeName;
        private String sharePicUrl;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getListType() {
            return listType;
        }

        public void setListType(String listType) {
            this.listType = listType;
        }

        public String getListTypeName() {
            return listTypeName;
        }

        public void setListTypeName(String listTypeName) {
            this.listTypeName = listTypeName;
        }

        public String getSharePicUrl() {
            return sharePicUrl;
        }

        public void setSharePicUrl(String sharePicUrl) {
            this.sharePicUrl = sharePicUrl;
        }
    }
}
