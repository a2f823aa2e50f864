/*
 * Wraps a single click or share event: a flag saying whether a click action exists, plus an
 * optional share payload and an optional jump payload, each a nested serializable class. The outer
 * class also defines String constants naming share targets, and their values are the ones listed
 * for ShareBean's shareId. Nothing links the flag to the payloads, so read isExist and then
 * whichever payload is needed.
 */
package com.fennotor.bean.main;

import java.io.Serializable;

/**
 * @description 类描述：统一事件封装数据类
 */
public class EventalizationBean implements Serializable {

    /**
     * 用来解析判断是否需要跳转
     * false:无点击事件
     * true : 有点击事件
     */
    private boolean isExist;


    /**
     * Either payload may be null, since nothing here initializes them.
     */
    private ShareBean shareBean;//分享

    private AdClicksBean adClicksBean;//事件跳转


    /**
     * The boolean field isExist is exposed as isExist() and setExist(), following bean naming for
     * boolean properties.
     */
    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }


    public ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public AdClicksBean getAdClicksBean() {
        return adClicksBean;
    }

    public void setAdClicksBean(AdClicksBean adClicksBean) {
        this.adClicksBean = adClicksBean;
    }

    //============================================================== 分享共享的ID ============================================================================

    /**
     * 课程详情
     */
    public static final String COURSEDETAILS = "COURSEDETAILS";

    /**
     * 锦鲤详情
     */
    public static final String KOIDETAILS = "KOIDETAILS";

    /**
     * 圈子动态详情
     */
    public static final String TRENDSDETAILS = "TRENDSDETAILS";

    /**
     * 机构详情
     */
    public static final String ORGANdETAILS = "ORGANdETAILS";

    /**
     * 游戏详情
     */
    public static final String GAMEDETAILS = "GAMEDETAILS";

    /**
     * 文章详情（Essay)
     */
    public static final String ESSAYDETAILS = "ESSAYDETAILS";

    /**
     * 活动详情
     */
    public static final String ACTIVITYDETAILS = "ACTIVITYDETAILS";

    /**
     * WEBHTTP链接
     */
    public static final String WEBHTTP = "WEBHTTP";


    //============================================================== 分享汇总对象 ============================================================================


    public static class ShareBean implements Serializable {


        /**
         * action : 分享跳转
         * shareId : 分享的ID ①课程详情：COURSEDETAILS  ②游戏详情：GAMEDETAILS  ③锦鲤详情：KOIDETAILS  ....
         * shareData : 跳转H5的URL
         * share : 是否需要显示分享按钮
         */

        private String action;
        /**
         * Match this against the outer constants with equals. The comparison is case-sensitive,
         * and ORGANdETAILS has a lowercase d in both its name and its value.
         */
        private String shareId;
        private String shareData;
        /**
         * Stored as a String although it answers a yes/no question, so callers compare text rather
         * than test a boolean.
         */
        private String share;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getShareId() {
            return shareId;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }

        public String getShareData() {
            return shareData;
        }

        public void setShareData(String shareData) {
            this.shareData = shareData;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }
    }


    /**
     * Static nested, so it can be built and serialized without an outer EventalizationBean
     * instance.
     */
    public static class AdClicksBean implements Serializable {
        /**
         * advType : 跳转类型
         * clickdata : 跳转数据
         */

        private int advType;
        /**
         * advType selects how clickdata is read, and this class does not check that the two agree.
         */
        private String clickdata;

        public int getAdvType() {
            return advType;
        }

        public void setAdvType(int advType) {
            this.advType = advType;
        }

        public String getClickdata() {
            return clickdata;
        }

        public void setClickdata(String clickdata) {
            this.clickdata = clickdata;
        }
    }

}
