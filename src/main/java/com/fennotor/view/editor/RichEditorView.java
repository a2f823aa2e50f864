/*
 * Commands go out as JavaScript strings built by call and evaluated on the main thread. Events
 * come in on the WebView's JavaScript bridge thread and are moved to the main looper before they
 * touch fields or the delegate. currentElementId, selection, groupIndex and editorStyle together
 * hold a snapshot of the page's caret state. They are written only inside those main-thread posts,
 * and read by the getters and the tap callbacks. The delegate may be set or replaced at any time;
 * callbacks that arrive while it is null are dropped.
 */
package com.fennotor.view.editor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The rich-text editor page (assets/www/view/editor-v2.html) in a WebView. Editing commands call
 * the page's functions of the same name; the page reports back through the EditorJavascriptDelegate
 * methods of the object it knows as "BIG", which are handed on, parsed, to the EditorUIDelegate on
 * the UI thread.
 */
public class RichEditorView extends WebView implements IRichEditor, EditorJavascriptDelegate {
    /**
     * Parsed style tokens of the current selection, replaced on each onSelectionStyles. onTapLink
     * and onTapImage take the link title and image caption from here, so these come from the
     * styles the page reported last.
     */
    private final EditorStyle editorStyle = new EditorStyle();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private EditorUIDelegate editorUIDelegate;
    /**
     * Empty until the page first reports a selection, so both isCurrentElementIdEq checks return
     * false before then.
     */
    private String currentElementId = "";
    private boolean selection;
    /**
     * Group index from the latest selection report; it is handed to the delegate when an image is
     * tapped.
     */
    private int groupIndex;

    public RichEditorView(Context context) {
        super(context);
    }

    public RichEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEditorUIDelegate(EditorUIDelegate editorUIDelegate) {
        this.editorUIDelegate = editorUIDelegate;
    }

    /**
     * Reports the URL loaded at the moment of the call; nothing is sent when no delegate is set.
     */
    public void onPageFinished() {
        if (editorUIDelegate != null) {
            editorUIDelegate.onPageLoaded(getUrl());
        }
    }

    public boolean isCurrentElementIdEqContent() {
        return "content".equals(currentElementId);
    }

    public boolean isCurrentElementIdEqTitle() {
        return "title".equals(currentElementId);
    }

    public boolean isSelection() {
        return selection;
    }

    public EditorStyle.CurrentStyles getCurrentStyle() {
        return editorStyle.getCurrentStyle();
    }

    /**
     * Builds a call expression such as setHeader(2) or setTitleHint('…'). Strings are wrapped in
     * single quotes after backslashes are doubled and newlines turned into \n escapes. This
     * happens in that order, so the added backslashes are not doubled again, and the result then
     * passes through Html.escapeQuotes. Other values use their string form, so booleans become
     * true or false and a null argument becomes the JavaScript literal null.
     */
    private void call(String function, Object... args) {
        StringBuilder js = new StringBuilder(function).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                js.append(',');
            }
            if (args[i] instanceof String) {
                js.append('\'').append(Html.escapeQuotes(((String) args[i]).replace("\\", "\\\\").replace("\n", "\\n"))).append('\'');
            } else {
                js.append(args[i]);
            }
        }
        js.append(')');
        // evaluateJavascript has to run on the UI thread, so the call is always posted; commands
        // therefore reach the page in the order they were issued.
        mainHandler.post(() -> evaluateJavascript(js.toString(), null));
    }

    private void onUi(Runnable runnable) {
        // The delegate is checked when the runnable runs, not when it is posted, so a delegate
        // cleared in between is not called.
        mainHandler.post(() -> {
            if (editorUIDelegate != null) {
                runnable.run();
            }
        });
    }

    /**
     * The page answers later through the getSelectedText(String) bridge method, which passes the
     * text on to onResultSelectionText.
     */
    @Override
    public void getSelectedText() {
        call("getSelectedText");
    }

    @Override
    public void insertQuickLink() {
        call("getSelectedText");
    }

    @Override
    public void setTitleHint(String hint) {
        call("setTitleHint", hint);
    }

    @Override
    public void setContentHint(String hint) {
        call("setContentHint", hint);
    }

    @Override
    public void setTitleFocus() {
        call("setTitleFocus");
    }

    @Override
    public void getRichTextTitleContent() {
        call("getRichTextTitleContent");
    }

    @Override
    public void undo() {
        call("undo");
    }

    @Override
    public void redo() {
        call("redo");
    }

    @Override
    public void setHeader(int level) {
        call("setHeader", level);
    }

    @Override
    public void setNormalParagraph() {
        call("setNormalParagraph");
    }

    @Override
    public void setTextFontBold() {
        call("setTextFontBold");
    }

    @Override
    public void setTextFontItalic() {
        call("setTextFontItalic");
    }

    @Override
    public void setTextUnderline() {
        call("setTextUnderline");
    }

    @Override
    public void setTextStrikeThrough() {
        call("setTextStrikeThrough");
    }

    @Override
    public void setTextColor(String color) {
        call("setTextColor", color);
    }

    @Override
    public void setTextBackgroundColor(String color) {
        call("setTextBackgroundColor", color);
    }

    @Override
    public void setJustifyFull() {
        call("setJustifyFull");
    }

    @Override
    public void setJustifyCenter() {
        call("setJustifyCenter");
    }

    @Override
    public void setJustifyLeft() {
        call("setJustifyLeft");
    }

    @Override
    public void setJustifyRight() {
        call("setJustifyRight");
    }

    @Override
    public void setBlockquote() {
        call("setBlockquote");
    }

    @Override
    public void insertLink(String href, String title, boolean matchText) {
        // matchText is sent as a bare true or false.
        call("insertLink", href, title, matchText);
    }

    @Override
    public void insertImage(String url, String alt, String style, String className, int width, int height) {
        // Width and height go in as numbers and the rest as quoted strings, e.g.
        // insertImage('a.png','','','',300,200).
        call("insertImage", url, alt, style, className, width, height);
    }

    @Override
    public void insertUploadingImagePlaceholder(String imageID, String placeholder) {
        call("insertUploadingImagePlaceholder", imageID, placeholder);
    }

    @Override
    public void updateUploadingImagePlaceholder(String imageID, String src, String width, String height) {
        call("updateUploadingImagePlaceholder", imageID, src, width, height);
    }

    @Override
    public void removeImageWithID(String imageID) {
        call("removeImageWithID", imageID);
    }

    @Override
    public void setUploadingProgressOfImage(String imageID, int progress) {
        call("setUploadingProgressOfImage", imageID, progress);
    }

    @Override
    public void setImageUploadFailed(String filePath, String message) {
        call("setImageUploadFailed", filePath, message);
    }

    @Override
    public void cancelImageFailed(String filePath) {
        call("cancelImageFailed", filePath);
    }

    @JavascriptInterface
    @Override
    public void init() {
        onUi(() -> editorUIDelegate.onInit());
    }

    /**
     * rangJson: {id: "title" or "content", text: the text before the caret in its line,
     * groupIndex, groupSize, hasSelection}.
     */
    @JavascriptInterface
    @Override
    public void onSelectionChanged(@NonNull String rangJson) {
        // Parsing happens on the bridge thread. A malformed payload is logged and dropped, and
        // missing keys read as "", 0 or false through the opt getters.
        try {
            JSONObject json = new JSONObject(rangJson);
            final String id = json.optString("id");
            final String text = json.optString("text");
            final int index = json.optInt("groupIndex");
            final int size = json.optInt("groupSize");
            final boolean hasSelection = json.optBoolean("hasSelection");
            // The fields are written on the main thread before the delegate is told, so delegate
            // code that reads isSelection or isCurrentElementIdEqTitle sees the new values.
            mainHandler.post(() -> {
                currentElementId = id;
                groupIndex = index;
                selection = hasSelection;
                if (editorUIDelegate != null) {
                    editorUIDelegate.onSelectionChanged(isCurrentElementIdEqTitle());
                    editorUIDelegate.onResultSelectionInfo(text, index, size, isCurrentElementIdEqTitle());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void getSelectedText(@NonNull String selectText) {
        onUi(() -> editorUIDelegate.onResultSelectionText(selectText));
    }

    @JavascriptInterface
    @Override
    public void onInput() {
        onUi(() -> editorUIDelegate.onInput());
    }

    @JavascriptInterface
    @Override
    public void onPaste() {
        // Paste is reported as ordinary input, so the delegate cannot tell the two apart.
        onUi(() -> editorUIDelegate.onInput());
    }

    @JavascriptInterface
    @Override
    public void onTap() {
        onUi(() -> editorUIDelegate.onTap());
    }

    @JavascriptInterface
    @Override
    public void onTapLink(String href) {
        onUi(() -> editorUIDelegate.onTapLink(href, getCurrentStyle().getLinkTitle()));
    }

    @JavascriptInterface
    @Override
    public void onTapImage(String imageURL) {
        onUi(() -> editorUIDelegate.onTapImage(imageURL, getCurrentStyle().getImageCaption(), groupIndex));
    }

    @JavascriptInterface
    @Override
    public void hideKeyboard() {
        // Keyboard changes touch the view, so they are posted to the UI thread.
        mainHandler.post(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The flag 0 hides the keyboard however it was shown.
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void showKeyboard() {
        mainHandler.post(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may
                // decline.
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * stylesJson: a JSON array of the style tokens EditorStyle reads, e.g. ["bold","islink","link:..."].
     */
    @JavascriptInterface
    @Override
    public void onSelectionStyles(@NonNull String stylesJson) {
        try {
            JSONArray array = new JSONArray(stylesJson);
            final String[] styles = new String[array.length()];
            for (int i = 0; i < styles.length; i++) {
                styles[i] = array.getString(i);
            }
            mainHandler.post(() -> {
                // Resetting first keeps tokens missing from this report from carrying over from
                // the previous selection.
                editorStyle.reset();
                editorStyle.setStyles(styles);
                if (editorUIDelegate != null) {
                    editorUIDelegate.onResultSelectionStyles(editorStyle.toStyle());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void getContentResult(@NonNull String content) {
        onUi(() -> editorUIDelegate.onResultRichTextContent(content));
    }

    @JavascriptInterface
    @Override
    public void getTitle(@NonNull String title) {
        onUi(() -> editorUIDelegate.onResultTitle(title));
    }

    @JavascriptInterface
    @Override
    public void getTitleContent(String title, String content) {
        onUi(() -> editorUIDelegate.onResultRichTextTitleContent(title, content));
    }

    @JavascriptInterface
    @Override
    public void getWordage(int wordage) {
        onUi(() -> editorUIDelegate.onResultWordageCount(wordage));
    }

    @JavascriptInterface
    @Override
    public void log(String msg) {
        onUi(() -> editorUIDelegate.onLog(msg));
    }

    @JavascriptInterface
    @Override
    public void onGetImageStatus(String imageID, String imageURL, String imageStatus) {
        onUi(() -> editorUIDelegate.onResultImageStatus(imageID, imageURL, imageStatus));
    }

    @JavascriptInterface
    @Override
    public void onGetImagesCount(int count) {
        onUi(() -> editorUIDelegate.onResultImagesCount(count));
    }
}
