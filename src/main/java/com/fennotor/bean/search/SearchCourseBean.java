/*
 * Read-only search result for a course, holding a picture, a name, double course and market
 * prices, a view string, a long id and two int flags.
 */
package com.fennotor.bean.search;

import java.io.Serializable;

public class SearchCourseBean implements Serializable {

    private String pic;
    private String name;
    private double coursesPrice;
    private double marketPrice;
    private String view;
    /**
     * The isActivation and isEnd fields are ints, not booleans, so callers decide which values
     * count as set.
     */
    private int isActivation;
    private long id;
    private int isEnd;

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public double getCoursesPrice() {
        return coursesPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public String getView() {
        return view;
    }

    public int getIsActivation() {
        return isActivation;
    }

    public long getId() {
        return id;
    }

    public int getIsEnd() {
        return isEnd;
    }
}
