/*
 * Shows one of five lists of the user's own comments in a pull-to-refresh RecyclerView, picking
 * the adapter, empty-view text and loading call from the owning fragment's list type. The fragment
 * fetches pages and hands the results back through the four set...Comment methods, which either
 * replace or append adapter data and then settle the refresh layout's state. Each row's delete
 * control posts a Message holding the adapter's type code and the comment id to a Handler, which
 * opens a NotRuleDialog; choosing delete there calls the fragment's deleteComment with the same
 * pair. updateDelCommentList removes a row given that code and id, so the codes used in initView,
 * the adapters and that method must stay in step.
 */
package com.fennotor.ui.view;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.app.GlideApp;
import com.fennotor.base.FragmentDelegate;
import com.fennotor.base.loader.GlideRoundTransform;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.activity.ActivityDiscussInfoBean;
import com.fennotor.bean.community.CommunityCommentListBean;
import com.fennotor.bean.match.MatchDiscussinfoBean;
import com.fennotor.bean.other.CommentListBean;
import com.fennotor.comm.CommunityConstants;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.community.ArticleDetailsActivity;
import com.fennotor.ui.activity.community.CommunityOriginalDetailActivity;
import com.fennotor.ui.activity.community.CommunityRetWeetDetailActivity;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.ui.dialog.NotRuleDialog;
import com.fennotor.ui.fragment.my.MyCommentsListFragment;
import com.fennotor.utils.other.DisplayUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Delegate of a MyCommentsListFragment that lists the user's comments.
 */
public class MyCommentsListSubDelagate extends FragmentDelegate {

    /**
     * The list; its layout manager and adapter are set in initView, which must run before any
     * setter below.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Pull-to-refresh container whose refresh and load-more listeners ask the fragment for data
     * again.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;

    /**
     * Shown when a refresh returns an empty list or when any fetch delivers null; emptyText then
     * gets the message chosen for the list type.
     */
    @BindView(R.id.lt_empty)
    LinearLayout emptyView;
    @BindView(R.id.empty_text)
    TextView emptyText;
    /**
     * Declared as a raw BaseQuickAdapter so that any of the four adapters fits. Its concrete class
     * depends on the list type, and updateDelCommentList reads getData() as the matching bean
     * list.
     */
    private BaseQuickAdapter myCommentsListAdapter;

    /**
     * Owning fragment, cast in initView; it supplies the list type and performs all loading and
     * deleting.
     */
    private MyCommentsListFragment fragment;
    /**
     * Empty-view message picked per list type in initView.
     */
    private String emptyString;

    /**
     * Pixel size of 6dp on the current display, computed in initView.
     */
    public int dp;

    // arg1 carries the comment type, arg2 the comment id
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages are queued, so the dialog opens after the row's click callback has
            // returned, with arg1 and arg2 as an adapter set them.
            showNotRuleDialog(msg.arg1, msg.arg2);
        }
    };

    @Override
    public int getRootLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public void initView() {
        // dip2px converts 6dp to pixels for this activity's display.
        dp = DisplayUtil.dip2px(getActivity(), 6);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRefresh.setBackgroundColor(getRes().getColor(R.color.color_EEEEEE));
        // getFragment() must return a MyCommentsListFragment, otherwise this cast throws
        // ClassCastException.
        fragment = (MyCommentsListFragment) getFragment();
        // Maps list type to adapter and type code: 0 gives the course adapter with code 2, 1 the
        // course adapter with code 3, 3 the activity adapter with code 1, 2 the match adapter with
        // code 4, 4 the community adapter with code 5. Each branch requests the first page with
        // true. Any other list type leaves the adapter and emptyString null and requests nothing.
        if (fragment.getListType() == 0) {
            // With code 2 the course adapter shows the business name and image at 113dp and
            // ignores row taps.
            myCommentsListAdapter = new MyCourseListCommentsListAdapter(new ArrayList<>(), handler, 2);
            emptyString = "暂无机构评论";
            fragment.getBusinessScoreList(true);
        } else if (fragment.getListType() == 1) {
            // With code 3 the course adapter shows the course name and image and opens the course
            // detail on tap.
            myCommentsListAdapter = new MyCourseListCommentsListAdapter(new ArrayList<>(), handler, 3);
            emptyString = "暂无课程评论";
            fragment.getBusinessCourseDisscusList(true);
        } else if (fragment.getListType() == 3) {
            myCommentsListAdapter = new MyActiveListCommentsListAdapter(new ArrayList<>(), handler, 1);
            emptyString = "暂无活动评论";
            fragment.getActivityAllDiscussList(true);
        } else if (fragment.getListType() == 2) {
            myCommentsListAdapter = new MyGameListCommentsListAdapter(new ArrayList<>(), handler, 4);
            emptyString = "暂无比赛评论";
            fragment.getAllMyDiscussList(true);
        } else if (fragment.getListType() == 4) {
            myCommentsListAdapter = new MyCommunityCommentsListAdapter(new ArrayList<>(), handler, 5);
            emptyString = "暂无社区评论";
            fragment.getCommentList(true);
        }

        // Set while still empty; the first setter call replaces its empty list.
        mRecyclerView.setAdapter(myCommentsListAdapter);
        // Pull-to-refresh repeats the first-page request for the same list type, passing true.
        mRefresh.setOnRefreshListener(refreshlayout -> {
            if (fragment.getListType() == 0) {
                fragment.getBusinessScoreList(true);
            } else if (fragment.getListType() == 1) {
                fragment.getBusinessCourseDisscusList(true);
            } else if (fragment.getListType() == 3) {
                fragment.getActivityAllDiscussList(true);
            } else if (fragment.getListType() == 2) {
                fragment.getAllMyDiscussList(true);
            } else if (fragment.getListType() == 4) {
                fragment.getCommentList(true);
            }
        });
        // Load-more asks for the next page with false; the matching setter then appends rows and
        // ends load-more.
        mRefresh.setOnLoadMoreListener(refreshlayout -> {
            if (fragment.getListType() == 0) {
                fragment.getBusinessScoreList(false);
            } else if (fragment.getListType() == 1) {
                fragment.getBusinessCourseDisscusList(false);
            } else if (fragment.getListType() == 3) {
                fragment.getActivityAllDiscussList(false);
            } else if (fragment.getListType() == 2) {
                fragment.getAllMyDiscussList(false);
            } else if (fragment.getListType() == 4) {
                fragment.getCommentList(false);
            }
        });
    }


    /**
     * Takes a page of business or course comments (list types 0 and 1). isRefresh replaces the
     * rows, otherwise they are appended, and size is compared with the adapter's row count to
     * decide whether more pages remain.
     */
    public void setCourseComment(List<CommentListBean> commentListBeanList, boolean isRefresh, int size) {
        // A null list shows the empty view, finishes the refresh or load-more as failed and
        // returns before the adapter is touched.
        if (commentListBeanList == null) {
            emptyView.setVisibility(View.VISIBLE);
            emptyText.setText(emptyString);
            mRefresh.finishRefresh(false);
            mRefresh.finishLoadMore(false);
            return;
        }
        // Refresh path: replace every row and show the empty view only when the new page has no
        // rows.
        if (isRefresh) {
            myCommentsListAdapter.setNewData(commentListBeanList);
            mRefresh.finishRefresh();
            if (commentListBeanList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                emptyText.setText(emptyString);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            // Load-more path appends without touching the empty view, since earlier rows are
            // already shown.
            myCommentsListAdapter.addData(commentListBeanList);
            mRefresh.finishLoadMore();
        }
        // Once the adapter holds at least size rows, load-more is switched off. Example: size 25
        // with pages of 10 stops after the third page brings the count to 25; an empty refresh
        // with size 0 stops at once because 0 <= 0.
        if (size <= myCommentsListAdapter.getData().size()) {
            mRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Same flow as setCourseComment, for activity comments (list type 3, adapter code 1).
     */
    public void setActiveComment(List<ActivityDiscussInfoBean> activityDiscussInfoBeanList, boolean isRefresh, int size) {
        // A null list shows the empty view, finishes both refresh and load-more as failed and
        // leaves the rows as they were.
        if (activityDiscussInfoBeanList == null) {
            emptyView.setVisibility(View.VISIBLE);
            emptyText.setText(emptyString);
            mRefresh.finishRefresh(false);
            mRefresh.finishLoadMore(false);
            return;
        }
        if (isRefresh) {
            myCommentsListAdapter.setNewData(activityDiscussInfoBeanList);
            mRefresh.finishRefresh();
            if (activityDiscussInfoBeanList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                emptyText.setText(emptyString);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            myCommentsListAdapter.addData(activityDiscussInfoBeanList);
            mRefresh.finishLoadMore();
        }
        if (size <= myCommentsListAdapter.getData().size()) {
            mRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Same flow, for match comments (list type 2, adapter code 4).
     */
    public void setGameComment(List<MatchDiscussinfoBean> matchDiscussinfoBeanList, boolean isRefresh, int size) {
        if (matchDiscussinfoBeanList == null) {
            emptyView.setVisibility(View.VISIBLE);
            emptyText.setText(emptyString);
            mRefresh.finishRefresh(false);
            mRefresh.finishLoadMore(false);
            return;
        }
        if (isRefresh) {
            myCommentsListAdapter.setNewData(matchDiscussinfoBeanList);
            mRefresh.finishRefresh();
            if (matchDiscussinfoBeanList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                emptyText.setText(emptyString);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            myCommentsListAdapter.addData(matchDiscussinfoBeanList);
            mRefresh.finishLoadMore();
        }
        if (size <= myCommentsListAdapter.getData().size()) {
            mRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Same flow, for community comments (list type 4, adapter code 5).
     */
    public void setCommunityComment(List<CommunityCommentListBean> itemList, boolean isRefresh, int size) {
        if (itemList == null) {
            emptyView.setVisibility(View.VISIBLE);
            emptyText.setText(emptyString);
            mRefresh.finishRefresh(false);
            mRefresh.finishLoadMore(false);
            return;
        }
        if (isRefresh) {
            myCommentsListAdapter.setNewData(itemList);
            mRefresh.finishRefresh();
            if (itemList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                emptyText.setText(emptyString);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            myCommentsListAdapter.addData(itemList);
            mRefresh.finishLoadMore();
        }
        if (size <= myCommentsListAdapter.getData().size()) {
            mRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Builds a fresh NotRuleDialog for each request; the click listener captures commentType and
     * totalId and passes them unchanged to the fragment's deleteComment.
     */
    public void showNotRuleDialog(int commentType, int totalId) {
        NotRuleDialog notRuleDialog = new NotRuleDialog(getActivity());
        notRuleDialog.setDeleteVisibility(true);
        notRuleDialog.setGoneView(false);
        notRuleDialog.setOnViewClickListeners(new OnViewClickListeners() {
            @Override
            public void onClick(View v, int position) {
                // Any click closes the dialog; only the view with id delete triggers deletion.
                notRuleDialog.dismiss();
                if (v.getId() == R.id.delete) {
                    fragment.deleteComment(commentType, totalId);
                }

            }
        });
        notRuleDialog.show();
    }

    /**
     * Removes the first row whose id equals totalId, reading the adapter's data as the bean class
     * for commentType: 1 activity, 2 or 3 course or business, 4 match, 5 community. commentType
     * must equal the code the current adapter was built with, because the elements are cast to
     * that class while iterating. An unknown code or an id with no match changes nothing.
     */
    public void updateDelCommentList(int commentType, int totalId) {
        if (commentType == 1) {
            List<ActivityDiscussInfoBean> commentsList = myCommentsListAdapter.getData();
            for (ActivityDiscussInfoBean activityDiscussInfoBean : commentsList) {
                if (activityDiscussInfoBean.getId() == totalId) {
                    commentsList.remove(activityDiscussInfoBean);
                    // The row was removed from the adapter's own backing list, so a full notify
                    // redraws the list without it.
                    myCommentsListAdapter.notifyDataSetChanged();
                    // Leaves the for-each right after the removal; going on would make its
                    // iterator throw ConcurrentModificationException.
                    break;
                }
            }
        } else if (commentType == 2 || commentType == 3) {
            List<CommentListBean> commentsList = myCommentsListAdapter.getData();
            for (CommentListBean commentListBean : commentsList) {
                if (commentListBean.getId() == totalId) {
                    commentsList.remove(commentListBean);
                    myCommentsListAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (commentType == 4) {
            List<MatchDiscussinfoBean> commentsList = myCommentsListAdapter.getData();
            for (MatchDiscussinfoBean matchDiscussinfoBean : commentsList) {
                if (matchDiscussinfoBean.getId() == totalId) {
                    commentsList.remove(matchDiscussinfoBean);
                    myCommentsListAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }else if (commentType == 5) {
            List<CommunityCommentListBean> commentsList = myCommentsListAdapter.getData();
            for (CommunityCommentListBean communityCommentListBean : commentsList) {
                if (communityCommentListBean.getId() == totalId) {
                    commentsList.remove(communityCommentListBean);
                    myCommentsListAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }


    /**
     * Nothing is loaded lazily; initView starts the first request.
     */
    @Override
    public void lazyLoad() {
    }


    /**
     * Binds match comments; type is the code written into delete messages, 4 as created in
     * initView.
     */
    private static class MyGameListCommentsListAdapter extends BaseQuickAdapter<MatchDiscussinfoBean, BaseViewHolder> {

        /**
         * The delegate's handler that receives delete requests; the class is static, so this
         * handler is its only link back to the delegate.
         */
        private Handler handler;
        private int type;

        public MyGameListCommentsListAdapter(List<MatchDiscussinfoBean> itemList, Handler handler, int type) {
            super(R.layout.item_mycomment_list, itemList);
            this.handler = handler;
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, MatchDiscussinfoBean item) {
            helper.setText(R.id.tv_name, item.getUsername());
            RatingBar ratingBar = helper.getView(R.id.patingbar);
            // Halves the score for the stars: a score of 7 gives 3.5 stars.
            ratingBar.setRating((float) (item.getScore() / (double) 2));

            // Shows the same halved score as text with one decimal: 7 gives "3.5", 8 gives "4.0".
            helper.setText(R.id.tv_fraction, new DecimalFormat("#0.0").format(item.getScore() / (double) 2))
                    .setText(R.id.tv_date, item.getCreateTime())
                    .setText(R.id.tv_content, item.getContent());
            helper.setText(R.id.tit_tit, item.getMatchDto().getName());
            // Match cover with corners rounded by 6dp, passing ic_load_img_bg for both loader
            // options.
            LoaderManager.getLoader().RoundedCornersTransformation(item.getMatchDto().getUrl(), (ImageView) helper.getView(R.id.img_img),
                    new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(mContext, 6));
            // Avatar loaded by Glide through GlideRoundTransform, falling back to ic_load_img_bg
            // on error.
            GlideApp.with(mContext).load(item.getUserImage()).transform(new GlideRoundTransform(mContext)).error(R.mipmap.ic_load_img_bg).into((ImageView) helper.getView(R.id.iv_head));

            // Listeners are set again on every bind, so a recycled row always acts on the item it
            // currently shows.
            helper.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the match named by the match id of the comment's match record.
                    MatchInfoActivity.newInstance(mContext, item.getMatchDto().getMatchId());
                }
            });
            helper.getView(R.id.fl_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // arg1 carries this adapter's type and arg2 the comment id, the order
                    // showNotRuleDialog reads them in.
                    Message message = new Message();
                    message.arg1 = type;
                    message.arg2 = item.getId();
                    handler.sendMessage(message);
                }
            });
        }
    }

    /**
     * Binds activity comments and is created with code 1; score, avatar and delete handling match
     * the match adapter.
     */
    private static class MyActiveListCommentsListAdapter extends BaseQuickAdapter<ActivityDiscussInfoBean, BaseViewHolder> {

        private Handler handler;
        private int type;

        public MyActiveListCommentsListAdapter(List<ActivityDiscussInfoBean> itemList, Handler handler, int type) {
            super(R.layout.item_mycomment_list, itemList);
            this.handler = handler;
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, ActivityDiscussInfoBean item) {
            helper.setText(R.id.tv_name, item.getUsername());
            RatingBar ratingBar = helper.getView(R.id.patingbar);
            ratingBar.setRating((float) (item.getScore() / (double) 2));

            helper.setText(R.id.tv_fraction, new DecimalFormat("#0.0").format(item.getScore() / (double) 2))
                    .setText(R.id.tv_date, item.getCreateTime())
                    .setText(R.id.tv_content, item.getContent());
            // The activity name takes the title slot, and the activity image fills img_img.
            helper.setText(R.id.tit_tit, item.getActivityDto().getActivityName());
            LoaderManager.getLoader().RoundedCornersTransformation(item.getActivityDto().getUrl(), (ImageView) helper.getView(R.id.img_img),
                    new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(mContext, 6));
            GlideApp.with(mContext).load(item.getUserImage()).transform(new GlideRoundTransform(mContext)).error(R.mipmap.ic_load_img_bg).into((ImageView) helper.getView(R.id.iv_head));
            helper.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the activity named by the activity id of the comment's activity
                    // record.
                    ActivityDetailActivity.newInstance(mContext, item.getActivityDto().getActivityId());
                }
            });
            helper.getView(R.id.fl_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message = new Message();
                    message.arg1 = type;
                    message.arg2 = item.getId();
                    handler.sendMessage(message);
                }
            });
        }
    }

    /**
     * Serves two lists: code 2 shows businesses and code 3 shows courses, and the same code goes
     * into delete messages.
     */
    private static class MyCourseListCommentsListAdapter extends BaseQuickAdapter<CommentListBean, BaseViewHolder> {

        private Handler handler;
        private int type;

        public MyCourseListCommentsListAdapter(List<CommentListBean> itemList, Handler handler, int type) {
            super(R.layout.item_mycomment_list, itemList);
            this.handler = handler;
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentListBean item) {
            helper.setText(R.id.tv_name, item.getUsername());

            RatingBar ratingBar = helper.getView(R.id.patingbar);
            ratingBar.setRating((float) (item.getScore() / (double) 2));

            helper.setText(R.id.tv_fraction, new DecimalFormat("#0.0").format(item.getScore() / (double) 2))
                    .setText(R.id.tv_date, item.getCreateTime())
                    .setText(R.id.tv_content, item.getContent());
            ImageView imageView = helper.getView(R.id.img_img);
            // Code 2 sets a 113dp square size with new LinearLayout params, which drops any
            // margins or weight the layout gave the image.
            if (type == 2) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.width = DisplayUtil.dip2px(mContext, 113);
                params.height = DisplayUtil.dip2px(mContext, 113);
                imageView.setLayoutParams(params);
                LoaderManager.getLoader().RoundedCornersTransformation(item.getBusinessUrl(), imageView,
                        new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(mContext, 6));
                helper.setText(R.id.tit_tit, item.getBusinessName());
            } else {
                // Code 3 keeps the layout's image size and shows the course image and name.
                LoaderManager.getLoader().RoundedCornersTransformation(item.getCoursesUrl(), imageView,
                        new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(mContext, 6));
                helper.setText(R.id.tit_tit, item.getCoursesName());
            }
            GlideApp.with(mContext).load(item.getUserImage()).transform(new GlideRoundTransform(mContext)).error(R.mipmap.ic_load_img_bg).into((ImageView) helper.getView(R.id.iv_head));

            helper.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Business rows (code 2) ignore taps; the others open the course detail by
                    // course id.
                    if (type != 2) {
                        TrainCourseDetailActivity.newInstance(mContext, item.getCoursesId());
                    }
                }
            });
            helper.getView(R.id.fl_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message = new Message();
                    message.arg1 = type;
                    message.arg2 = item.getId();
                    handler.sendMessage(message);
                }
            });
        }
    }

    /**
     * Binds community comments and is created with code 5; these rows show no score.
     */
    private static class MyCommunityCommentsListAdapter extends BaseQuickAdapter<CommunityCommentListBean, BaseViewHolder> {

        private Handler handler;
        private int type;

        public MyCommunityCommentsListAdapter(List<CommunityCommentListBean> itemList, Handler handler, int type) {
            super(R.layout.item_mycomment_list, itemList);
            this.handler = handler;
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, CommunityCommentListBean item) {
            helper.setText(R.id.tv_name, item.getUserName());
            // setGone with false hides lay_bar, since community comments carry no score.
            helper.setGone(R.id.lay_bar, false);
            helper.setText(R.id.tv_date, item.getCreateAt())
                    .setText(R.id.tv_content, item.getContent())
                    .setText(R.id.content_content, item.getSocialTitle());
            // Here the title slot holds the name of the post's author.
            helper.setText(R.id.tit_tit, item.getSocialUserName());
            ImageView imageView = helper.getView(R.id.img_img);
            // Same 113dp square sizing as business rows, applied to every community row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.width = DisplayUtil.dip2px(mContext, 113);
            params.height = DisplayUtil.dip2px(mContext, 113);
            imageView.setLayoutParams(params);
            LoaderManager.getLoader().RoundedCornersTransformation(item.getSocialUrl(), imageView,
                    new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(mContext, 6));
            GlideApp.with(mContext).load(item.getUserImage()).transform(new GlideRoundTransform(mContext)).error(R.mipmap.ic_load_img_bg).into((ImageView) helper.getView(R.id.iv_head));

            helper.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes by social type: repost types plus activity, match and course posts
                    // open the repost detail; dynamics and video open the original detail;
                    // articles open article details. A type that matches none of these opens
                    // nothing.
                    if (TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_TRANSPOD_DYNAMICS) || TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_TRANSPOD_VIDEO)
                            || TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_TRANSPOD_ARTICLE)  || TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_ACTIVITY) || TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_MATCH)
                            || TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_COURSES)) {
                        CommunityRetWeetDetailActivity.newInstance(mContext, item.getSocialId());
                    } else if (TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_DYNAMICS) || TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_VIDEO)) {
                        CommunityOriginalDetailActivity.newInstance(mContext, item.getSocialId());
                    } else if (TextUtils.equals(item.getSocialType(), CommunityConstants.TYPE_ARTICLE)) {
                        ArticleDetailsActivity.newInstance(mContext, item.getSocialId());
                    }
                }
            });
            helper.getView(R.id.fl_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends code 5 and the comment id, so the dialog and updateDelCommentList
                    // treat the row as a community comment.
                    Message message = new Message();
                    message.arg1 = type;
                    message.arg2 = item.getId();
                    handler.sendMessage(message);
                }
            });
        }
    }
}
