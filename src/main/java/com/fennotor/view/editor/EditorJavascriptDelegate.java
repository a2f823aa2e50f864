package com.fennotor.view.editor;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

public interface EditorJavascriptDelegate {

    /**
     * 编辑器初始化完成
     */
    @JavascriptInterface
    void init();

    /**
     * 当前焦点选区变化
     * @param rangJson 区间信息
     */
    @JavascriptInterface
    void onSelectionChanged(@NonNull String rangJson);

    /**
     * 选择内容发生变化后
     * @param selectText 选区文本
     */
    @JavascriptInterface
    void getSelectedText(@NonNull String selectText);

    /**
     * 编辑器获取输入事件
     */
    @JavascriptInterface
    void onInput();

    /**
     * 编辑器Paste事件
     */
    @JavascriptInterface
    void onPaste();

    /**
     * 编辑器获取点击事件
     */
    @JavascriptInterface
    void onTap();

    /**
     * 编辑器点击事件
     * @param href 链接URL
     */
    @JavascriptInterface
    void onTapLink(String href);

    /**
     * 编辑器点击事件
     * @param imageURL 图片URL
     */
    @JavascriptInterface
    void onTapImage(String imageURL);

    /**
     * 隐藏软键盘
     */
    @JavascriptInterface
    void hideKeyboard();

    /**
     * 显示软键盘
     */
    @JavascriptInterface
    void showKeyboard();

    /**
     * 当前选取的区间样式表信息
     * @param stylesJson 区间样式表
     */
    @JavascriptInterface
    void onSelectionStyles(@NonNull String stylesJson);

    /**
     * 编辑器内容
     * @param content 编辑器内容
     */
    @JavascriptInterface
    void getContentResult(@NonNull String content);

    /**
     * 编辑器标题
     * @param title 编辑器标题
     */
    @JavascriptInterface
    void getTitle(@NonNull String title);

    /**
     * 编辑器内容和标题
     *
     * @param title   编辑器标题
     * @param content 编辑器内容
     */
    @JavascriptInterface
    void getTitleContent(String title, String content);

    /**
     * 当前编辑器的文件字数
     * @param wordage 字数统计
     */
    @JavascriptInterface
    void getWordage(int wordage);

    /**
     * 调试日志
     * @param msg 日志内容
     */
    @JavascriptInterface
    void log(String msg);

    /**
     * 返回editor中图片的状态信息
     *
     * @param imageID     图片id
     * @param imageURL    图片url
     * @param imageStatus 图片状态
     */
    @JavascriptInterface
    void onGetImageStatus(String imageID, String imageURL, String imageStatus);

    /**
     * 获得editor中图片的个数
     *
     * @param count 图片个数
     */
    @JavascriptInterface
    void onGetImagesCount(int count);
}
