/*
 * Describes one task in an expert's points task list: two ids, a state code with its button text,
 * a jump flag and jump-target code, the task name and icon, completion and timeout messages, the
 * remaining time and a list of progress steps. The nested ExpertTaskProgressListBean holds each
 * step's current and target values as strings. Among the accessors in this file, only getCurNum
 * supplies a default. Both classes are Serializable, so a task can be serialized together with its
 * progress list.
 */
package com.fennotor.bean.daren;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class IntegralTaskListBean implements Serializable{
  /**
   * expertTaskId and taskId are separate ints, and both read 0 when unset. The progress bean
   * carries its own expertTaskId, and nothing here keeps the three in step.
   */
  private int expertTaskId;
    /**
     * An unset state reads 0, which the listed codes treat as "not received".
     */
    private int expertTaskState;//0未领取、1=继续完成，2已完成，3已领取）
    private String expertTaskStateString;//专家体系任务按钮文案
    /**
     * The flag uses 1 for yes and 2 for no, so its unset default of 0 is neither. Test for == 1
     * instead of for non-zero.
     */
    private int isJump;//是否可以跳转：1=是，2=否
    /**
     * An unset jumpCode reads 0, which is not one of the listed target codes.
     */
    private int jumpCode;//跳转类型：1=社区头部，2=单品，3=订单单品列表，4=我的专家积分页，23=主播列表页，24=shopId，25=观看直播，26=shopId，27=观看回放，28=shopId，29=入驻主播页面
    private int taskId;//任务id
    private String taskName;//任务名
    private String taskIcon;//任务图标
    /**
     * The snake_case field names are mirrored in the accessor names, such as
     * getTask_complete_info. Renaming a field should leave the accessor names unchanged, or every
     * caller of those accessors breaks.
     */
    private String task_complete_info;//任务完成提示信息
    private String task_overtime_info;//任务超时提示信息
    /**
     * The remaining time is a bare int, and nothing in the bean fixes its unit or stops it from
     * going negative.
     */
    private int task_remaining_time;//任务剩余完成时间

    /**
     * The progress list is null until it is set, and the setter keeps the caller's list reference
     * instead of copying it.
     */
    private List<ExpertTaskProgressListBean> expertTaskProgressList;


    public int getExpertTaskId() {
        return expertTaskId;
    }

    public void setExpertTaskId(int expertTaskId) {
        this.expertTaskId = expertTaskId;
    }

    public int getExpertTaskState() {
        return expertTaskState;
    }

    public void setExpertTaskState(int expertTaskState) {
        this.expertTaskState = expertTaskState;
    }

    public String getExpertTaskStateString() {
        return expertTaskStateString;
    }

    public void setExpertTaskStateString(String expertTaskStateString) {
        this.expertTaskStateString = expertTaskStateString;
    }

    public int getIsJump() {
        return isJump;
    }

    public void setIsJump(int isJump) {
        this.isJump = isJump;
    }

    public int getJumpCode() {
        return jumpCode;
    }

    public void setJumpCode(int jumpCode) {
        this.jumpCode = jumpCode;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskIcon() {
        return taskIcon;
    }

    public void setTaskIcon(String taskIcon) {
        this.taskIcon = taskIcon;
    }

    public String getTask_complete_info() {
        return task_complete_info;
    }

    public void setTask_complete_info(String task_complete_info) {
        this.task_complete_info = task_complete_info;
    }

    public String getTask_overtime_info() {
        return task_overtime_info;
    }

    public void setTask_overtime_info(String task_overtime_info) {
        this.task_overtime_info = task_overtime_info;
    }

    public int getTask_remaining_time() {
        return task_remaining_time;
    }

    public void setTask_remaining_time(int task_remaining_time) {
        this.task_remaining_time = task_remaining_time;
    }

    public List<ExpertTaskProgressListBean> getExpertTaskProgressList() {
        return expertTaskProgressList;
    }

    public void setExpertTaskProgressList(List<ExpertTaskProgressListBean> expertTaskProgressList) {
        this.expertTaskProgressList = expertTaskProgressList;
    }


    /**
     * Because this class is static, each progress step can be created without an outer task
     * instance.
     */
    public static class ExpertTaskProgressListBean implements Serializable{
        /**
         * curNum and targetNum are both strings, so a progress ratio needs both of them parsed.
         * targetNum has no default and may be null even while getCurNum reports "0".
         */
        private String curNum;//当前进度值
        private int expertTaskId;
        private String progressIcon;//进度图标
        private int progressId;//进度id
        private String progressIntro;
        //进度介绍
        private String progressName;//进度名  任务进度名称

        private String targetNum;//目标进度值  进度需要达成的目标值
        public String getCurNum() {
            // TextUtils.isEmpty covers both null and "", so an unset value reads as "0" while a
            // value of "3" reads as "3". The stored field is left unchanged.
            if (TextUtils.isEmpty(curNum)){
                return "0";
            }

            return curNum;
        }

        public void setCurNum(String curNum) {
            this.curNum = curNum;
        }

        public int getExpertTaskId() {
            return expertTaskId;
        }

        public void setExpertTaskId(int expertTaskId) {
            this.expertTaskId = expertTaskId;
        }

        public String getProgressIcon() {
            return progressIcon;
        }

        public void setProgressIcon(String progressIcon) {
            this.progressIcon = progressIcon;
        }

        public int getProgressId() {
            return progressId;
        }

        public void setProgressId(int progressId) {
            this.progressId = progressId;
        }

        public String getProgressIntro() {
            return progressIntro;
        }

        public void setProgressIntro(String progressIntro) {
            this.progressIntro = progressIntro;
        }

        public String getProgressName() {
            return progressName;
        }

        public void setProgressName(String progressName) {
            this.progressName = progressName;
        }

        public String getTargetNum() {
            return targetNum;
        }

        public void setTargetNum(String targetNum) {
            this.targetNum = targetNum;
        }
    }




}
