/*
 * Read-only pair of a searchType string and a searchText string; neither is checked for null or
 * empty.
 */
package com.fennotor.dlcode.bean;

import java.io.Serializable;

public class HomeSearchInfoBean implements Serializable {

    private String searchType;
    private String searchText;

    public String getSearchType() {
        return searchType;
    }

    public String getSearchText() {
        return searchText;
    }
}
