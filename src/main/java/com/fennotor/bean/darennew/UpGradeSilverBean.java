/*
 * Holds a read-only serializable QR code url and description with a title and subtitle. All stay
 * null unless filled from outside the class.
 */
package com.fennotor.bean.darennew;

import java.io.Serializable;

public class UpGradeSilverBean implements Serializable {

    private String qrCodeUrl;
    private String title;
    private String subtitle;
    private String qrCodeDesc;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getQrCodeDesc() {
        return qrCodeDesc;
    }
}
