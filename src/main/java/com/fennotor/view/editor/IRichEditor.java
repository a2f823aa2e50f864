/*
 * Declares the operations a rich-text editor exposes: paragraph and text formatting, alignment,
 * undo and redo, hints and title focus, links, and images, including placeholders for images still
 * uploading.
 */
package com.fennotor.view.editor;

public interface IRichEditor {

    /**
     * Returns void, so implementations must hand the selection back some other way.
     */
    void getSelectedText();
    //插入便捷链接
    void insertQuickLink();
    void setTitleHint(String hint);
    void setContentHint(String hint);
    void setTitleFocus();
    /**
     * Also void, so the title and content are not returned to the caller.
     */
    void getRichTextTitleContent();
    void undo();
    void redo();
    void setHeader(int level);
    void setNormalParagraph();
    void setTextFontBold();
    void setTextFontItalic();
    void setTextUnderline();
    void setTextStrikeThrough();
    void setTextColor(String color);
    void setTextBackgroundColor(String color);
    void setJustifyFull();
    void setJustifyCenter();
    void setJustifyLeft();
    void setJustifyRight();
    void setBlockquote();
    //插入互联
    void insertLink(String href, String title, boolean matchText);
    void insertImage(String url, String alt, String style,String className,int Width,int Height);
    /**
     * The imageID given here is the key the update, progress and removal methods below use.
     */
    void insertUploadingImagePlaceholder(String imageID, String placeholder);
    /**
     * Width and height arrive as strings here, unlike the int sizes taken by insertImage.
     */
    void updateUploadingImagePlaceholder(String imageID, String src, String width, String height);
    void removeImageWithID(String imageID);
    void setUploadingProgressOfImage(String imageID, int progress);
    /**
     * Failure is keyed by filePath, not by imageID.
     */
    void setImageUploadFailed(String filePath, String message);
    void cancelImageFailed(String filePath);

}
