/*
 * Holds two unread-style counters, notificationNum and messageNum, as ints that start at 0; the
 * setters store any value, negatives included.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class MineMessageBean implements Serializable {
    private int notificationNum;
    private int messageNum;

    public int getNotificationNum() {
        return notificationNum;
    }

    public void setNotificationNum(int notificationNum) {
        this.notificationNum = notificationNum;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }
}
