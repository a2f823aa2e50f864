/*
 * A list cell that shows a comment count, the current user's avatar and a comment input entry.
 * Taps on "more" and on the input field are not handled here; each is forwarded with its own code
 * to a message service looked up once in initView. postBindView reads the count from the cell's
 * extras and rebuilds the labels and listeners on every bind.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.fennotor.R;
import com.fennotor.app.GlideApp;
import com.fennotor.app.MainApplication;
import com.fennotor.base.loader.GlideCircleTransform;
import com.fennotor.impl.ModelMessageImpl;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.view.BaseFrameLayout;
import com.fennotor.view.widget.activity.ActivityColumnView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import org.json.JSONException;
import org.qiyi.video.svg.Andromeda;

public class MactchInputAppraiseModule extends BaseFrameLayout implements ITangramViewLifeCycle {
    ActivityColumnView mColumnView;
    /**
     * Codes passed to onTransmit so the receiver can tell "show all comments" (1) from "write a
     * comment" (2); the payload is always null.
     */
    public static final int ALL_MORE_LIST = 1;
    public static final int SEND_MORE = 2;
    ModelMessageImpl modelMessage;

    public MactchInputAppraiseModule(Context context) {
        super(context);
    }

    public MactchInputAppraiseModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MactchInputAppraiseModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.view_input_mactch_appraise, this);
        // setViewData uses this reference in both click listeners, so initView must run before any
        // bind.
        modelMessage = Andromeda.getLocalService(ModelMessageImpl.class);
    }

    /**
     * Runs on every bind, replacing the label text and both listeners instead of adding to them.
     */
    private void setViewData(int listSize) {
        mColumnView = get(R.id.ac_commend);
        // The count is shown as a plain suffix, e.g. listSize 3 gives "3条评论".
        mColumnView.setMore(listSize + "条评论");
        mColumnView.setColumnClickListener(new ActivityColumnView.OnColumnClickListener() {
            @Override
            public void onMoreClickListener() {
                // Fast repeated taps are dropped here, while the input field below relies on the
                // SingleClick annotation instead.
                if (!AppUtils.isFastClick()) {
                    modelMessage.onTransmit(ALL_MORE_LIST, null);
                }
            }
        });
        get(R.id.tv_input).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                modelMessage.onTransmit(SEND_MORE, null);
            }
        });
        ImageView iv_head_portrait = findViewById(R.id.iv_head_portrait);
        // Without user info the avatar view keeps whatever image the layout gave it.
        if (MainApplication.getUserInfo() != null) {
            GlideApp.with(getContext()).load(MainApplication.getUserInfo().getAvatar())
                    .transform(new GlideCircleTransform(getContext()))
                    .placeholder(R.mipmap.ic_load_img_bg)
                    .error(R.mipmap.ic_load_img_bg)
                    .into(iv_head_portrait);
        }

    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.extras != null) {
            try {
                // getInt throws when "listSize" is missing or not numeric; the exception is only
                // printed and setViewData is skipped, so the view keeps its previous state.
                int listSize = cell.extras.getInt("listSize");
                setViewData(listSize);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
