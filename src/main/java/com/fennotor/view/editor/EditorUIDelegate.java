package com.fennotor.view.editor;

/**
 * UI-side callbacks raised by the editor, in parsed form rather than raw bridge strings.
 */
public interface EditorUIDelegate {

    /**
     * 编辑器初始化完成后触发
     */
    void onInit();

    /**
     * Reports only whether the caret is in the title; the full selection details come through
     * onResultSelectionInfo.
     */
    void onSelectionChanged(boolean isTitleSelected);

    /**
     * 编辑器输入内容时触发
     */
    void onInput();

    void onResultTitle(String title);

    void onResultRichTextContent(String html);

    void onResultRichTextTitleContent(String title, String html);

    void onTap();

    /**
     * 获取当前光标所在行、以及光标前文本内容
     *
     * @param node             内容（文本）
     * @param groupIndex       光标所在顶级Dom的索引
     * @param groupElementSize 顶级Dom元素个数
     * @param isTitle          光标是否在标题上
     */
    void onResultSelectionInfo(String node, int groupIndex, int groupElementSize, boolean isTitle);

    void onPageLoaded(String url);

    void onResultSelectionText(String text);

    /**
     * Receives a ContentStyle copy, so the editor's later parsing does not change it.
     */
    void onResultSelectionStyles(EditorStyle.ContentStyle style);

    /**
     * 点击图片事件
     *
     * @param url     图片URL
     * @param alt     图片Alt描述
     * @param groupId 图片ID
     */
    void onTapImage(String url, String alt, int groupId);

    /**
     * 点击链接地址事件
     *
     * @param href  链接URL
     * @param title title描述
     */
    void onTapLink(String href, String title);

    /**
     * 获得editor中图片的个数
     *
     * @param count 图片个数
     */
    void onResultImagesCount(int count);

    void onLog(String msg);

    void onResultWordageCount(int wordage);

    /**
     * 返回editor中图片的状态信息
     *
     * @param imageID     图片id
     * @param imageURL    图片url
     * @param imageStatus 图片状态
     */
    void onResultImageStatus(String imageID, String imageURL, String imageStatus);
}
