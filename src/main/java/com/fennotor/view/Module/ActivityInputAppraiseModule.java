/*
 * Shows the comment-entry bar of an activity page: the current user's round avatar, a column
 * header with a "more" link and a comment count, and an input area. Taps are not handled here;
 * they are forwarded as ALL_MORE_LIST or SEND_MORE to the ModelActivityImpl set through the static
 * setOnActivityDiscussListener. Because that field is static, one listener serves every instance,
 * and taps are dropped until it is set. The Tangram bind callbacks are empty, so content comes
 * only from the public setters, and those that use mColumnView do nothing until initView has
 * assigned it.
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
import com.fennotor.impl.ModelActivityImpl;
import com.fennotor.view.BaseFrameLayout;
import com.fennotor.view.widget.activity.ActivityColumnView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class ActivityInputAppraiseModule extends BaseFrameLayout implements ITangramViewLifeCycle {
    private ImageView mIvHead;
    /**
     * Both codes go as the first argument of onCallback; the data argument is always null.
     */
    public static final int SEND_MORE = 5002;  //发送评论
    public static final int ALL_MORE_LIST = 5001;
    ActivityColumnView mColumnView;
    static
    ModelActivityImpl modeActivity;
    public ActivityInputAppraiseModule(Context context) {
        super(context);
    }

    public ActivityInputAppraiseModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityInputAppraiseModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.view_input_activity_appraise, this);
        mIvHead = (ImageView) findViewById(R.id.iv_head_portrait);
        // The avatar is loaded only when user info exists; otherwise the image view keeps its
        // layout default. A failed or pending load shows the same placeholder image.
        if (MainApplication.getUserInfo() != null) {
            GlideApp.with(getContext())
                    .load(MainApplication.getUserInfo().getAvatar())
                    .transform(new GlideCircleTransform(getContext()))
                    .placeholder(R.mipmap.ic_load_img_bg)
                    .error(R.mipmap.ic_load_img_bg).into(mIvHead);
        }

        mColumnView = (ActivityColumnView) get(R.id.tv_more_reply);
        mColumnView.setColumnClickListener(new ActivityColumnView.OnColumnClickListener() {
            @Override
            public void onMoreClickListener() {
                 // The listener is read at tap time, so one set after initView still takes effect.
                 if (modeActivity != null) {
                    modeActivity.onCallback(ALL_MORE_LIST, null);
                }
            }
        });
        get(R.id.tv_input).setOnClickListener(new OnClickListener() {//发送评论
            @Override
            public void onClick(View v) {
                if (modeActivity != null) {
                    modeActivity.onCallback(SEND_MORE, null);
                }
            }
        });
    }

    /**
     * 是否需要点评布局
     *
     * @param bool true 显示  false 隐藏
     */
    public void setCommmentVisiable(boolean bool) {
        get(R.id.rel_send_comment).setVisibility(bool ? View.VISIBLE : View.GONE);
    }

    /**
     * Static setter shared by every instance; passing null turns all taps into no-ops.
     */
    public static void setOnActivityDiscussListener(ModelActivityImpl disc) {
        modeActivity = disc;
    }

    public void setRightImgGone() {
        if (mColumnView != null) {
            // Passes true to the column view's arrow setting; this does nothing before initView
            // runs.
            mColumnView.setGoMoreArrow(true);
        }
    }

    public void setRightMore() {
        if (mColumnView != null) {
            mColumnView.goneMore();
        }
    }

    public void setCommentCounts(String comments) {
        // The count arrives as ready-made text and is shown unchanged as the column label.
        if (mColumnView != null) {
            mColumnView.setLable(comments);
        }
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
