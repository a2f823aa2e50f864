package com.fennotor.bean.live;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @description 类描述：直播提交信息汇总数据类,选来提交到服务器
 */
public class LiveSubmitBean implements Serializable {

    /**
     * 直播ID
     */
    public String liveId;

    /**
     * 直播标题
     */
    public String title;

    /**
     * 直播简介
     */
    public String info;

    /**
     * 是否同意协议
     */
    public boolean isAgreement = true;


    /**
     * 锦鲤列表数据
     */
    public List<LiveKoiListBean> selectKoiData = new ArrayList<>();

    /**
     * 锦鲤ID
     */
    private long[] totalIdList;

    /**
     * Rebuilt on every call while selectKoiData is non-empty, which replaces any array given to
     * setTotalIdList. An empty list returns null, not an empty array.
     */
    public long[] getTotalIdList() {
        if (selectKoiData.size() > 0) {
            totalIdList = new long[selectKoiData.size()];
            int count = 0;
            for (int i = 0; i < selectKoiData.size(); i++) {
                LiveKoiListBean bean = selectKoiData.get(i);
                // Only selected entries are collected, and the array is trimmed to their count.
                // For example, three beans with only the second selected give {id}.
                if (bean.liveIsSelectFlag)
                    totalIdList[count++] = bean.getActivityId();
            }
            totalIdList = Arrays.copyOf(totalIdList, count);
            return totalIdList;
        } else
            return null;
    }

    public void setTotalIdList(long[] totalIdList) {
        this.totalIdList = totalIdList;
    }
}
