/*
 * Holds one discounted course entry as public course, price, business and timing fields that
 * callers set and read directly. The prices and endTime are strings, while countTime is a long.
 */
package com.fennotor.bean.train;

import com.fennotor.bean.other.BaseBaen;

public class TrainDiscountListBean extends BaseBaen {
    public long id;
    public long coursesId;
    public String coursesName;
    public String coursesMoney;
    public String originalPrice;
    public String businessName;
    public float score;
    public int unionNum;
    public String addr;
    public String endTime;
    public long countTime;
    public int cooperationShow;
    /**
     * An int here, while id and coursesId are longs, so an id beyond the int range cannot be held
     * in this field.
     */
    public int businessId;
    public int businessUnion;
    public int businessType;
    public String remark;
    public int sort;
    public String pic;
}
