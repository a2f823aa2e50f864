/*
 * Holds share content: title, subtitle, icon url, poster type, a list of ImgArrBean and a pics
 * array. It also has the public fields shareType, shelfTitle, shelfSubTitle and homeShelfId. Of
 * the private fields, only pics can be replaced through a setter.
 */
package com.fennotor.bean.other;

import java.io.Serializable;
import java.util.List;

public class SharePositionBean implements Serializable {

    public int shareType;
    public String shelfTitle;
    public String shelfSubTitle;
    public int homeShelfId;
    private String title;
    private String subTitle;
    private String iconUrl;
    private String posterType;
    private List<ImgArrBean> imgArr;
    private String[] pics;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPosterType() {
        return posterType;
    }

    public List<ImgArrBean> getImgArr() {
        return imgArr;
    }

    /**
     * Returns the stored array itself, so any element change a caller makes also shows in this
     * object.
     */
    public String[] getPics() {
        return pics;
    }

    public void setPics(String[] pics) {
        this.pics = pics;
    }

    public static class ImgArrBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
