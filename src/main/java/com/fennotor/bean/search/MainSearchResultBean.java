/*
 * Serializable holder for one search response, split into seven category lists plus a paged list
 * that has the same KoiListBean element type as activityFishTotal. Every field is public and also
 * has a plain getter and setter, so callers may use either with the same effect. Nothing here
 * fills, copies or checks the lists, so any of them may be null when a category was never set.
 */
package com.fennotor.bean.search;

import com.fennotor.base.network.PageInfo;
import com.fennotor.bean.activity.ActivityListBean;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.bean.community.SearchCommuityUserBean;
import com.fennotor.bean.game.GameSignListBean;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.bean.train.BazaarTrainListBean;
import com.fennotor.bean.train.CourseCouponBean;

import java.io.Serializable;
import java.util.List;

public class MainSearchResultBean implements Serializable {
    /**
     * Paged form kept beside the plain activityFishTotal list of the same element type; the two
     * are separate fields, and setting one leaves the other untouched.
     */
    public PageInfo<KoiListBean> activityFishTotalPageInfo;

    public PageInfo<KoiListBean> getActivityFishTotalPageInfo() {
        return activityFishTotalPageInfo;
    }

    public void setActivityFishTotalPageInfo(PageInfo<KoiListBean> activityFishTotalPageInfo) {
        this.activityFishTotalPageInfo = activityFishTotalPageInfo;
    }

    /**
     * Each list holds one result category; the getters return the stored reference itself, so
     * changes a caller makes to a returned list show up in this bean.
     */
    public List<ActivityListBean> activityTotal;
    public List<KoiListBean> activityFishTotal;
    public List<CourseCouponBean> coursesTotal;
    /**
     * Holds GameSignListBean entries under this name; getMathTotal and setMathTotal use the same
     * name, so renaming means changing all three together.
     */
    public List<GameSignListBean> mathTotal;
    public List<BazaarTrainListBean> businessTotal;
    public List<SearchCommuityUserBean> userTotal;
    public List<CommunityListBean> socialTotal;



    public List<ActivityListBean> getActivityTotal() {
        return activityTotal;
    }

    public void setActivityTotal(List<ActivityListBean> activityTotal) {
        this.activityTotal = activityTotal;
    }

    public List<CourseCouponBean> getCoursesTotal() {
        return coursesTotal;
    }

    public void setCoursesTotal(List<CourseCouponBean> coursesTotal) {
        this.coursesTotal = coursesTotal;
    }

    public List<GameSignListBean> getMathTotal() {
        return mathTotal;
    }

    public void setMathTotal(List<GameSignListBean> mathTotal) {
        this.mathTotal = mathTotal;
    }

    public List<BazaarTrainListBean> getBusinessTotal() {
        return businessTotal;
    }

    public void setBusinessTotal(List<BazaarTrainListBean> businessTotal) {
        this.businessTotal = businessTotal;
    }

    public List<KoiListBean> getActivityFishTotal() {
        return activityFishTotal;
    }

    public void setActivityFishTotal(List<KoiListBean> activityFishTotal) {
        this.activityFishTotal = activityFishTotal;
    }

    public List<SearchCommuityUserBean> getUserTotal() {
        return userTotal;
    }

    public void setUserTotal(List<SearchCommuityUserBean> userTotal) {
        this.userTotal = userTotal;
    }

    public List<CommunityListBean> getSocialTotal() {
        return socialTotal;
    }

    public void setSocialTotal(List<CommunityListBean> socialTotal) {
        this.socialTotal = socialTotal;
    }

}
