/*
 * Describes one entry in a tool list: an id, a title, a pending count, a new flag and a click
 * index, each with a plain accessor pair.
 */
package com.fennotor.bean.my;

import java.io.Serializable;

public class MineToolBean implements Serializable {
    private int drawId;
    private String title;
    private long unPrizeNum;//未确认收货抽奖单数
    private boolean isNew;//是否为新功能，标记为new

    private int clickIndex; // 默认是0.

    public int getDrawId() {
        return drawId;
    }

    public void setDrawId(int drawId) {
        this.drawId = drawId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUnPrizeNum() {
        return unPrizeNum;
    }

    public void setUnPrizeNum(long unPrizeNum) {
        this.unPrizeNum = unPrizeNum;
    }

    /**
     * The boolean accessors are named isNew and setNew, so bean tools see a property called new
     * rather than isNew.
     */
    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public int getClickIndex() {
        return clickIndex;
    }

    public void setClickIndex(int clickIndex) {
        this.clickIndex = clickIndex;
    }
}
