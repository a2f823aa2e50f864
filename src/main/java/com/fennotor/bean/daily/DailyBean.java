/*
 * Groups a moduleName with a list of KoiListBean entries in a serializable holder. Both are
 * getter-only and null until filled from outside.
 */
package com.fennotor.bean.daily;

import com.fennotor.bean.koi.KoiListBean;

import java.io.Serializable;
import java.util.List;

public class DailyBean implements Serializable {

    private List<KoiListBean> activityFishListDtos;
    private String moduleName;

    public List<KoiListBean> getActivityFishListDtos() {
        return activityFishListDtos;
    }

    public String getModuleName() {
        return moduleName;
    }
}
