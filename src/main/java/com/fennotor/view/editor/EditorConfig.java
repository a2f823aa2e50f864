/*
 * Holds the switches that choose which editor events are listened for and whether the word count
 * is sent, plus a public SCHEME string. Each switch is a plain field with a getter and setter. By
 * default focus and log events are off and every other switch is on.
 */
package com.fennotor.view.editor;

/**
 * 编辑器监听事件配置信息
 */
public class EditorConfig {
    public static final String SCHEME = "BIG";

    // 监听是否获取焦点
    private boolean listenFocus = false;
    // 监听是否失去焦点
    private boolean listenBlur = true;
    // 监听用户点击事件
    private boolean listenTap = true;
    // 监听选区变化事件
    private boolean listenSelectionChanged = true;
    // 监听文本输入变化事件
    private boolean listenInput = true;
    // 监听键盘按下事件
    private boolean listenKeyDown = true;
    // 监听键盘松开事件
    private boolean listenKeyUp = true;
    // 监听Log事件
    private boolean listenLog = false;
    // 发送当前编辑器字数
    private boolean sendWordage = true;

    /**
     * The accessors only read or write their field, with no checks and no change notification, so
     * a new value is seen only by code that reads the flag afterwards.
     */
    public boolean isListenBlur() {
        return listenBlur;
    }

    public void setListenBlur(boolean listenBlur) {
        this.listenBlur = listenBlur;
    }

    public boolean isListenFocus() {
        return listenFocus;
    }

    public void setListenFocus(boolean listenFocus) {
        this.listenFocus = listenFocus;
    }

    public boolean isListenInput() {
        return listenInput;
    }

    public void setListenInput(boolean listenInput) {
        this.listenInput = listenInput;
    }

    public boolean isListenKeyDown() {
        return listenKeyDown;
    }

    public void setListenKeyDown(boolean listenKeyDown) {
        this.listenKeyDown = listenKeyDown;
    }

    public boolean isListenKeyUp() {
        return listenKeyUp;
    }

    public void setListenKeyUp(boolean listenKeyUp) {
        this.listenKeyUp = listenKeyUp;
    }

    public boolean isListenLog() {
        return listenLog;
    }

    public void setListenLog(boolean listenLog) {
        this.listenLog = listenLog;
    }

    public boolean isListenSelectionChanged() {
        return listenSelectionChanged;
    }

    public void setListenSelectionChanged(boolean listenSelectionChanged) {
        this.listenSelectionChanged = listenSelectionChanged;
    }

    public boolean isListenTap() {
        return listenTap;
    }

    public void setListenTap(boolean listenTap) {
        this.listenTap = listenTap;
    }

    public boolean isSendWordage() {
        return sendWordage;
    }

    public void setSendWordage(boolean sendWordage) {
        this.sendWordage = sendWordage;
    }
}
