/*
 * Fills the refund reason screen: a list of fixed reason strings, a free-text box, and a summary
 * of the course or activity being refunded. The adapter is created in initView, so getAdapter
 * returns null until initView has run. The summary is written by setCourseData or setActivityData,
 * which share the cover, title, time and address view ids. Callers read the chosen reason through
 * getAdapter and the typed text through getEd_reason.
 */
package com.fennotor.ui.view;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.train.RefundReasonAdapter;
import com.fennotor.app.GlideApp;
import com.fennotor.base.loader.GlideRoundTransform;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.activity.RefundActivityDetailsBean;
import com.fennotor.bean.train.RefundCourseDetailsBean;

import java.util.Arrays;

public class RefundReasonDelegate extends TitleDelegate {
    private RefundReasonAdapter adapter;
    @BindView(R.id.rv_reason)
    RecyclerView rv_reason;
    @BindView(R.id.ed_reason)
    EditText ed_reason;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_reason;
    }

    @Override
    public void initView() {
        setWhiteToolBar("选择退款理由");
        rv_reason.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The reasons come from the string array refund_reason_list; Arrays.asList gives a
        // fixed-size list backed by that array, so adding to it or removing from it throws
        // UnsupportedOperationException.
        adapter = new RefundReasonAdapter(Arrays.asList(getRes().getStringArray(R.array.refund_reason_list)));
        rv_reason.setAdapter(adapter);
    }

    public void setCourseData(RefundCourseDetailsBean data) {
        // Loads the cover with Glide through GlideRoundTransform and falls back to ic_load_img_bg
        // if the load fails.
        GlideApp
                .with(getActivity())
                .load(data.getUrl())
                .transform(new GlideRoundTransform(getActivity()))
                .error(R.mipmap.ic_load_img_bg)
                .into((ImageView) get(R.id.iv_cover));

        setText(R.id.tv_title, data.getCoursesName());
        setText(R.id.tv_time_01, "订单时间:" + data.getCreateTime());
        setText(R.id.tv_time_02, "报名时间:" + data.getEnrolmentEndTime());
        setText(R.id.tv_add, "地    址:" + data.getAddress());
        setText(R.id.tv_refund_money, (data.getMoney() > 0) ? "¥" + data.getMoney() : "免费");
    }

    public void setActivityData(RefundActivityDetailsBean data) {
        GlideApp
                .with(getActivity())
                .load(data.getUrl())
                .transform(new GlideRoundTransform(getActivity()))
                .error(R.mipmap.ic_load_img_bg)
                .into((ImageView) get(R.id.iv_cover));

        setText(R.id.tv_title, data.getActivityName());
        setText(R.id.tv_time_01, "预约场次:" + data.getActivitySeasonTime());
        setText(R.id.tv_time_02, "下单时间:" + data.getEnrolmentCreateTime());
        setText(R.id.tv_time_03, "报名截止:" + data.getEnrolmentEndTime());
        setText(R.id.tv_add, "地    址:" + data.getAddress());
        // Activity money goes to tv_money after an Integer.valueOf comparison, whereas course
        // money goes to tv_refund_money; a value of zero or less shows 免费 (free) in both cases.
        setText(R.id.tv_money, (Integer.valueOf(data.getMoney()) > 0) ? "¥" + data.getMoney() : "免费");
    }

    public RefundReasonAdapter getAdapter() {
        return adapter;
    }

    public EditText getEd_reason() {
        return ed_reason;
    }
}
