/*
 * Shows one comment with its replies and lets the user like them or add a reply. getAllReply loads
 * the list for the postId and commentId passed to newInstance. The first entry is the comment
 * itself, shown as the header, and the rest become the reply list. Likes go through
 * commentGiveLike, whose position argument picks what to update: 1 for the header, 0 for the reply
 * stored in _commntBean. Enter in the reply box posts the text, then reloads the whole list and
 * clears the box.
 */
package com.fennotor.ui.activity.community;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.adapter.community.CommunityAppraiseAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.community.CommunityCommentListBean;
import com.fennotor.ui.activity.mine.CommunityPersonalCenterActivity;
import com.fennotor.ui.view.AllReplyDelagate;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = AllReplyDelagate.class)
public class AllReplyActivity extends BaseActivity<AllReplyDelagate> implements View.OnClickListener {
    // Both ids come from the intent and are -1 when missing. They are sent with every load, every
    // reply and every header like.
    private long commentId;
    // The reply whose like button was tapped last. commentGiveLike updates this object when its
    // answer arrives.
    private CommunityCommentListBean _commntBean;
    // The header comment, taken as the first item of the last load. It stays null until a load
    // succeeds, and while it is null, head and praise clicks are ignored.
    private CommunityCommentListBean commentBean;
    private List<CommunityCommentListBean> replyList;
    private long postId;
    private String commentContent;

    public static void newInstance(Context context, long commentId, long postId) {
        Intent intent = new Intent(context, AllReplyActivity.class);
        intent.putExtra("commentId", commentId);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        commentId = getIntent().getLongExtra("commentId", -1);
        postId = getIntent().getLongExtra("postId", -1);
        getAllReply();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The header avatar and the like button both route to onClick.
        getViewDelegate().setOnClickListener(this, R.id.tv_praise, R.id.iv_head);
        getViewDelegate().getReplyAdapter().setCallBackListener(new CommunityAppraiseAdapter.callBackListener() {
            @Override
            public void onPraiseClick(CommunityCommentListBean communityCommentListBean, long index) {
                // The index argument is not used. Passing 0 makes the success handler update this
                // reply and redraw the adapter.
                _commntBean = communityCommentListBean;
                commentGiveLike(communityCommentListBean.getId(), 0);
            }

            @Override
            public void onReplyClick(long _postId, long communityCommentId, int index) {

            }
        });

        getViewDelegate().getEdit_reply().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The text is sent as typed, with no empty check here.
                    commentContent = getViewDelegate().getEdit_reply().getText().toString();
                    addSocialComment(commentContent);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 根据评论id，查询回复列表，默认第一个是这条评论
     */
    private void getAllReply() {
        RequestParams params = new RequestParams();
        params.addParams("postId", postId);
        params.addParams("commentId", commentId);
        getRequest().getCommentDetails(this, params, new ResponseCallback<List<CommunityCommentListBean>>() {
            @Override
            public void onStart(Request<List<CommunityCommentListBean>, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(List<CommunityCommentListBean> communityCommentListBeans) {
                // A null or empty answer leaves the screen as it was. With four items, item 0
                // becomes the header and items 1 to 3 become the replies.
                if (null != communityCommentListBeans && !communityCommentListBeans.isEmpty()) {
                    commentBean = communityCommentListBeans.get(0);
                    // A fresh list is built on each load, so earlier replies are not carried into
                    // the new list.
                    replyList = new ArrayList<>();
                    for (int i = 1; i < communityCommentListBeans.size(); i++) {
                        replyList.add(communityCommentListBeans.get(i));
                    }
                    getViewDelegate().setData(commentBean, replyList);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_head) {
            if (commentBean != null) {
                // Opens the profile of the header comment's author.
                CommunityPersonalCenterActivity.newInstance(this, commentBean.getUserId());
            }
        } else if (id == R.id.tv_praise && commentBean != null) {
            // Likes the header by the commentId from the intent, with position 1 so the header
            // view is updated.
            commentGiveLike(commentId, 1);
        }
    }

    /**
     * 评论/回复点赞
     */
    private void commentGiveLike(long socialCommentId, int position) {
        RequestParams params = new RequestParams();
        params.addParams("socialCommentId", socialCommentId);
        getRequest().commentGiveLike(this, params, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(Integer integer) {
                // An answer of 1 adds a like, and any other value removes one: a likeNum of 5
                // becomes 6 on 1 and 4 on 0.
                if (position == 0) {
                    _commntBean.setLikeNum(integer == 1 ? _commntBean.getLikeNum() + 1 : _commntBean.getLikeNum() - 1);
                    // The whole reply list is redrawn to show the changed count.
                    getViewDelegate().getReplyAdapter().notifyDataSetChanged();
                } else {
                    commentBean.setLikeNum(integer == 1 ? commentBean.getLikeNum() + 1 : commentBean.getLikeNum() - 1);
                    // Only the header's like display is refreshed.
                    getViewDelegate().updataPraise(commentBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 新增评论
     */
    private void addSocialComment(String content) {
        RequestParams params = new RequestParams();
        // The reply is tied to both the post and the comment being viewed.
        params.addParams("socialPostId", postId);
        params.addParams("socialCommentId", commentId);
        params.addParams("content", content);
        getRequest().addSocialComment(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String s) {
                // The list is reloaded and the box cleared only on success, so the typed text
                // stays after an error.
                getAllReply();
                getViewDelegate().getEdit_reply().setText("");

            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

}
