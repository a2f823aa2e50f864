package com.fennotor.view.widget.webview;

import java.io.Serializable;
import java.util.List;

public class ImgListObjBean implements Serializable {

    private List<String> list;
    private int index;

    public List<String> getList() {
        return list;
    }

    public int getIndex() {
        return index;
    }
}
