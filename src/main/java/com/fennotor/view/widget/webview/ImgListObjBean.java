/*
 * Serializable holder for a list of image URLs and a starting index; no code shown here sets its
 * fields.
 */
package com.fennotor.view.widget.webview;

import java.io.Serializable;
import java.util.ArrayList;

public class ImgListObjBean implements Serializable {

    private ArrayList<String> list;
    private int index;

    public ArrayList<String> getList() {
        return list;
    }

    public int getIndex() {
        return index;
    }
}
