/*
 * Binds match discussion entries into one EvaluateView each: author, time, score, text, images and
 * a like count. Taps on the like button and the avatar go to the listener set through
 * setSubscribeListener. That listener is called without a null check, so it must be set before
 * rows can be tapped. After a like changes, the caller passes the holder and updated item to
 * updateClickNum to redraw only the like count.
 */
package com.fennotor.adapter.match;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.match.MatchDiscussinfoBean;
import com.fennotor.impl.MatchDiscussListListener;
import com.fennotor.view.widget.other.EvaluateView;

public class MatchMoreListAdapter extends BaseQuickAdapter<MatchDiscussinfoBean, BaseViewHolder> {

    public MatchMoreListAdapter() {
        super(R.layout.item_evaluate_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchDiscussinfoBean item) {
        EvaluateView evaluateView = helper.getView(R.id.evaluate_view);
        evaluateView.replaceData(item.getUserImage(),
                item.getUsername(),
                item.getAgeSex(),
                item.getCreateTime(), item.getScore(),
                item.getContent(), item.getImageList());
        // The second argument is true when isLike is 0.
        evaluateView.replaceClickNum(item.getLikeNum(), item.getIsLike() == 0);

        evaluateView.getLike().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder is passed together with the item, matching what updateClickNum takes.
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

    public void setSubscribeListener(MatchDiscussListListener listener) {
        discussListListener = listener;
    }

    private MatchDiscussListListener discussListListener;

    /**
     * Refreshes only the like count and state on an already bound row, without a full rebind.
     */
    public void updateClickNum(BaseViewHolder helper, MatchDiscussinfoBean item) {
        EvaluateView evaluateView = helper.getView(R.id.evaluate_view);
        evaluateView.replaceClickNum(item.getLikeNum(), item.getIsLike() == 0);
    }
}
