/*
 * Search page data: past searches as plain strings, plus recommended searches given as type and
 * text pairs.
 */
package com.fennotor.bean.main;

import java.io.Serializable;
import java.util.List;

public class SearchHistoryDetailsBean implements Serializable {

    /**
     * Either list may be null, so callers should check each one before iterating.
     */
    private List<String> homeSearchHistoryList;
    private List<HomeRecommendSearchDtosBean> homeRecommendSearchDtos;

    public List<String> getHomeSearchHistoryList() {
        return homeSearchHistoryList;
    }

    public List<HomeRecommendSearchDtosBean> getHomeRecommendSearchDtos() {
        return homeRecommendSearchDtos;
    }

    public static class HomeRecommendSearchDtosBean implements Serializable {

        /**
         * searchType is a string, so branching on it needs equals rather than ==.
         */
        private String searchType;
        private String searchText;

        public String getSearchType() {
            return searchType;
        }

        public String getSearchText() {
            return searchText;
        }
    }
}
