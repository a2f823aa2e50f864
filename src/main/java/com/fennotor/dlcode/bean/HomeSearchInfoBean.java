package com.fennotor.dlcode.bean;

import java.io.Serializable;

public class HomeSearchInfoBean implements Serializable {

    private String searchType;
    private CharSequence searchText;

    public String getSearchType() {
        return searchType;
    }

    public CharSequence getSearchText() {
        return searchText;
    }
}
