/*
 * Loads the current user's comments of one kind page by page from the server and lets the user
 * delete a comment. Each loader works the same way. A refresh first resets pageIndex to 1. The
 * loader then posts pageIndex, the page size and, for every kind except community, the user's uid.
 * The page's list, the refresh flag and the total go to the matching setter on the view delegate.
 * On error the loader steps pageIndex back and passes a null list with total 0. All the loaders
 * share one pageIndex. The list type is held both in a field and in the arguments Bundle.
 */
package com.fennotor.ui.fragment.my;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.CustomCallback;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.activity.ActivityDiscussInfoBean;
import com.fennotor.bean.community.CommunityCommentListBean;
import com.fennotor.bean.match.MatchDiscussinfoBean;
import com.fennotor.bean.other.CommentListBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.MyCommentsListSubDelagate;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.request.base.Request;

import android.os.Bundle;

import java.lang.reflect.Type;

/**
 * describe:我的评论界面
 */

@ViewBinderRouter(dataBinder = {}, viewDelegate = MyCommentsListSubDelagate.class)
public class MyCommentsListFragment extends LazyloadFragment<MyCommentsListSubDelagate> {
    /**
     * 机构课程评论
     */
    public static final int ORG_COMMENT = 0;
    // ORG_COMMENT through COMMUNITY_COMMENT are distinct int codes, 0 to 4, one for each comment
    // kind.
    public static final int COURSE_COMMENT = 1;
    public static final int GAME_COMMENT = 2;
    /**
     * 活动评论
     */
    public static final int ACTIVE_COMMENT = 3;
    /**
     * 社区评论
     */
    public static final int COMMUNITY_COMMENT = 4;


    // Key for the list type in the arguments Bundle; newInstance and setListType write it and
    // getListType reads it.
    public static final String COMMENTS_TYPE = "comments_type";
    /**
     * 数据类型
     */
    private int listType;
    // Next page to request, counting from 1. A loader posts the current value and then increments
    // it, so after a first-page request it holds 2.
    private int pageIndex = 1;

    // The list type is kept in the fragment arguments so it survives recreation.
    public static MyCommentsListFragment newInstance(int listType) {
        MyCommentsListFragment fragment = new MyCommentsListFragment();
        Bundle args = new Bundle();
        args.putInt(COMMENTS_TYPE, listType);
        fragment.setArguments(args);
        // Also stores the value in the field, which getListType falls back on when the arguments
        // lack the key.
        fragment.setListType(listType);
        return fragment;
    }

    // Prefers the value in the arguments, and uses the field when there are no arguments or the
    // key is missing.
    public int getListType() {
        if (getArguments() != null) {
            return getArguments().getInt(COMMENTS_TYPE, listType);
        }
        return listType;
    }

    // Keeps the field and the arguments in step. If no arguments are set yet, only the field
    // changes.
    public void setListType(int listType) {
        this.listType = listType;
        if (getArguments() != null) {
            getArguments().putInt(COMMENTS_TYPE, listType);
        }
    }

    /**
     * 机构课程评论
     */
    public void getBusinessScoreList(final boolean isRefresh) {
        // A refresh restarts at page 1; a load-more carries on from whatever the previous call
        // left in pageIndex.
        if (isRefresh) {
            pageIndex = 1;
        }
        RequestParams params = new RequestParams();
        // The post-increment sends the current page and then advances it: a refresh sends 1 and
        // leaves 2 for the next load-more.
        params.addParams("pageIndex", pageIndex++);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        params.addParams("uid", MainApplication.getUserId_2());

        getRequest().getBusinessScoreList(this, params, new CustomCallback<MessageResponseBody<PageInfo<CommentListBean>>>() {
            @Override
            public void onStart(Request<MessageResponseBody<PageInfo<CommentListBean>>, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(MessageResponseBody<PageInfo<CommentListBean>> pageInfoMessageResponseBody) {
                // A null result leaves the list untouched, but the progress indicator is still
                // hidden.
                if (pageInfoMessageResponseBody.getResult() != null) {
                    getViewDelegate().setCourseComment(pageInfoMessageResponseBody.getResult().getList(), isRefresh, pageInfoMessageResponseBody.getResult().getTotal());
                }
                hiddProcess();
            }

            @Override
            public void onError(ApiException e) {
                hiddProcess();
                // Undoes the increment made when the request was built, so the next attempt asks
                // for the same page; a failed request for page 3 leaves pageIndex at 3 again.
                pageIndex--;
                // Reports the failure to the delegate as a null list with total 0, keeping the
                // same refresh flag.
                getViewDelegate().setCourseComment(null, isRefresh, 0);
                toast(e.getMessage());
            }

            @Override
            public Type getType() {
                // The anonymous TypeToken subclass keeps the full generic type, which erasure
                // would otherwise lose, so Gson can parse the nested PageInfo list.
                return new TypeToken<MessageResponseBody<PageInfo<CommentListBean>>>() {
                }.getType();
            }

            @Override
            public void onFinish() {
                // onFinish hides progress again, so the indicator is cleared whichever of
                // onSuccess or onError ran.
                hiddProcess();
            }
        });
    }

    /**
     * 个人课程评论
     */
    public void getBusinessCourseDisscusList(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }

        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex++);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        params.addParams("uid", MainApplication.getUserId_2());

        // Same paging and callbacks as getBusinessScoreList, but against the personal course
        // endpoint; results go to the same setCourseComment view.
        getRequest().getBusinessCourseDisscusList(this, params, new CustomCallback<MessageResponseBody<PageInfo<CommentListBean>>>() {
            @Override
            public void onStart(Request<MessageResponseBody<PageInfo<CommentListBean>>, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(MessageResponseBody<PageInfo<CommentListBean>> pageInfoMessageResponseBody) {
                if (pageInfoMessageResponseBody.getResult() != null) {
                    getViewDelegate().setCourseComment(pageInfoMessageResponseBody.getResult().getList(), isRefresh, pageInfoMessageResponseBody.getResult().getTotal());
                }
                hiddProcess();
            }

            @Override
            public void onError(ApiException e) {
                hiddProcess();
                pageIndex--;
                getViewDelegate().setCourseComment(null, isRefresh, 0);
                toast(e.getMessage());
            }

            @Override
            public Type getType() {
                return new TypeToken<MessageResponseBody<PageInfo<CommentListBean>>>() {
                }.getType();
            }

            @Override
            public void onFinish() {
                hiddProcess();
            }
        });
    }


    /**
     * 获取活动评论
     */
    public void getActivityAllDiscussList(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }

        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex++);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        params.addParams("uid", MainApplication.getUserId_2());

        // Goes through URLRequest.getUrlRequest() directly and has no onStart override, so no
        // progress is shown when this request starts; the hiddProcess calls still run.
        URLRequest.getUrlRequest().getActivityAllDiscussList(this, params, new CustomCallback<MessageResponseBody<PageInfo<ActivityDiscussInfoBean>>>() {
            @Override
            public void onSuccess(MessageResponseBody<PageInfo<ActivityDiscussInfoBean>> pageInfoMessageResponseBody) {
                // Unlike the other loaders, this one also checks the response body itself for null
                // before reading its result.
                if (pageInfoMessageResponseBody != null && pageInfoMessageResponseBody.getResult() != null) {
                    getViewDelegate().setActiveComment(pageInfoMessageResponseBody.getResult().getList(), isRefresh, pageInfoMessageResponseBody.getResult().getTotal());
                }
                hiddProcess();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                pageIndex--;
                getViewDelegate().setActiveComment(null, isRefresh, 0);
                hiddProcess();
            }

            @Override
            public Type getType() {
                return new TypeToken<MessageResponseBody<PageInfo<ActivityDiscussInfoBean>>>() {
                }.getType();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });


    }

    /**
     * 获取用户参加赛事的所有评论
     */
    public void getAllMyDiscussList(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }

        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex++);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        params.addParams("uid", MainApplication.getUserId_2());
        // There is no onFinish override here, so the progress shown in onStart is hidden only by
        // onSuccess or onError.
        getRequest().allMyDiscussList(this, params, new CustomCallback<MessageResponseBody<PageInfo<MatchDiscussinfoBean>>>() {
            @Override
            public void onStart(Request<MessageResponseBody<PageInfo<MatchDiscussinfoBean>>, ? extends Request> request) {
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<PageInfo<MatchDiscussinfoBean>> pageInfoMessageResponseBody) {
                if (pageInfoMessageResponseBody.getResult() != null) {
                    getViewDelegate().setGameComment(pageInfoMessageResponseBody.getResult().getList(), isRefresh, pageInfoMessageResponseBody.getResult().getTotal());
                }
                hiddProcess();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                pageIndex--;
                getViewDelegate().setGameComment(null, isRefresh, 0);
                hiddProcess();
            }


            @Override
            public Type getType() {
                return new TypeToken<MessageResponseBody<PageInfo<MatchDiscussinfoBean>>>() {
                }.getType();
            }
        });
    }

    //获取社区评论列表
    public void getCommentList(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }

        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex++);
        // No uid is posted for community comments, unlike the other four loaders.
        params.addParams("pageSize", RelyConfig.PAGESIZE);

        getRequest().getCommentList(this, params, new CustomCallback<MessageResponseBody<PageInfo<CommunityCommentListBean>>>() {
            @Override
            public void onStart(Request<MessageResponseBody<PageInfo<CommunityCommentListBean>>, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(MessageResponseBody<PageInfo<CommunityCommentListBean>> pageInfoMessageResponseBody) {
                if (pageInfoMessageResponseBody.getResult() != null) {
                    getViewDelegate().setCommunityComment(pageInfoMessageResponseBody.getResult().getList(), isRefresh, pageInfoMessageResponseBody.getResult().getTotal());
                }
                hiddProcess();
            }

            @Override
            public void onError(ApiException e) {
                hiddProcess();
                pageIndex--;
                getViewDelegate().setCommunityComment(null, isRefresh, 0);
                toast(e.getMessage());
            }

            @Override
            public Type getType() {
                return new TypeToken<MessageResponseBody<PageInfo<CommunityCommentListBean>>>() {
                }.getType();
            }

            @Override
            public void onFinish() {
                hiddProcess();
            }
        });
    }


    /**
     * 删除评论
     */
    public void deleteComment(final int commentType, final int totalId) {
        // Does not touch pageIndex; the list is changed locally only after the server reports
        // success.
        RequestParams params = new RequestParams();
        params.addParams("commentType", commentType);
        params.addParams("totalId", totalId);
        getRequest().deleteComment(this, params, new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                toast(getRes().getString(R.string.delete_success));
                // The delegate removes the entry matching both commentType and totalId, without
                // reloading the page.
                getViewDelegate().updateDelCommentList(commentType, totalId);
            }

            @Override
            public void onError(ApiException e) {
                // On failure only the message is shown, and the list keeps the comment.
                toast(e.getMessage());

            }
        });
    }

}
