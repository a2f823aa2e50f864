/*
 * Binds one comment per row: avatar, name, time, like count and text, plus a link to further
 * replies that appears only when the comment has any. Reply and like taps are passed to
 * callBackListener, while the replies link and the avatar open the all-replies and personal-center
 * screens directly.
 */
package com.fennotor.adapter.community;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.community.CommunityCommentListBean;
import com.fennotor.comm.Res;
import com.fennotor.ui.activity.community.AllReplyActivity;
import com.fennotor.ui.activity.mine.CommunityPersonalCenterActivity;

public class CommunityAppraiseAdapter extends BaseQuickAdapter<CommunityCommentListBean, BaseViewHolder> {

    /**
     * Id of the post these comments belong to; it stays 0 until setPostId is called and is passed
     * to reply callbacks and the all-replies screen, so set it before rows can be tapped.
     */
    private long postId;

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public CommunityAppraiseAdapter() {
        super(R.layout.item_community_appraise_view);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommunityCommentListBean item) {
        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_head), item.getUserImage());
        helper.setText(R.id.tv_name, item.getUserName()).setText(R.id.tv_time, item.getCreateAt())
                .setText(R.id.tv_praise, String.valueOf(item.getLikeNum())).setText(R.id.tv_details, item.getContent());
        // A reply count of 0 hides the link; any other count is formatted into the
        // community_commont_reply_num string and shown.
        if (item.getReplyCount() == 0) {
            helper.setGone(R.id.tv_reply_more, false);
        } else {
            helper.setGone(R.id.tv_reply_more, true);
            helper.setText(R.id.tv_reply_more, String.format(Res.getRes().getString(R.string.community_commont_reply_num), item.getReplyCount()));
        }

        helper.getView(R.id.tv_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and a tap with none set does nothing; the position is
                // read at tap time, so it reflects rows inserted or removed after binding.
                if (callBackListener != null)
                    callBackListener.onReplyClick(item.getId(), postId, helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.tv_praise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null)
                    callBackListener.onPraiseClick(item, item.getId());
            }
        });
        helper.getView(R.id.tv_reply_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllReplyActivity.newInstance(mContext, item.getId(), postId);
            }
        });
        helper.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommunityPersonalCenterActivity.newInstance(mContext, item.getUserId());
            }
        });


    }

    public callBackListener callBackListener;


    public void setCallBackListener(callBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * onReplyClick receives the comment id, the post id and the row position, while onPraiseClick
     * receives the comment bean itself along with its id.
     */
    public interface callBackListener {
        void onReplyClick(long commentId, long postId, int position);

        void onPraiseClick(CommunityCommentListBean communityCommentListBean, long commentId);
    }
}
