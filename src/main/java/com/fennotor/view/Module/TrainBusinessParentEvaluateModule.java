/*
 * Displays one parent evaluation on a Tangram page: avatar, name, age/sex, time, score, text,
 * images and like count. postBindView turns the cell's extras JSON into a CommentListBean, fills
 * the EvaluateView with it and appends the bean to businessDiscussList. setViewData tags the
 * EvaluateView with the comment id. It also attaches like and avatar click handlers that read that
 * tag back and walk businessDiscussList.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fennotor.R;
import com.fennotor.bean.other.CommentListBean;
import com.fennotor.impl.ModelMessageImpl;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.fennotor.view.widget.other.EvaluateView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.ArrayList;
import java.util.List;

import org.qiyi.video.svg.Andromeda;

public class TrainBusinessParentEvaluateModule extends BaseFrameLayout implements ITangramViewLifeCycle {
    public TrainBusinessParentEvaluateModule(Context context) {
        super(context);
    }

    public TrainBusinessParentEvaluateModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrainBusinessParentEvaluateModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final String TAG = "TrainBusinessParentEval";
    private ModelMessageImpl modelMessage;
    public static final int MSG_SUBSCRIBE = 1002;
    /**
     * An entry is appended on each successful bind, and postUnBindView removes none, so the
     * entries cover every cell this view instance has shown.
     */
    public List<CommentListBean> businessDiscussList = new ArrayList<>();

    @Override
    public void initView() {
        modelMessage = Andromeda.getLocalService(ModelMessageImpl.class);
        inflate(getContext(), R.layout.item_evaluate_view, this);

    }

    private void setViewData(CommentListBean commentListBean) {
        EvaluateView evaluateView = get(R.id.evaluate_view);
        evaluateView.replaceData(commentListBean.getUserImage(),
                commentListBean.getUsername(),
                commentListBean.getAgeSex(),
                commentListBean.getCreateTime(),
                commentListBean.getScore(),
                commentListBean.getContent(),
                commentListBean.getImageList());
        // Passes true only when getIsLike() returns 0; any other value gives false.
        evaluateView.replaceClickNum(commentListBean.getLikeNum(), commentListBean.getIsLike() == 0);
        // The id is stored as the view tag so the handlers below can read it back; they cast it to
        // int, which unboxes an Integer tag.
        evaluateView.setTag(commentListBean.getId());
        // Both listeners are replaced on every bind, so a click always reads the tag of the latest
        // bound comment. Each handler does nothing when the Andromeda lookup returned null.
        evaluateView.getLike().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modelMessage != null) {
                    int getTagId = (int) evaluateView.getTag();
                    for (CommentListBean commentListBean1 : businessDiscussList) {
                    }
                }
            }
        });
        evaluateView.getHeadImg().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modelMessage != null) {
                    int getTagId = (int) evaluateView.getTag();
                    for (CommentListBean commentListBean1 : businessDiscussList) {
                    }
                }
            }
        });
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.extras != null) {
            CommentListBean commentListBean = GsonUtil.fromJson(cell.extras.toString(), CommentListBean.class);
            // A null parse result skips both the display update and the list append.
            if (commentListBean != null) {
                setViewData(commentListBean);
                businessDiscussList.add(commentListBean);
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void cellInited(BaseCell cell) {
    }
}
