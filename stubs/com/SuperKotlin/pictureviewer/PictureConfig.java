// Stand-in for PictureViewer's PictureConfig: what the image pager shows (urls, start position, number badge, download folder, placeholder), built by its Builder.
package com.SuperKotlin.pictureviewer;

import java.io.Serializable;
import java.util.ArrayList;

public class PictureConfig implements Serializable {
    private final ArrayList<String> listData;
    private final int position;
    private final String downloadPath;
    private final boolean showNumber;
    private final boolean needDownload;
    private final int placeHolder;

    private PictureConfig(Builder builder) {
        listData = builder.listData;
        position = builder.position;
        downloadPath = builder.downloadPath;
        showNumber = builder.showNumber;
        needDownload = builder.needDownload;
        placeHolder = builder.placeHolder;
    }

    public ArrayList<String> getListData() {
        return listData;
    }

    public int getPosition() {
        return position;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public boolean isShowNumber() {
        return showNumber;
    }

    public boolean isNeedDownload() {
        return needDownload;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public static class Builder {
        private ArrayList<String> listData = new ArrayList<>();
        private int position;
        private String downloadPath;
        private boolean showNumber;
        private boolean needDownload;
        private int placeHolder;

        public Builder setListData(ArrayList<String> listData) {
            this.listData = listData;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
            return this;
        }

        public Builder setIsShowNumber(boolean showNumber) {
            this.showNumber = showNumber;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            this.needDownload = needDownload;
            return this;
        }

        public Builder setPlacrHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public PictureConfig build() {
            return new PictureConfig(this);
        }
    }
}
