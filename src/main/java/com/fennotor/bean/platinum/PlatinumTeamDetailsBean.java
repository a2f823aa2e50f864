/*
 * Holds the details for a set of conditions: an overall completed flag, a protocol string and a
 * list of ConditionListBean rows, each with its own flag, current and limit counts and display
 * text. The overall flag is stored separately and is not computed from the rows here, so it can
 * disagree with them. Both classes are Serializable so the whole set travels as one object.
 */
package com.fennotor.bean.platinum;

import java.io.Serializable;
import java.util.List;

/*
*描述  铂金师傅->------------- 铂金徒弟工资条件》弹框明细
*/
public class PlatinumTeamDetailsBean implements Serializable {

    private int completed; //是否完成
    private String protocol; //协议
    private List<ConditionListBean> conditionList; //条件列表

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public List<ConditionListBean> getConditionList() {
        return conditionList;
    }

    public void setConditionList(List<ConditionListBean> conditionList) {
        this.conditionList = conditionList;
    }

    public static class ConditionListBean implements Serializable {

        /**
         * An unset flag defaults to 0, which falls in the not-completed case.
         */
        private int completed; //是否完成：1 完成 , 其他 未完成
        /**
         * currentCount and limitCount are both strings, so progress such as 3 of 5 must be parsed
         * before comparing; this class never compares them.
         */
        private String currentCount;
        private String icon;
        private String limitCount; //完成数量
        private String subtitle;
        private String title;

        public int getCompleted() {
            return completed;
        }

        public void setCompleted(int completed) {
            this.completed = completed;
        }

        public String getCurrentCount() {
            return currentCount;
        }

        public void setCurrentCount(String currentCount) {
            this.currentCount = currentCount;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getLimitCount() {
            return limitCount;
        }

        public void setLimitCount(String limitCount) {
            this.limitCount = limitCount;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
