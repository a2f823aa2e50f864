/*
 * Read-only course entry holding a picture, a name, a double coursesPrice, category and business
 * names, an int view, a distance string and a long id.
 */
package com.fennotor.bean.train;

import java.io.Serializable;

public class CourseCouponBean implements Serializable {

    private String pic;
    private String name;
    private double coursesPrice;
    private String categoryName;
    /**
     * The view field is an int here but a String in SearchCourseBean, so display code shared by
     * both must convert it.
     */
    private int view;
    private String businessName;
    private String distance;
    private long id;

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public double getCoursesPrice() {
        return coursesPrice;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getView() {
        return view;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getDistance() {
        return distance;
    }

    public long getId() {
        return id;
    }
}
