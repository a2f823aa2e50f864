/*
 * Inflates a bottom bar with image, topic and location tap areas into this LinearLayout and
 * forwards each tap to one onCallback supplied by the host. The three click listeners are wired at
 * construction. setCallback must be called before the first tap, because onClick calls the
 * callback directly. The host can also hide the image area and show a chosen place name in the
 * location label.
 */
package com.fennotor.view.widget.communciton;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.fennotor.R;

/**
 * 描述：动态详情底部
 */

public class DynamicBottomBar extends LinearLayout implements View.OnClickListener {

    private FrameLayout fl_img;
    private onCallback callback;

    public DynamicBottomBar(Context context) {
        this(context, null);
    }

    public DynamicBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this bar as the parent attaches the layout's children directly to the
        // bar, so later findViewById calls on the bar reach them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dynamic_bottom_bar, this);
        fl_img = view.findViewById(R.id.fl_img);
        fl_img.setOnClickListener(this);
        view.findViewById(R.id.fl_topic).setOnClickListener(this);
        view.findViewById(R.id.fl_location).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each of the three ids maps to exactly one callback method, and any other id is ignored.
        switch (v.getId()) {
            case R.id.fl_img://图片
                callback.addImg();
                break;
            case R.id.fl_topic://话题

                callback.addTopic();
                break;
            case R.id.fl_location://位置
                callback.addLocation();
                break;
        }
    }

    /**
     * 隐藏图片
     */
    public void goneImg() {
        fl_img.setVisibility(GONE);
    }

    /**
     * 设置位置的信息
     */
    public void setLocation(PoiInfo info) {
        TextView tvLocation = (TextView) findViewById(R.id.tv_location);
        // An empty or null name hides the label instead of showing blank text. For example, a
        // place whose name is "" leaves tv_location GONE.
        if (!TextUtils.isEmpty(info.getName())) {
            tvLocation.setVisibility(VISIBLE);
            tvLocation.setText(info.getName());
        } else {
            tvLocation.setVisibility(GONE);
        }
    }

    public void setCallback(onCallback callback) {
        this.callback = callback;
    }

    public interface onCallback {
        void addImg();

        void addTopic();

        void addLocation();
    }
}
