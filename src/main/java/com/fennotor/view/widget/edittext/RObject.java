/*
 * Holds one piece of matched text, read and written through its getter and setter.
 */
package com.fennotor.view.widget.edittext;

/**
 * REditText 中匹配出的一段文本
 */
public class RObject {
    private String objectText;

    public String getObjectText() {
        return objectText;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }
}
