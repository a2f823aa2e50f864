/*
 * Carries a task-list screen's data as plain serializable values: month and total figures as
 * strings, an int sign-in state, a date string and two task lists. The daily list and the sale
 * list both use the WelfareSaleTaskListDtosBean element type, so one element class describes every
 * task row in either list. Getters return exactly what the setters stored, with no checks, copies
 * or derived values.
 */
package com.fennotor.bean.darennew;

import java.io.Serializable;
import java.util.List;

/**
 * 福利任务/成长任务/达人专属任务列表 数据
 */
public class WelfareTaskBean implements Serializable{

    /**
     * The date is kept as a string and is never parsed or checked here.
     */
    private String currentDateString;
    /**
     * Each month/total pair is two separate strings, and nothing relates the month value to the
     * total.
     */
    private String expertToMonthValue;
    private String expertTotalValue;
    private String growToMonthIntegralValue;
    private String growTotalIntegralValue;
    /**
     * The only int at this level; it reads 0 until set, so an unset state looks the same as a
     * stored 0.
     */
    private int signInState;
    private String welfareToMonthEarnings;
    private String welfareTotalEarnings;
    /**
     * The daily tasks are typed with the class named for sale tasks, so both lists share one row
     * shape.
     */
    private List<WelfareSaleTaskListDtosBean> welfareDailyTaskListDtos;
    private List<WelfareSaleTaskListDtosBean> welfareSaleTaskListDtos;

    public String getCurrentDateString() {
        return currentDateString;
    }

    public void setCurrentDateString(String currentDateString) {
        this.currentDateString = currentDateString;
    }

    public String getExpertToMonthValue() {
        return expertToMonthValue;
    }

    public void setExpertToMonthValue(String expertToMonthValue) {
        this.expertToMonthValue = expertToMonthValue;
    }

    public String getExpertTotalValue() {
        return expertTotalValue;
    }

    public void setExpertTotalValue(String expertTotalValue) {
        this.expertTotalValue = expertTotalValue;
    }

    public String getGrowToMonthIntegralValue() {
        return growToMonthIntegralValue;
    }

    public void setGrowToMonthIntegralValue(String growToMonthIntegralValue) {
        this.growToMonthIntegralValue = growToMonthIntegralValue;
    }

    public String getGrowTotalIntegralValue() {
        return growTotalIntegralValue;
    }

    public void setGrowTotalIntegralValue(String growTotalIntegralValue) {
        this.growTotalIntegralValue = growTotalIntegralValue;
    }

    public int getSignInState() {
        return signInState;
    }

    public void setSignInState(int signInState) {
        this.signInState = signInState;
    }

    public String getWelfareToMonthEarnings() {
        return welfareToMonthEarnings;
    }

    public void setWelfareToMonthEarnings(String welfareToMonthEarnings) {
        this.welfareToMonthEarnings = welfareToMonthEarnings;
    }

    public String getWelfareTotalEarnings() {
        return welfareTotalEarnings;
    }

    public void setWelfareTotalEarnings(String welfareTotalEarnings) {
        this.welfareTotalEarnings = welfareTotalEarnings;
    }


    public List<WelfareSaleTaskListDtosBean> getWelfareDailyTaskListDtos() {
        return welfareDailyTaskListDtos;
    }

    /**
     * Stores the given list reference, so later changes to that list show through the getter.
     * Serializing this bean also needs the list instance itself to be serializable.
     */
    public void setWelfareDailyTaskListDtos(List<WelfareSaleTaskListDtosBean> welfareDailyTaskListDtos) {
        this.welfareDailyTaskListDtos = welfareDailyTaskListDtos;
    }

    public List<WelfareSaleTaskListDtosBean> getWelfareSaleTaskListDtos() {
        return welfareSaleTaskListDtos;
    }

    public void setWelfareSaleTaskListDtos(List<WelfareSaleTaskListDtosBean> welfareSaleTaskListDtos) {
        this.welfareSaleTaskListDtos = welfareSaleTaskListDtos;
    }

    /**
     * A task row, used as the element of both task lists. taskState and taskType are strings, so
     * code comparing them must use equals rather than ==.
     */
    public static class WelfareSaleTaskListDtosBean implements Serializable{

        /**
         * The bonus and icon values are plain text with no format checks.
         */
        private String completeBonus;
        private String completeIcon;
        /**
         * The completed count is text, so the caller must parse it to get a number.
         */
        private String completeNum;//已完成
        /**
         * The task id is an int defaulting to 0, so an unset id can't be told apart from a stored
         * 0.
         */
        private int expertTaskId;
        private String taskDesc;//任务说明
        private String taskIcon;
        private String taskName;//任务名
        private String taskState;//任务状态
        private String taskStateShowString;//任务展示文字
        private String taskType;//任务类型

        public String getCompleteBonus() {
            return completeBonus;
        }

        public void setCompleteBonus(String completeBonus) {
            this.completeBonus = completeBonus;
        }

        public String getCompleteIcon() {
            return completeIcon;
        }

        public void setCompleteIcon(String completeIcon) {
            this.completeIcon = completeIcon;
        }

        public String getCompleteNum() {
            return completeNum;
        }

        public void setCompleteNum(String completeNum) {
            this.completeNum = completeNum;
        }

        public int getExpertTaskId() {
            return expertTaskId;
        }

        public void setExpertTaskId(int expertTaskId) {
            this.expertTaskId = expertTaskId;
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
    }
}
