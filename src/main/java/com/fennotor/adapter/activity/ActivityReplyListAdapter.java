/*
 * Fills each reply row's EvaluateView with the reviewer's avatar, name, age and sex, time, score,
 * text, images, like count and like state. Taps on the like button and the avatar go to the
 * listener given to setSubscribeListener. updateClickNum later refreshes just the like display of
 * one row.
 */
package com.fennotor.adapter.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.activity.ActivityDiscussInfoBean;
import com.fennotor.impl.ActivityDiscussListListener;
import com.fennotor.view.widget.other.EvaluateView;

import java.util.List;

public class ActivityReplyListAdapter extends BaseQuickAdapter<ActivityDiscussInfoBean, BaseViewHolder> {

    private ActivityDiscussListListener discussListListener;

    public ActivityReplyListAdapter(List data) {
        super(R.layout.item_evaluate_view, data);
    }

    public ActivityReplyListAdapter() {
        super(R.layout.item_evaluate_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityDiscussInfoBean item) {
        EvaluateView evaluateView = helper.getView(R.id.evaluate_view);

        evaluateView.replaceData(item.getUserImage(), item.getUsername(), item.getAgeSex(), item.getCreateTime(),
                item.getScore(), item.getContent(), item.getImageList());

        evaluateView.replaceClickNum(item.getLikeNum(), item.getIsLike() == 0);     //getIsLike()=0-（0-未点赞）

        evaluateView.getLike().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder is passed along so the listener can call updateClickNum on this same
                // row after changing the like.
                discussListListener.onClickLike(item, helper);
            }
        });

        evaluateView.getHeadImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discussListListener.onClickHead(item);
            }
        });
    }

    public void setSubscribeListener(ActivityDiscussListListener discussListListener) {
        this.discussListListener = discussListListener;
    }

    /**
     * Redraws only the like count and like state of the given row from the item's current values,
     * without rebinding the whole row.
     */
    public void updateClickNum(BaseViewHolder baseViewHolder, ActivityDiscussInfoBean item) {
        ((EvaluateView)baseViewHolder.getView(R.id.evaluate_view)).replaceClickNum(item.getLikeNum(), item.getIsLike() == 0);
    }
}
