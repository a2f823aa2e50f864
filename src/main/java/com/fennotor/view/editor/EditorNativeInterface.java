/*
 * Callback contract for script running in the editor's WebView. Methods annotated with
 * @JavascriptInterface can be called by that script once an implementation is registered on the
 * WebView. They report content, title, selection, styles, images, paste and keyboard requests.
 */
package com.fennotor.view.editor;

import android.webkit.JavascriptInterface;

public interface EditorNativeInterface {

    @JavascriptInterface
    void init();

    /**
     * The tap callbacks pass a second value next to the target: a title for links and alt text for
     * images.
     */
    void onTapLink(String href, String title);

    void onTapImage(String href, String alt);

    @JavascriptInterface
    void onSelectionChanged(String json);

    @JavascriptInterface
    void onInput();

    /**
     * 向Java传递获取的文本内容
     *
     * @param text 文本内容
     */
    @JavascriptInterface
    void getContent(String text);

    /**
     * 向Java传递获取的标题
     */
    @JavascriptInterface
    void getTitle(String text);
    /**
     * 接取到选取的文本内容
     * @param text 选取的文本内容
     */
    @JavascriptInterface
    void onGetSelectionText(String text);

    @JavascriptInterface
    void onTap();

    @JavascriptInterface
    void onPaste();

    @JavascriptInterface
    void onGetImagesCount(int count);

    @JavascriptInterface
    void onGetImageStatus(String imageID, String imageURL, String imageStatus);

    @JavascriptInterface
    void onSelectionStyles(String info);

    @JavascriptInterface
    void hideKeyboard();

    @JavascriptInterface
    void showKeyboard();

    @JavascriptInterface
    void log(String message);

}
