/*
 * Header of the course details page. A cell's extras "data" array becomes a banner of images, a
 * coupon message row, a marquee of commission users and a repurchase countdown. postBindView keeps
 * the parsed list for the banner adapter, which reads it by position. It treats the first entry as
 * the source for the coupon row, the marquee and the countdown. A running countdown is cancelled
 * when the view leaves the window, and its finish is announced through ModelMessageImpl.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fennotor.R;
import com.fennotor.adapter.koi.ComplexViewMF;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.banner.BannerListBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.impl.ModelMessageImpl;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.ImageUtils;
import com.fennotor.view.widget.other.CountDownOrderView;
import com.fennotor.view.widget.other.CustomMarqueeView;
import com.gongwen.marqueen.MarqueeView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.ArrayList;
import java.util.List;

import org.qiyi.video.svg.Andromeda;

/**
 * 课程详情基本信息
 * */
public class CourseDetailsBannerModule extends FrameLayout implements ITangramViewLifeCycle {

    /**
     * First banner entry; it drives the coupon row, the marquee data and the countdown deadline.
     */
    private BannerListBean vo;
    private BGABanner bgaBanner;
    /**
     * The adapter indexes this list by position, so it must stay aligned with the picture list
     * given to the banner.
     */
    private List<BannerListBean> bannerList;
    private MarqueeView marquee_view;
    private CustomMarqueeView marquee_view1;
    private RelativeLayout rel_msg;
    private TextView koi_msg_rule;
    private CountDownOrderView course_count_down;
    /**
     * Holds the timer so onDetachedFromWindow can cancel it.
     */
    private CountDownTimer countDownTimer;
    ModelMessageImpl modelMessage;

    public CourseDetailsBannerModule(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.banner_course_view, this);
        bgaBanner = findViewById(R.id.course_banner);
        marquee_view=findViewById(R.id.marquee_view);
        marquee_view1=findViewById(R.id.marquee_view1);
        rel_msg=findViewById(R.id.rel_msg);
        koi_msg_rule=findViewById(R.id.koi_msg_rule);
        course_count_down=findViewById(R.id.course_count_down);
        modelMessage = Andromeda.getLocalService(ModelMessageImpl.class);
        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // The position matches bannerList because the picture list passed to setData is
                // built from it in the same order.
                BannerListBean vo=bannerList.get(position);
                // Only when both dimensions are known does ImageUtils scale the image to them;
                // otherwise the plain loader is used, with the same placeholder passed for both
                // options arguments.
                if (vo.getUrlHeight()!=0&&vo.getUrlWidth()!=0){
                    ImageUtils.scaleImageByBanner(vo.getUrlWidth(),vo.getUrlHeight(),banner,model,itemView);
                }else {
                    ILoader.Options options = ILoader.Options.defaultOptions(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg);
                    LoaderManager.getLoader().loadNet(itemView, model, options);
                }
            }
        });
        koi_msg_rule.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the rule dialog with the strings from the course_cash_back_rule array and
                // a type argument of 1.
                DialogManager.showKoiCashBackRuleDialog(getContext(),getContext().getResources().getStringArray(R.array.course_cash_back_rule),1);
            }
        });
    }

    @Override
    public void postBindView(BaseCell cell) {
        String data = cell.extras.optString("data");
        if (!TextUtils.isEmpty(data)) {
            bannerList = GsonUtil.jsonToList(data, BannerListBean.class);
            // An empty array leaves every view as it was.
            if (bannerList.size() > 0) {
                vo = bannerList.get(0);
                // The coupon row is shown only when the first entry's isCouponCode equals 1.
                rel_msg.setVisibility(bannerList.get(0).getIsCouponCode() == 1 ? View.VISIBLE : View.GONE);
                updateKoiMessage();
                List<String> list = new ArrayList<>();
                for (int i = 0; i < bannerList.size(); i++) {
                    list.add(bannerList.get(i).getPic());
                }
                bgaBanner.setData(list, null);
                // A single image disables both auto-play and swiping; two or more images enable
                // both.
                if (bannerList.size()==1){
                    bgaBanner.setAutoPlayAble(false);
                    bgaBanner.setAllowUserScrollable(false);
                }else {
                    bgaBanner.setAutoPlayAble(true);
                    bgaBanner.setAllowUserScrollable(true);
                }
                // A deadline of 0 or less hides the countdown view instead of starting a timer.
                if (vo.getCoursesRepurchaseTime() > 0) {
                    countDownTime();
                } else {
                    course_count_down.setVisibility(GONE);
                }
            }
        }

    }


    private void updateKoiMessage() {
        ComplexViewMF mf = new ComplexViewMF(getContext());
        mf.setData(vo.getActivityCommisionUserDtos());
        marquee_view.setMarqueeFactory(mf); //MF定义视图
        // Flipping starts as soon as the factory is set, on every bind.
        marquee_view.startFlipping();
    }

    public void countDownTime() {
        course_count_down.setType(2);
        // The deadline is in epoch seconds, so the current time is cut to whole seconds before the
        // difference is turned back into milliseconds; for example, a deadline 600 s after now
        // gives 600000 ms.
        long time = (vo.getCoursesRepurchaseTime() - System.currentTimeMillis() / 1000) * 1000;
        // A deadline that is already reached starts no timer and leaves the view unchanged.
        if (time > 0) {
            // Ticks once per second; onTick receives the remaining milliseconds.
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long mills) {
                    course_count_down.setCountDown(mills);
                }

                @Override
                public void onFinish() {
                    course_count_down.setEndCountDown();
                    course_count_down.setVisibility(GONE);
                    // Tells other modules through the local service that the countdown ended, with
                    // no extra data.
                    modelMessage.onTransmit(EventConstants.MSG_TYPE_COUNT_DOWN_TIME_FINISH, null);

                }
            };
            countDownTimer.start();
        }
    }

    protected void getNoticeDtoList(CustomMarqueeView marquee_view, int type) {
        if (marquee_view == null) {
            return;
        }
        marquee_view.getNoticeDtoList(type, new CustomMarqueeView.onResultDataListener() {
            @Override
            public void onShowFlag(boolean flag) {
                // Shows the marquee only when the listener reports that there is something to
                // display.
                marquee_view.setVisibility(flag ? View.VISIBLE : View.GONE);
            }
        });

    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks so they no longer update a view that has left the window.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
