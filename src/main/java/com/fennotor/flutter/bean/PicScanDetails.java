package com.fennotor.flutter.bean;

import java.io.Serializable;
import java.util.List;

public class PicScanDetails implements Serializable {

    private List<String> imagesArray;
    private int index;

    public List<String> getImagesArray() {
        return imagesArray;
    }

    public int getIndex() {
        return index;
    }
}
