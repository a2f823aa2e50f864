/*
 * Serializable bundle for a share-image request in which the int type field selects which of the
 * optional bean fields applies, alongside picture URLs and group ids. Nothing here enforces that
 * the field matching type is set or that the others are null, so readers must check before use.
 */
package com.fennotor.bean.share;

import com.fennotor.bean.courselist.LightCourseDetailsBean;
import com.fennotor.bean.koi.KoiDetailsBean;
import com.fennotor.bean.my.MakeMoneyCourseBean;
import com.fennotor.bean.my.MakeMoneyKoiBean;
import com.fennotor.bean.other.CommonDisplayBean;
import com.fennotor.bean.other.SharePositionBean;
import com.fennotor.bean.train.CourseCouponShareBean;

import java.io.Serializable;

public class ShareImgCommonBean implements Serializable{
    public CommonDisplayBean commonDisplayBean;//通用样式bean,分享窗口类型type=1 +保存群二维码图片

    public LightCourseDetailsBean lightCourseDetailsBean;
    public KoiDetailsBean koiDetailsBean;
    public CourseCouponShareBean courseCouponShareBean;//type=7时代表分享视频课程
    public SharePositionBean sharePositionBean;
    public MakeMoneyCourseBean makeMoneyCourseBean;//当前type=4时，代表微课赚钱bean
    public MakeMoneyKoiBean makeMoneyKoiBean;//当前type=5时，代表鲤鱼赚钱bean
    /**
     * An unset bean reads 0, which matches none of the listed codes 1 to 8.
     */
    public int type;//1代表通用样式，2代表职位分享，3代表公会分享，4代表微课赚钱，5代表鲤鱼赚钱，6代表招聘，7代表视频课程，8微课分享
    public ShareGroupImgBean shareGroupImgBean;//保存群二维码图片分享窗口类型
    public String[] pics;//会话消息分享的大小图
    public String sharePicUrl;//公测中心分发分享图片
}
