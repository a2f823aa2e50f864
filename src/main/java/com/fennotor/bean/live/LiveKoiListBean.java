/*
 * Adds a public selection flag that LiveSubmitBean reads to decide which IDs to submit.
 */
package com.fennotor.bean.live;

import com.fennotor.bean.koi.KoiListBean;

import java.io.Serializable;

/**
 * @description 类描述：直播绑定锦鲤数据类
 */
public class LiveKoiListBean extends KoiListBean implements Serializable {
    public boolean liveIsSelectFlag;
}
