/*
 * Wraps a list title as a tab entry: the constructor stores it and getTabTitle returns the same
 * string.
 */
package com.fennotor.bean.koi;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.io.Serializable;

public class KoiDetailsWebViewBean implements Serializable, CustomTabEntity {

    private String listTitle;

    public KoiDetailsWebViewBean(String listTitle) {
        this.listTitle = listTitle;
    }

    public String getListTitle() {
        return listTitle;
    }

    @Override
    public String getTabTitle() {
        return listTitle;
    }

    /**
     * Both icon methods return 0, which on Android is never a valid resource id, so the entry
     * supplies no icon resource.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
