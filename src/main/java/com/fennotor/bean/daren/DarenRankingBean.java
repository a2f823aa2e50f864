/*
 * Holds a serializable ranking result that pairs a single SelfRankBOBean with a list of
 * ExpertRankListBean rows. Both nested types hold avatar, nickName, rankMoney and an int rowNum.
 */
package com.fennotor.bean.daren;

import java.io.Serializable;
import java.util.List;

public class DarenRankingBean implements Serializable {

    private SelfRankBOBean selfRankBO;
    private List<ExpertRankListBean> expertRankList;

    public SelfRankBOBean getSelfRankBO() {
        return selfRankBO;
    }

    public List<ExpertRankListBean> getExpertRankList() {
        return expertRankList;
    }

    /**
     * The two nested classes have the same fields but are separate types. A list row cannot be
     * passed where a SelfRankBOBean is expected without copying its values.
     */
    public static class ExpertRankListBean implements Serializable {

        private String avatar;
        private String nickName;
        /**
         * rankMoney is a String, so sorting or summing by it needs parsing by the caller.
         */
        private String rankMoney;
        private int rowNum;

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRankMoney() {
            return rankMoney;
        }

        public int getRowNum() {
            return rowNum;
        }
    }

    public static class SelfRankBOBean implements Serializable {

        private int rowNum;
        private String nickName;
        private String rankMoney;
        private String avatar;

        public int getRowNum() {
            return rowNum;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRankMoney() {
            return rankMoney;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
