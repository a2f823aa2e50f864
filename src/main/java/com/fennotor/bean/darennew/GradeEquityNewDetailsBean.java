/*
 * Holds one levels-and-tasks record made of scalar text fields, three lists of DayTaskListBean and
 * a list of LevelEquityListBean entries, each of which carries its own list of
 * XzbExpertBenifitDtosBean. Data moves only through setters and getters, and no method reads
 * another field or derives a value. The list getters return the stored list itself, so the caller
 * and this object share it. All three nested classes are static, so their instances need no outer
 * instance and can be built or serialized on their own.
 */
package com.fennotor.bean.darennew;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java computes one from each
 * class shape. Adding, removing or retyping a field makes copies serialized earlier fail to read
 * back.
 */
public class GradeEquityNewDetailsBean implements Serializable {
    /**
     * achievementTaskAllIntegral, dayTaskAllIntegral and teamTaskAllIntegral are independent
     * Strings. None is summed from the task lists below, so they can disagree with those lists if
     * only one side is updated.
     */
    private String achievementTaskAllIntegral;
    private String avatar;
    private String currentLevelTotalExp;
    private String dayTaskAllIntegral;
    private String expertExp;
    /**
     * expertExpPercent is set on its own and never derived from expertExp and
     * currentLevelTotalExp. A caller that wants the ratio, for example 500 of 1000 giving 50, has
     * to parse both values and compute it.
     */
    private String expertExpPercent;
    /**
     * expertLevel is a String here, while LevelEquityListBean.level and
     * XzbExpertBenifitDtosBean.expertLevel are ints. Matching them takes Integer.parseInt, since
     * "3".equals(3) is false even when the digits agree.
     */
    private String expertLevel;
    private String expertName;
    private String inviteDesc;
    private String invitePicUrl;
    private String inviteTitle;
    /**
     * nextLevel is text too, so String.compareTo puts "10" before "9". Parse both values to int
     * before ordering levels.
     */
    private String nextLevel;
    private String teamTaskAllIntegral;
    /**
     * This tipsFlagText is separate from LevelEquityListBean.tipsFlagText. The two share only the
     * name, and setting one leaves the other unchanged.
     */
    private String tipsFlagText;
    private String platinumTeamState;

    public String getPlatinumTeamState() {
        return platinumTeamState;
    }

    public void setPlatinumTeamState(String platinumTeamState) {
        this.platinumTeamState = platinumTeamState;
    }

    public String getAchievementTaskAllIntegral() {
        return achievementTaskAllIntegral;
    }

    public void setAchievementTaskAllIntegral(String achievementTaskAllIntegral) {
        this.achievementTaskAllIntegral = achievementTaskAllIntegral;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCurrentLevelTotalExp() {
        return currentLevelTotalExp;
    }

    public void setCurrentLevelTotalExp(String currentLevelTotalExp) {
        this.currentLevelTotalExp = currentLevelTotalExp;
    }

    public String getDayTaskAllIntegral() {
        return dayTaskAllIntegral;
    }

    public void setDayTaskAllIntegral(String dayTaskAllIntegral) {
        this.dayTaskAllIntegral = dayTaskAllIntegral;
    }

    public String getExpertExp() {
        return expertExp;
    }

    public void setExpertExp(String expertExp) {
        this.expertExp = expertExp;
    }

    public String getExpertExpPercent() {
        return expertExpPercent;
    }

    public void setExpertExpPercent(String expertExpPercent) {
        this.expertExpPercent = expertExpPercent;
    }

    public String getExpertLevel() {
        return expertLevel;
    }

    public void setExpertLevel(String expertLevel) {
        this.expertLevel = expertLevel;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getInviteDesc() {
        return inviteDesc;
    }

    public void setInviteDesc(String inviteDesc) {
        this.inviteDesc = inviteDesc;
    }

    public String getInvitePicUrl() {
        return invitePicUrl;
    }

    public void setInvitePicUrl(String invitePicUrl) {
        this.invitePicUrl = invitePicUrl;
    }

    public String getInviteTitle() {
        return inviteTitle;
    }

    public void setInviteTitle(String inviteTitle) {
        this.inviteTitle = inviteTitle;
    }

    public String getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(String nextLevel) {
        this.nextLevel = nextLevel;
    }

    public String getTeamTaskAllIntegral() {
        return teamTaskAllIntegral;
    }

    public void setTeamTaskAllIntegral(String teamTaskAllIntegral) {
        this.teamTaskAllIntegral = teamTaskAllIntegral;
    }

    public String getTipsFlagText() {
        return tipsFlagText;
    }

    public void setTipsFlagText(String tipsFlagText) {
        this.tipsFlagText = tipsFlagText;
    }

    /**
     * dayTaskList, achievementTaskList and teamTaskList all use DayTaskListBean, so one rendering
     * path can take any of them. Each field stays null until set, so a caller must check for null
     * before iterating.
     */
    private List<DayTaskListBean> dayTaskList;

    public List<DayTaskListBean> getDayTaskList() {
        return dayTaskList;
    }

    public void setDayTaskList(List<DayTaskListBean> dayTaskList) {
        this.dayTaskList = dayTaskList;
    }

    /**
     * The list keeps whatever order the setter received, and nothing here sorts the entries by
     * their int level.
     */
    private List<LevelEquityListBean> levelEquityList;

    public List<LevelEquityListBean> getLevelEquityList() {
        return levelEquityList;
    }

    public void setLevelEquityList(List<LevelEquityListBean> levelEquityList) {
        this.levelEquityList = levelEquityList;
    }
    /**
     * Passing the same list object to setAchievementTaskList and setDayTaskList makes both fields
     * one shared list, so a change made through either getter shows in the other.
     */
    private List<DayTaskListBean> achievementTaskList;

    public List<DayTaskListBean> getAchievementTaskList() {
        return achievementTaskList;
    }

    public void setAchievementTaskList(List<DayTaskListBean> achievementTaskList) {
        this.achievementTaskList = achievementTaskList;
    }
    /**
     * teamTaskList follows the same sharing and null rules as the other two task lists.
     */
    private List<DayTaskListBean> teamTaskList;

    public List<DayTaskListBean> getTeamTaskList() {
        return teamTaskList;
    }

    public void setTeamTaskList(List<DayTaskListBean> teamTaskList) {
        this.teamTaskList = teamTaskList;
    }

    /**
     * One entry per level. Like the outer class and DayTaskListBean, this class and its nested
     * benefit class implement Serializable.
     */
    public static class LevelEquityListBean implements Serializable {

        /**
         * integral, money and upLevelNum are Strings beside an int level, so any arithmetic on
         * them needs parsing first.
         */
        private String integral;
        /**
         * level defaults to 0 when unset, so a zero here may only mean the value was never set.
         */
        private int level;
        private String levelEquity;
        private String levelName;
        private String money;
        private String upLevelNum;

        /**
         * The accessors for tipsFlagText come before its declaration. Java resolves fields across
         * the whole class body, so this order changes nothing.
         */
        public String getTipsFlagText() {
            return tipsFlagText;
        }

        public void setTipsFlagText(String tipsFlagText) {
            this.tipsFlagText = tipsFlagText;
        }

        private String tipsFlagText;
        /**
         * Nothing here checks that each benefit's expertLevel equals this entry's level, so a
         * mismatched benefit is stored and returned as given.
         */
        private List<XzbExpertBenifitDtosBean> xzbExpertBenifitDtos;

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelEquity() {
            return levelEquity;
        }

        public void setLevelEquity(String levelEquity) {
            this.levelEquity = levelEquity;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getUpLevelNum() {
            return upLevelNum;
        }

        public void setUpLevelNum(String upLevelNum) {
            this.upLevelNum = upLevelNum;
        }

        public List<XzbExpertBenifitDtosBean> getXzbExpertBenifitDtos() {
            return xzbExpertBenifitDtos;
        }

        public void setXzbExpertBenifitDtos(List<XzbExpertBenifitDtosBean> xzbExpertBenifitDtos) {
            this.xzbExpertBenifitDtos = xzbExpertBenifitDtos;
        }

        /**
         * XzbExpertBenifitDtosBean is static inside the static LevelEquityListBean, so outside
         * code names it GradeEquityNewDetailsBean.LevelEquityListBean.XzbExpertBenifitDtosBean and
         * creates it without an enclosing instance.
         */
        public static class XzbExpertBenifitDtosBean implements Serializable {

            private String desc;
            private int expertLevel;
            private String icon;
            /**
             * seqNo is kept as received, and a list of these is not sorted by it here. A caller
             * that wants seqNo order must sort, for example with
             * Comparator.comparingInt(XzbExpertBenifitDtosBean::getSeqNo).
             */
            private int seqNo;
            private String subTitle;
            private String title;
            /**
             * xzbExpertBenifitId is an int, whereas DayTaskListBean uses long for expertTaskId and
             * flagJumpId.
             */
            private int xzbExpertBenifitId;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getExpertLevel() {
                return expertLevel;
            }

            public void setExpertLevel(int expertLevel) {
                this.expertLevel = expertLevel;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getSeqNo() {
                return seqNo;
            }

            public void setSeqNo(int seqNo) {
                this.seqNo = seqNo;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getXzbExpertBenifitId() {
                return xzbExpertBenifitId;
            }

            public void setXzbExpertBenifitId(int xzbExpertBenifitId) {
                this.xzbExpertBenifitId = xzbExpertBenifitId;
            }
        }
    }

    /**
     * DayTaskListBean is the element type of dayTaskList, achievementTaskList and teamTaskList
     * alike, so any change to its fields affects all three lists.
     */
    public static class DayTaskListBean implements Serializable {

        /**
         * listActionType, state and taskType are Strings while buttonJumpType, flagJumpType and
         * totalType are ints. Compare the Strings with equals, because == only tests whether two
         * references are the same object.
         */
        private String listActionType;
        private int totalId;
        private String state;
        private int buttonJumpId;
        private int buttonJumpType;
        private String buttonText;
        private String completeBonus;
        /**
         * expertTaskId and flagJumpId are long while buttonJumpId and totalId are int, so a value
         * above 2147483647 fits the long fields but not the int ones.
         */
        private long expertTaskId;
        private long flagJumpId;
        private String flagJumpTitleText;
        private String flagJumpTitleValue;
        private int flagJumpType;
        private String flagText;
        private String taskDesc;
        private String taskIcon;
        private String taskName;
        private String taskType;
        /**
         * isShield and shieldType are two independent ints. setIsShield(1) leaves shieldType at 0
         * unless it is set as well.
         */
        private int isShield;
        private String suffixText;

        private int totalType;

        public int getShieldType() {
            return shieldType;
        }

        public void setShieldType(int shieldType) {
            this.shieldType = shieldType;
        }

        private int shieldType;

        public String getFlagJumpTitleValue() {
            return flagJumpTitleValue;
        }

        public void setFlagJumpTitleValue(String flagJumpTitleValue) {
            this.flagJumpTitleValue = flagJumpTitleValue;
        }

        public String getFlagJumpTitleText() {
            return flagJumpTitleText;
        }

        public void setFlagJumpTitleText(String flagJumpTitleText) {
            this.flagJumpTitleText = flagJumpTitleText;
        }

        public long getFlagJumpId() {
            return flagJumpId;
        }

        public void setFlagJumpId(long flagJumpId) {
            this.flagJumpId = flagJumpId;
        }

        public int getIsShield() {
            return isShield;
        }

        public void setIsShield(int isShield) {
            this.isShield = isShield;
        }

        public String getSuffixText() {
            return suffixText;
        }

        public void setSuffixText(String suffixText) {
            this.suffixText = suffixText;
        }

        public int getTotalType() {
            return totalType;
        }

        public void setTotalType(int totalType) {
            this.totalType = totalType;
        }

        public String getListActionType() {
            return listActionType;
        }

        public void setListActionType(String listActionType) {
            this.listActionType = listActionType;
        }

        public int getTotalId() {
            return totalId;
        }

        public void setTotalId(int totalId) {
            this.totalId = totalId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getButtonJumpId() {
            return buttonJumpId;
        }

        public void setButtonJumpId(int buttonJumpId) {
            this.buttonJumpId = buttonJumpId;
        }

        public int getButtonJumpType() {
            return buttonJumpType;
        }

        public void setButtonJumpType(int buttonJumpType) {
            this.buttonJumpType = buttonJumpType;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public String getCompleteBonus() {
            return completeBonus;
        }

        public void setCompleteBonus(String completeBonus) {
            this.completeBonus = completeBonus;
        }

        public long getExpertTaskId() {
            return expertTaskId;
        }

        public void setExpertTaskId(long expertTaskId) {
            this.expertTaskId = expertTaskId;
        }

        public int getFlagJumpType() {
            return flagJumpType;
        }

        public void setFlagJumpType(int flagJumpType) {
            this.flagJumpType = flagJumpType;
        }

        public String getFlagText() {
            return flagText;
        }

        public void setFlagText(String flagText) {
            this.flagText = flagText;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public void setTaskDesc(String taskDesc) {
            this.taskDesc = taskDesc;
        }

        public String getTaskIcon() {
            return taskIcon;
        }

        public void setTaskIcon(String taskIcon) {
            this.taskIcon = taskIcon;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }
    }
}
