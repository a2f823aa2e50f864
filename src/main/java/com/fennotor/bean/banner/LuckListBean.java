/*
 * Holds the eight fields of one banner entry: a long id, an ad type, a data id, an ad URL, a shelf
 * status, a creation time, a sort position and a name. Each field sits behind a plain getter and
 * setter that stores or returns it with no checks.
 */
package com.fennotor.bean.banner;

import com.fennotor.bean.other.BaseBaen;

public class LuckListBean extends BaseBaen {

    private long activityFishBannerId;
    /**
     * advType and shelvesStatus are int codes whose values are not checked here; a bean whose
     * setters never ran reports 0 for both, and 0 for bannerSort as well.
     */
    private int advType;
    private String dataId;
    private String advUrl;
    private int shelvesStatus;
    /**
     * createTime is kept as text and never parsed in this class, so its format is whatever the
     * setter was given.
     */
    private String createTime;
    private int bannerSort;
    private String totalName;

    public long getActivityFishBannerId() {
        return activityFishBannerId;
    }

    public void setActivityFishBannerId(long activityFishBannerId) {
        this.activityFishBannerId = activityFishBannerId;
    }

    public int getAdvType() {
        return advType;
    }

    public void setAdvType(int advType) {
        this.advType = advType;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getAdvUrl() {
        return advUrl;
    }

    public void setAdvUrl(String advUrl) {
        this.advUrl = advUrl;
    }

    public int getShelvesStatus() {
        return shelvesStatus;
    }

    public void setShelvesStatus(int shelvesStatus) {
        this.shelvesStatus = shelvesStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getBannerSort() {
        return bannerSort;
    }

    public void setBannerSort(int bannerSort) {
        this.bannerSort = bannerSort;
    }

    public String getTotalName() {
        return totalName;
    }

    public void setTotalName(String totalName) {
        this.totalName = totalName;
    }
}
