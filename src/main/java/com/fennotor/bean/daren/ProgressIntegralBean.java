/*
 * Describes one node on a progress or points track: two int image ids for the claimed and
 * unclaimed looks, a progress value and a layout flag. Each one is held in a plain field with a
 * pass-through getter and setter.
 */
package com.fennotor.bean.daren;

import java.io.Serializable;

public class ProgressIntegralBean implements Serializable {
    /**
     * Both image ids are plain ints that read 0 until set. This bean does not check that an id has
     * been set.
     */
    private int drawId;//	已领取图片
    private int drawIdGray;//	未领取图片
    private int currentProgress;//	进度/积分
    private boolean currentGrade;//	true - 图标和等级至于中心 其他图标间隔展示  false - 均匀展示

    public int getDrawId() {
        return drawId;
    }

    public void setDrawId(int drawId) {
        this.drawId = drawId;
    }

    public int getDrawIdGray() {
        return drawIdGray;
    }

    public void setDrawIdGray(int drawIdGray) {
        this.drawIdGray = drawIdGray;
    }

    /**
     * The boolean flag follows the isX getter form, so its getter is isCurrentGrade rather than
     * getCurrentGrade.
     */
    public boolean isCurrentGrade() {
        return currentGrade;
    }

    public void setCurrentGrade(boolean currentGrade) {
        this.currentGrade = currentGrade;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }
}
