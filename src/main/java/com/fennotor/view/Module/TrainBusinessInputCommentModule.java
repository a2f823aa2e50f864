/*
 * Renders a comment-input row on a Tangram page. initView inflates the layout, makes this view the
 * click listener of the column header, looks up ModelMessageImpl through Andromeda and loads the
 * user's avatar as a circle. When Tangram binds a cell, postBindView parses the cell's extras JSON
 * into a CommentListBean, stores it in a field and writes its label and more-text into the column
 * header.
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
import com.fennotor.bean.other.CommentListBean;
import com.fennotor.impl.ModelMessageImpl;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.fennotor.view.widget.activity.ActivityColumnView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import org.qiyi.video.svg.Andromeda;

public class TrainBusinessInputCommentModule extends BaseFrameLayout implements ITangramViewLifeCycle, ActivityColumnView.OnColumnClickListener {
    private ActivityColumnView ac_commend;
    ModelMessageImpl modelMessage;
    CommentListBean commentListBean;

    public TrainBusinessInputCommentModule(Context context) {
        super(context);
    }

    public TrainBusinessInputCommentModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrainBusinessInputCommentModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.view_input_mactch_appraise, this);
        ac_commend = get(R.id.ac_commend);
        ac_commend.setColumnClickListener(this);
        modelMessage = Andromeda.getLocalService(ModelMessageImpl.class);

        get(R.id.tv_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ImageView iv_head_portrait = findViewById(R.id.iv_head_portrait);
        // The same placeholder image is used while loading and on error, so an empty or
        // unreachable avatar URL still shows a filled circle. getUserInfo() is dereferenced
        // directly, so a user record must exist when initView runs.
        GlideApp.with(getContext())
                .load(MainApplication.getUserInfo().getAvatar())
                .transform(new GlideCircleTransform(getContext()))
                .placeholder(R.mipmap.ic_load_img_bg)
                .error(R.mipmap.ic_load_img_bg)
                .into(iv_head_portrait);
    }

    /**
     * The caller passes a non-null bean. The more link is hidden only when isGoneMore is true;
     * this method has no branch that shows it again for a false value.
     */
    private void setViewData(CommentListBean commentListBean) {
        ac_commend.setLable(commentListBean.getLabel());
        ac_commend.setMore(commentListBean.getMore());
        if (commentListBean.isGoneMore()) {
            ac_commend.goneMore();
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.extras != null) {
            // Extras go through their JSON string form so Gson can map them onto the bean. The
            // field is assigned before the null check, so it always holds the result of the latest
            // bind, even a null one.
            CommentListBean commentListBean = GsonUtil.fromJson(cell.extras.toString(), CommentListBean.class);
            this.commentListBean = commentListBean;
            if (commentListBean != null) {
                setViewData(commentListBean);
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void cellInited(BaseCell cell) {
    }

    @Override
    public void onMoreClickListener() {

    }
}
