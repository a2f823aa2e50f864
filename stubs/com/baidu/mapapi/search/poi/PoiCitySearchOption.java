// Stand-in for Baidu's search SDK PoiCitySearchOption: a keyword search within a city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    String keyword;

    public PoiCitySearchOption city(String city) {
        // The city is ignored here; Baidu's search keeps results within it.
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        return this;
    }
}
