/*
 * Read-only listing for one business. It holds a picture, a name, an address, a float score,
 * category and display strings, two int flags (isCouponCode and businessUnion), and a list of
 * TrainCourseListBean courses.
 */
package com.fennotor.bean.train;

import java.io.Serializable;
import java.util.List;

public class BazaarTrainListBean implements Serializable {

    private String pic;
    private String name;
    private String addr;
    private float score;
    private String cateGoryString;
    private String activationNumWaitShow;
    private int isCouponCode;
    private int businessUnion;
    /**
     * The coursesDtos list may be null as well as empty. TrainCourseListBean must also be
     * Serializable, otherwise serializing this object throws NotSerializableException once the
     * list holds an element.
     */
    private List<TrainCourseListBean> coursesDtos;

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public float getScore() {
        return score;
    }

    public String getCateGoryString() {
        return cateGoryString;
    }

    public String getActivationNumWaitShow() {
        return activationNumWaitShow;
    }

    public int getIsCouponCode() {
        return isCouponCode;
    }

    public int getBusinessUnion() {
        return businessUnion;
    }

    public List<TrainCourseListBean> getCoursesDtos() {
        return coursesDtos;
    }
}
