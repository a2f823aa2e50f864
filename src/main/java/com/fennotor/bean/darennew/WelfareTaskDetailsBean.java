/*
 * Holds one task's detail as plain serializable values: labels, button texts, progress and count
 * strings, an int task id and three lists of nested entries. The three list element types are a
 * bonus-icon entry nested in SelfBonusDetailsDtoMapBean, a progress-step entry and a goods entry
 * that also carries share fields. The outer bean stores each list as given and derives nothing
 * from it. Getters return the stored value, which is null for an unset reference and 0 for the
 * unset int fields.
 */
package com.fennotor.bean.darennew;

import java.io.Serializable;
import java.util.List;

/**
 * 福利任务、成长任务 任务详情数据
 */
public class WelfareTaskDetailsBean implements Serializable{

    /**
     * The two button labels are independent strings; nothing here picks one over the other.
     */
    private String actionProgressButtonName;
    private String buttonName;
    /**
     * An int id, so it reads 0 until set.
     */
    private int expertTaskId;
    private String jumpImageUrl;
    private String makeMoneyTitle;
    private String taskDesc;
    private String taskName;
    /**
     * taskProgress and the curNum/targetNum pair below are separate strings, and nothing here
     * keeps them consistent with each other.
     */
    private String taskProgress;
    private String taskState;
    private String taskStateShowString;
    private String taskType;
    private String taskTypeExplain;
    /**
     * Both counts are text. Computing a ratio, such as "3" of "10" giving 0.3, needs parsing
     * first, and Integer.parseInt throws NumberFormatException on an empty or non-numeric string.
     */
    private String curNum;
    private String targetNum;

    /**
     * The elements are AdditionalProperties1Bean instances, not SelfBonusDetailsDtoMapBean
     * instances, even though the field is named as a map.
     */
    private List<SelfBonusDetailsDtoMapBean.AdditionalProperties1Bean> selfBonusDetailsDtoMap;
    /**
     * Progress steps, in whatever order the list was set.
     */
    private List<WelfareExpertProgressListDtosBean> welfareExpertProgressListDtos;
    /**
     * Goods entries, each carrying its own button label and share data.
     */
    private List<WelfareExpertTaskListTotalDtosBean> welfareExpertTaskListTotalDtos;

    public String getActionProgressButtonName() {
        return actionProgressButtonName;
    }

    public void setActionProgressButtonName(String actionProgressButtonName) {
        this.actionProgressButtonName = actionProgressButtonName;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public int getExpertTaskId() {
        return expertTaskId;
    }

    public void setExpertTaskId(int expertTaskId) {
        this.expertTaskId = expertTaskId;
    }

    public String getJumpImageUrl() {
        return jumpImageUrl;
    }

    public void setJumpImageUrl(String jumpImageUrl) {
        this.jumpImageUrl = jumpImageUrl;
    }

    public String getMakeMoneyTitle() {
        return makeMoneyTitle;
    }

    public void setMakeMoneyTitle(String makeMoneyTitle) {
        this.makeMoneyTitle = makeMoneyTitle;
    }


    public List<SelfBonusDetailsDtoMapBean.AdditionalProperties1Bean> getSelfBonusDetailsDtoMap() {
        return selfBonusDetailsDtoMap;
    }

    /**
     * Stores the list reference as given, with no copy or null check.
     */
    public void setSelfBonusDetailsDtoMap(List<SelfBonusDetailsDtoMapBean.AdditionalProperties1Bean> selfBonusDetailsDtoMap) {
        this.selfBonusDetailsDtoMap = selfBonusDetailsDtoMap;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskProgress() {
        return taskProgress;
    }

    public void setTaskProgress(String taskProgress) {
        this.taskProgress = taskProgress;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public String getTaskStateShowString() {
        return taskStateShowString;
    }

    public void setTaskStateShowString(String taskStateShowString) {
        this.taskStateShowString = taskStateShowString;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskTypeExplain() {
        return taskTypeExplain;
    }

    public void setTaskTypeExplain(String taskTypeExplain) {
        this.taskTypeExplain = taskTypeExplain;
    }

    public List<WelfareExpertProgressListDtosBean> getWelfareExpertProgressListDtos() {
        return welfareExpertProgressListDtos;
    }

    public void setWelfareExpertProgressListDtos(List<WelfareExpertProgressListDtosBean> welfareExpertProgressListDtos) {
        this.welfareExpertProgressListDtos = welfareExpertProgressListDtos;
    }

    public List<WelfareExpertTaskListTotalDtosBean> getWelfareExpertTaskListTotalDtos() {
        return welfareExpertTaskListTotalDtos;
    }

    public void setWelfareExpertTaskListTotalDtos(List<WelfareExpertTaskListTotalDtosBean> welfareExpertTaskListTotalDtos) {
        this.welfareExpertTaskListTotalDtos = welfareExpertTaskListTotalDtos;
    }

    public String getCurNum() {
        return curNum;
    }

    public void setCurNum(String curNum) {
        this.curNum = curNum;
    }

    public String getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(String targetNum) {
        this.targetNum = targetNum;
    }

    /**
     * A wrapper holding one AdditionalProperties1Bean. Unlike the other nested classes it does not
     * implement Serializable. The outer bean stores only the nested class, which does, so
     * serializing the outer bean never reaches this wrapper.
     */
    public static class SelfBonusDetailsDtoMapBean {

        private AdditionalProperties1Bean additionalProperties1;

        public AdditionalProperties1Bean getAdditionalProperties1() {
            return additionalProperties1;
        }

        public void setAdditionalProperties1(AdditionalProperties1Bean additionalProperties1) {
            this.additionalProperties1 = additionalProperties1;
        }

        /**
         * A bonus-icon entry holding a company, name, count and URL, all as strings. Because it is
         * a static nested class, it can exist without a wrapper instance.
         */
        public static class AdditionalProperties1Bean implements Serializable {
            private String iconCompany;
            private String iconName;
            /**
             * The count is text, so the caller must parse it before doing arithmetic.
             */
            private String iconNum;
            private String iconUrl;

            public String getIconCompany() {
                return iconCompany;
            }

            public void setIconCompany(String iconCompany) {
                this.iconCompany = iconCompany;
            }

            public String getIconName() {
                return iconName;
            }

            public void setIconName(String iconName) {
                this.iconName = iconName;
            }

            public String getIconNum() {
                return iconNum;
            }

            public void setIconNum(String iconNum) {
                this.iconNum = iconNum;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }
        }
    }

    /**
     * A progress-step entry holding bonus icon, name and type strings plus an int id.
     */
    public static class WelfareExpertProgressListDtosBean implements Serializable {

        private String bonusIcon;
        private String bonusName;
        /**
         * The bonus type is a string, so it must be compared with equals.
         */
        private String bonusType;
        /**
         * An int defaulting to 0 when unset.
         */
        private int taskProgressId;

        public String getBonusIcon() {
            return bonusIcon;
        }

        public void setBonusIcon(String bonusIcon) {
            this.bonusIcon = bonusIcon;
        }

        public String getBonusName() {
            return bonusName;
        }

        public void setBonusName(String bonusName) {
            this.bonusName = bonusName;
        }

        public String getBonusType() {
            return bonusType;
        }

        public void setBonusType(String bonusType) {
            this.bonusType = bonusType;
        }

        public int getTaskProgressId() {
            return taskProgressId;
        }

        public void setTaskProgressId(int taskProgressId) {
            this.taskProgressId = taskProgressId;
        }
    }

    /**
     * A goods entry with display, price, player and poster values plus share fields.
     */
    public static class WelfareExpertTaskListTotalDtosBean implements Serializable {

        private String buttonName;
        private String commissionInfo;
        private String contextType;
        private String player;
        private String posters;
        /**
         * The sale price and commission info are text, not numbers, and no format is checked here.
         */
        private String salePrice;
        /**
         * totalId and totalType are ints, unlike the string fields around them, so unset values
         * read as 0.
         */
        private int totalId;
        private String totalName;
        private int totalType;
        private String totalUrl;
        /**
         * The action type is a string, and no code here checks that shareTitle is filled in for
         * any particular type.
         */
        private String listActionType;       //跳转类型
        private String shareTitle;        //根据listActionType类型,弹出窗口的标题
        /**
         * The three subShare values are independent strings, so any one of them may be set without
         * the others.
         */
        private String subShareIconUrl;
        private String subShareTitle;
        private String subShareUrl;

        public String getButtonName() {
            return buttonName;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public String getCommissionInfo() {
            return commissionInfo;
        }

        public void setCommissionInfo(String commissionInfo) {
            this.commissionInfo = commissionInfo;
        }

        public String getContextType() {
            return contextType;
        }

        public void setContextType(String contextType) {
            this.contextType = contextType;
        }

        public String getPlayer() {
            return player;
        }

        public void setPlayer(String player) {
            this.player = player;
        }

        public String getPosters() {
            return posters;
        }

        public void setPosters(String posters) {
            this.posters = posters;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public int getTotalId() {
            return totalId;
        }

        public void setTotalId(int totalId) {
            this.totalId = totalId;
        }

        public String getTotalName() {
            return totalName;
        }

        public void setTotalName(String totalName) {
            this.totalName = totalName;
        }

        public int getTotalType() {
            return totalType;
        }

        public void setTotalType(int totalType) {
            this.totalType = totalType;
        }

        public String getTotalUrl() {
            return totalUrl;
        }

        public void setTotalUrl(String totalUrl) {
            this.totalUrl = totalUrl;
        }

        public String getListActionType() {
            return listActionType;
        }

        public void setListActionType(String listActionType) {
            this.listActionType = listActionType;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getSubShareIconUrl() {
            return subShareIconUrl;
        }

        public void setSubShareIconUrl(String subShareIconUrl) {
            this.subShareIconUrl = subShareIconUrl;
        }

        public String getSubShareTitle() {
            return subShareTitle;
        }

        public void setSubShareTitle(String subShareTitle) {
            this.subShareTitle = subShareTitle;
        }

        public String getSubShareUrl() {
            return subShareUrl;
        }

        public void setSubShareUrl(String subShareUrl) {
            this.subShareUrl = subShareUrl;
        }
    }
}
