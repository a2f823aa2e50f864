/*
 * Holds one banner record as private fields with plain getters and setters; link type, sort order
 * and status are bare ints, and nothing here sorts, filters or validates them.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;

public class KoiBannerBean implements Serializable {


    private long activityFishBannerId;
    private int advType;
    /**
     * dataId is a String while activityFishBannerId is a long, so the two ids cannot be used in
     * place of each other.
     */
    private String dataId;
    private String advUrl;
    private int shelvesStatus;
    /**
     * createTime is kept as text; no date parsing happens here.
     */
    private String createTime;
    /**
     * bannerSort is only stored; ordering banners by it is left to callers.
     */
    private int bannerSort;
    private String totalName;
    private int linkType;//0为本地h5    1为scheme

    /**
     * An unset bean returns 0, which by the field note selects the local h5 case.
     */
    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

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
