// Stand-in for Baidu's search SDK SearchResult: the outcome code of a search.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        /**
         * Baidu's ERRORNO has many more codes, such as network and key errors.
         */
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
