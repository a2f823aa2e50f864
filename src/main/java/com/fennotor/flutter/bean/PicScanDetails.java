package com.fennotor.flutter.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PicScanDetails implements Serializable {

    private ArrayList<String> imagesArray;
    private int index;

    public ArrayList<String> getImagesArray() {
        return imagesArray;
    }

    public int getIndex() {
        return index;
    }
}
