/*
 * Holds a title, an icon url, a tips text and an int isTips flag for display; each accessor reads
 * or replaces one field.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;

public class KoiShowInfoBean implements Serializable
{
    private String titleName;
    /**
     * Kept apart from tips, so this class does not keep the flag and the tips text in step.
     */
    private int isTips;
    private String tips;
    private String iconUrl;

    public String getTitleName()
    {
        return titleName;
    }

    public void setTitleName(String titleName)
    {
        this.titleName = titleName;
    }

    public int getIsTips()
    {
        return isTips;
    }

    public void setIsTips(int isTips)
    {
        this.isTips = isTips;
    }

    public String getTips()
    {
        return tips;
    }

    public void setTips(String tips)
    {
        this.tips = tips;
    }

    public String getIconUrl()
    {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl)
    {
        this.iconUrl = iconUrl;
    }
}
