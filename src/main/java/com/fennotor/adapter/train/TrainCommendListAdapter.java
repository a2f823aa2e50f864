/*
 * Binds comment entries to an EvaluateView row and forwards taps on the like button and the avatar
 * to a CourseDiscussListListener. For likes, the listener gets both the item and its holder. Once
 * the like state changes, it can call updateClickNum with that holder to redraw only the like
 * count instead of rebinding the whole row.
 */
package com.fennotor.adapter.train;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.other.CommentListBean;
import com.fennotor.impl.CourseDiscussListListener;
import com.fennotor.view.widget.other.EvaluateView;

public class TrainCommendListAdapter extends BaseQuickAdapter<CommentListBean, BaseViewHolder> {


    private Context context;
    private CourseDiscussListListener courseDiscussListListener;//订阅监听

    public TrainCommendListAdapter(Context context) {
        super(R.layout.item_evaluate_view);
        this.context = context;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final CommentListBean item) {

        EvaluateView evaluateView = (EvaluateView) helper.getView(R.id.evaluate_view);

        evaluateView.replaceData(item.getUserImage(), item.getUsername(), item.getAgeSex(),
                item.getCreateTime(),item.getScore(), item.getContent(), item.getImageList());
        //设置点赞
        evaluateView.replaceClickNum(item.getLikeNum(),item.getIsLike()==0);

        // Both listeners are called with no null check, so setSubscribeListener must be called
        // before any row can be tapped.
        evaluateView.getLike().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseDiscussListListener.onClickLike(item,helper);
            }
        });

        evaluateView.getHeadImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseDiscussListListener.onClickHead(item);
            }
        });
    }

    /***
     * 订阅点击监听
     *
     * @param courseDiscussListListener
     */
    public void setSubscribeListener(CourseDiscussListListener courseDiscussListListener) {
        this.courseDiscussListListener = courseDiscussListListener;
    }

    /***
     * 更新点赞数
     *
     * @param helper
     */
    public void updateClickNum(BaseViewHolder helper, CommentListBean item) {
        // Repeats the like part of convert on a holder already on screen. The item's likeNum and
        // isLike must be updated first; isLike 0 is passed as true.
        EvaluateView evaluateView = (EvaluateView) helper.getView(R.id.evaluate_view);
        //设置点赞
        evaluateView.replaceClickNum(item.getLikeNum(),item.getIsLike()==0);
    }
}
