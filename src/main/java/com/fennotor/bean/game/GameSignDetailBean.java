/*
 * Carries the data of one match detail: limits such as signupMaxNumber and typeMin/typeMax, fees,
 * times, pictures, discussion entries and a nested business block. Only setMatchBusinessDto and
 * the business block's setIsFocues and setBusinessUnion change values after filling. clone returns
 * a shallow copy, so the copy and the original share every list and the same business object.
 */
package com.fennotor.bean.game;

import com.fennotor.bean.activity.ActivityAge;
import com.fennotor.bean.match.MatchDiscussinfoBean;

import java.io.Serializable;
import java.util.List;

public class GameSignDetailBean implements Serializable, Cloneable {

    private String name;
    private int matchType;
    private int signupMaxNumber;
    private long matchId;
    private int typeMin;
    private int typeMax;
    /**
     * matchBusinessDto is the only top-level field with a setter; replacing it on a clone leaves
     * the original's reference untouched.
     */
    private MatchBusinessDtoBean matchBusinessDto;
    /**
     * discussCount and unionResidue are strings, so callers parse them before arithmetic, and an
     * absent value is null, not 0.
     */
    private String discussCount;
    private List<MatchDiscussinfoBean> matchDiscussDtoList;
    private int businessUnion;
    private int isCollect;
    private List<String> pics;
    private int isEnd;
    private String unionResidue;
    /**
     * money and teamMoney are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004;
     * format them for display rather than comparing them exactly.
     */
    private double money;
    private String webView;
    private String introduction;
    /**
     * matchItemDtoList is a plain String, and getMatchItemDtoList hands it back unparsed.
     */
    private String matchItemDtoList;
    private int urlHeight;
    private int urlWidth;
    private String view;
    private String share;
    private int cooperationShow;
    private String cooperationIntroduction;
    private String startTime;
    private String endTime;
    private String matchStartTime;
    private String address;
    private int enterNum;
    private int allowNum;
    private double teamMoney;
    private ActivityAge ageListArray;

    public String getName() {
        return name;
    }

    public int getMatchType() {
        return matchType;
    }

    public int getSignupMaxNumber() {
        return signupMaxNumber;
    }

    public long getMatchId() {
        return matchId;
    }

    public int getTypeMin() {
        return typeMin;
    }

    public int getTypeMax() {
        return typeMax;
    }

    public MatchBusinessDtoBean getMatchBusinessDto() {
        return matchBusinessDto;
    }

    public void setMatchBusinessDto(MatchBusinessDtoBean matchBusinessDto) {
        this.matchBusinessDto = matchBusinessDto;
    }

    public String getDiscussCount() {
        return discussCount;
    }

    public List<MatchDiscussinfoBean> getMatchDiscussDtoList() {
        return matchDiscussDtoList;
    }

    public int getBusinessUnion() {
        return businessUnion;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public List<String> getPics() {
        return pics;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public String getUnionResidue() {
        return unionResidue;
    }

    public double getMoney() {
        return money;
    }

    public String getWebView() {
        return webView;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getMatchItemDtoList() {
        return matchItemDtoList;
    }

    public int getUrlHeight() {
        return urlHeight;
    }

    public int getUrlWidth() {
        return urlWidth;
    }

    public String getView() {
        return view;
    }

    public String getShare() {
        return share;
    }

    public int getCooperationShow() {
        return cooperationShow;
    }

    public String getCooperationIntroduction() {
        return cooperationIntroduction;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMatchStartTime() {
        return matchStartTime;
    }

    public String getAddress() {
        return address;
    }

    public int getEnterNum() {
        return enterNum;
    }

    public int getAllowNum() {
        return allowNum;
    }

    public double getTeamMoney() {
        return teamMoney;
    }

    public ActivityAge getAgeListArray() {
        return ageListArray;
    }

    /**
     * Object.clone copies each field one for one without running a constructor. Because the class
     * implements Cloneable, the declared exception is not thrown here. The pics and
     * matchDiscussDtoList lists and matchBusinessDto stay shared, so calling setIsFocues on the
     * clone's business object also changes what the original sees.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * setIsFocues and setBusinessUnion mutate this block in place, visible through every detail,
     * original or clone, that holds the same reference.
     */
    public static class MatchBusinessDtoBean implements Serializable {

        private int isFocues;
        private long businessId;
        private int businessUnion;
        private String url;
        private String name;

        public int getIsFocues() {
            return isFocues;
        }

        public void setIsFocues(int isFocues) {
            this.isFocues = isFocues;
        }

        public long getBusinessId() {
            return businessId;
        }

        /**
         * This businessUnion is separate from the outer detail's businessUnion field, so setting
         * one leaves the other unchanged.
         */
        public void setBusinessUnion(int businessUnion) {
            this.businessUnion = businessUnion;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }
}
