/*
 * Serializable holder of a list of image strings and an index into it, read only through its two
 * getters.
 */
package com.fennotor.flutter.bean;

import java.io.Serializable;
import java.util.ArrayList;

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
