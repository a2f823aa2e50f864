/*
 * Shows a row of flipping notices: an icon chosen by cmv_img_type sits beside a MarqueeView whose
 * items come from ComplexViewMFMessage. getNoticeDtoList requests notices for a position type,
 * stops flipping when the request starts, and tells the listener whether any came back. It then
 * hands the notices to updateKoiMessage, which rebuilds the factory and restarts flipping when
 * there is more than one item. Taps on items go to MarqueeItemClickListener. Only the XML
 * constructor inflates the layout; the single-argument constructor leaves view, marquee_view and
 * iv_type null.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fennotor.R;
import com.fennotor.adapter.koi.ComplexViewMFMessage;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.bean.other.CommonNoticeBean;
import com.gongwen.marqueen.MarqueeView;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @Description: 通用翻牌View（包括锦鲤消息等）
 */
public class CustomMarqueeView extends RelativeLayout {

    private View view;

    private MarqueeView marquee_view;

    private ImageView iv_type;

    /**
     * 0：锦鲤消息（默认）  1：达人管理通知
     */
    private int cmv_img_type;

    private boolean dividerBottomVisiable;

    public CustomMarqueeView(Context context) {
        super(context);
    }

    public CustomMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomMarqueeView);

        // Defaults to false, which hides the bottom divider.
        dividerBottomVisiable = ta.getBoolean(R.styleable.CustomMarqueeView_cmv_divider_bottom_visible,false);

        cmv_img_type = ta.getInt(R.styleable.CustomMarqueeView_cmv_img_type, 0);

        // initView must follow the attribute reads because it uses dividerBottomVisiable, and
        // initListener must follow initView because it needs marquee_view.
        initView();
        initListener();
    }

    private void initView () {
        // Inflated with a null parent, so the layout_ attributes on the layout's root are not
        // applied and addView uses default parameters.
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_marquee_view, null);
        addView(view);

        marquee_view = (MarqueeView) view.findViewById(R.id.marquee_view);
        iv_type = (ImageView) view.findViewById(R.id.iv_type);
        view.findViewById(R.id.view_bottom).setVisibility(dividerBottomVisiable ? VISIBLE : GONE);
    }



    public void updateKoiMessage(List<CommonNoticeBean> objects){
        // Any other children are dropped and the same inflated view is attached again.
        removeAllViews();
        addView(view);

        setNotificationFlag();
        // A fresh factory is built on every update, carrying cmv_img_type so items match the icon
        // type.
        ComplexViewMFMessage complexView = new ComplexViewMFMessage(getContext(),cmv_img_type);
        complexView.setData(objects);
        marquee_view.setMarqueeFactory(complexView);
        // 开始轮播
        if (objects.size() >1) {
            startFlipping();
        }
    }

    /**
     * 更新图片类型
     */
    public void setNotificationFlag() {

        // Any value other than 1 falls back to the koi message icon.
        if (cmv_img_type != 1) {
            iv_type.setBackgroundResource(R.mipmap.iv_mine_daren_msg_tip);
        } else {
            iv_type.setBackgroundResource(R.mipmap.iv_mine_daren_nofiction_flag) ;
        }
    }

    private void initListener() {
        marquee_view.setOnItemClickListener(new MarqueeItemClickListener(this));
    }

    public void getNoticeDtoList(int positionType, final onResultDataListener listener){
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("positionType",positionType);
        URLRequest.getUrlRequest().getNoticeDtoList(getContext(), requestParams,
                new ResponseCallback<ArrayList<CommonNoticeBean>>() {

            @Override
            public void onStart(Request<ArrayList<CommonNoticeBean>, ? extends Request> request) {
                super.onStart(request);
                // Flipping halts as soon as the request begins and resumes only if
                // updateKoiMessage receives more than one notice.
                stopFlipping();
            }

            @Override
            public void onSuccess(ArrayList<CommonNoticeBean> bean) {
                // A null response changes nothing and does not notify the listener; errors are
                // ignored the same way.
                if (bean != null) {
                    if (listener != null) {
                        listener.onShowFlag(bean.size() > 0);
                    }
                    updateKoiMessage(bean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public void startFlipping () {
        // The null check covers the single-argument constructor, where initView never runs.
        if (marquee_view != null) {
            marquee_view.startFlipping();
        }
    }

    public void stopFlipping () {
        if (marquee_view != null) {
            marquee_view.stopFlipping();
        }
    }


    public interface onResultDataListener {
        /**
         * @param isShow true 可见
         */
        void onShowFlag(boolean isShow);

    }
}
