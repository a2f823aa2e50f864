/*
 * Read-only advert entry holding a title, a description, an image url and a positionCode string,
 * with no setters or validation.
 */
package com.fennotor.bean.train;

import java.io.Serializable;

public class TrainApplyAdvListBean implements Serializable {

    private String title;
    private String description;
    private String imageUrl;
    private String positionCode;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPositionCode() {
        return positionCode;
    }
}
