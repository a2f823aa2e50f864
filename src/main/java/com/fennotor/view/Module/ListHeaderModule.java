/*
 * Draws a titled section header for Tangram lists with a "more" button. postBindView picks the
 * title from the cell's "type" extra and, for generic list headers, from the "parentNeTypes"
 * extra. onClick forwards taps on the more button to matchSeeMore together with code.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.impl.MatchSeeMoreImpl;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.vise.log.ViseLog;

/**
 * 共用头部
 */
public class ListHeaderModule extends FrameLayout implements ITangramViewLifeCycle, View.OnClickListener {
    private String type;
    private int code;
    private MatchSeeMoreImpl matchSeeMore;
    private TextView tvLabelName;


    public ListHeaderModule(Context context) {
        super(context);
        initView();
    }

    protected void initView() {
        inflate(getContext(), R.layout.list_header_view, this);
        tvLabelName = (TextView) findViewById(R.id.tv_labelName);
        findViewById(R.id.ft_more).setOnClickListener(this);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // Logs the full extras object at error level on every bind.
        ViseLog.e(cell.extras);
        type = cell.extras.optString("type");
        // An absent type gives an empty string, which matches no case, so the title keeps whatever
        // text it already had.
        switch (type) {
            case "COURSE_DESC_HEADER_TYPE":
                // Nothing in this class makes view_line visible again, so once this type is bound
                // the line stays hidden on this instance.
                findViewById(R.id.view_line).setVisibility(View.GONE);
                tvLabelName.setText(getContext().getResources().getString(R.string.train_course_synopsis));
                break;
            case "LIST_HEADER_TYPE":
                String parentNeTypes = cell.extras.optString("parentNeTypes");
                // An empty or unrecognised parentNeTypes leaves the title unchanged.
                if (!TextUtils.isEmpty(parentNeTypes)) {
                    switch (parentNeTypes) {
                        case "TRAIN_LABEL_TYPE":
                            tvLabelName.setText(getContext().getResources().getString(R.string.main_training_registration));
                            break;
                        case "ACTIVITY_BURS_TYPE":
                            tvLabelName.setText(getContext().getResources().getString(R.string.activity_list_title));
                            break;

                        case "GAME_BURS_TYPE":
                            tvLabelName.setText(getContext().getResources().getString(R.string.game__registration));
                            break;

                        case "COMMUNITY_BURS_TYPE":
                            tvLabelName.setText(getContext().getResources().getString(R.string.patriarch_community));
                            break;
                    }
                }
                break;
            case "DISCOUNT_HEADER_TYPE":
                tvLabelName.setText(getContext().getResources().getString(R.string.train_discount_header));
                break;

        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Only ft_more is given this listener; the tap is dropped while matchSeeMore is null,
        // otherwise code is passed on with a null second argument.
        switch (view.getId()) {
            case R.id.ft_more:
                if (null != matchSeeMore) {
                    matchSeeMore.onTransmit(code, null);
                }
                break;
        }
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
