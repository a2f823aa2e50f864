/*
 * Read-only holder for sharing data: title, text, image and link strings, a width and height, a
 * rule string and an activity id. The nested ImagesBean wraps a single image string, but no field
 * of the outer class has that type.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;

public class KoiShareBean implements Serializable {

    private String webShareTitle;
    private String shareText;
    private String shareImageUrl;
    /**
     * width and height are ints that stay 0 when never assigned, so code that scales by their
     * ratio must guard against dividing by zero.
     */
    private int width;
    private int height;
    private String webShareContact;
    private String webShareUrl;
    private String webShareImage;
    private String shareCopyWriter;
    private String longLink;
    private String posterRule;
    private long activityId;

    public String getWebShareTitle() {
        return webShareTitle;
    }

    public String getShareText() {
        return shareText;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getWebShareContact() {
        return webShareContact;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public String getWebShareImage() {
        return webShareImage;
    }

    public String getShareCopyWriter() {
        return shareCopyWriter;
    }

    public String getLongLink() {
        return longLink;
    }

    public String getPosterRule() {
        return posterRule;
    }

    public long getActivityId() {
        return activityId;
    }

    /**
     * Declared static, so it can be created and used without an outer KoiShareBean instance.
     */
    public static class ImagesBean implements Serializable {

        private String image;

        public String getImage() {
            return image;
        }
    }
}
