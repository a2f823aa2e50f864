/*
 * Read-only course row holding a BigDecimal money amount, a name and an int cateGory code, each
 * exposed through one getter.
 */
package com.fennotor.bean.train;

import java.io.Serializable;
import java.math.BigDecimal;

public class TrainCourseListBean implements Serializable {

    private BigDecimal money;
    private String name;
    private int cateGory;

    public BigDecimal getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public int getCateGory() {
        return cateGory;
    }
}
