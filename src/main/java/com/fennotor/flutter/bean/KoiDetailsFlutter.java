/*
 * Mutable holder that pairs a KoiDetailsBean with a list of KoiEnrollSetMealBean entries, set and
 * read through plain accessors with no validation.
 */
package com.fennotor.flutter.bean;

import com.fennotor.bean.koi.KoiDetailsBean;
import com.fennotor.bean.koi.KoiEnrollSetMealBean;

import java.util.List;

public class KoiDetailsFlutter {
    private KoiDetailsBean detailData;

    public KoiDetailsBean getDetailData() {
        return detailData;
    }

    public void setDetailData(KoiDetailsBean detailData) {
        this.detailData = detailData;
    }

    public List<KoiEnrollSetMealBean> getPackgeData() {
        return packgeData;
    }

    public void setPackgeData(List<KoiEnrollSetMealBean> packgeData) {
        this.packgeData = packgeData;
    }

    /**
     * Null until setPackgeData runs; the setter stores the caller's list itself, so later changes
     * to that list show here.
     */
    private List<KoiEnrollSetMealBean> packgeData;
}
