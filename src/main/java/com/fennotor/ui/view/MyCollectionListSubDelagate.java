/*
 * Shows one kind of favorites list, chosen by the list type of the hosting
 * MyCollectionListFragment: institutions (0), courses (1), matches (2) or activities (3). initView
 * picks the empty-state text and a row adapter for that type, registers itself for pull-to-refresh
 * and load-more, and asks the fragment for the first page. Both gestures call back into the
 * fragment's getCollection. setListData takes a page of results, replaces or appends rows, toggles
 * the empty view and ends the refresh or load-more state. Four nested adapters each bind one kind
 * of favorite to its row layout.
 */
package com.fennotor.ui.view;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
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
import com.fennotor.bean.other.MyCollectionListBean;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.ui.fragment.my.MyCollectionListFragment;
import com.fennotor.utils.other.MathUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyCollectionListSubDelagate extends FragmentDelegate implements OnRefreshLoadMoreListener {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.lt_empty)
    LinearLayout emptyView;

    @BindView(R.id.empty_text)
    TextView emptyText;

    private MyCollectionListBean mCollection;

    /**
     * The empty-state message chosen in initView from the list type. It is shown when a refresh
     * yields no rows or when a result is null.
     */
    private String emptyString;

    /**
     * Holds one of the four adapters below, whose item type follows the list type. setListData
     * must therefore feed it the DTO list that matches the same type.
     */
    private BaseQuickAdapter myCollectionAdapter;

    /**
     * The hosting fragment. It supplies the list type and performs the collection requests.
     */
    private MyCollectionListFragment fragment;

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The cast assumes this delegate is always hosted by MyCollectionListFragment. Any other
        // host throws ClassCastException here.
        fragment = (MyCollectionListFragment) getFragment();
        // Each type gets its own empty text, adapter and row layout. Activities and matches share
        // the item_collect_list layout but bind different fields into it.
        if (fragment.getListType() == 1) {
            emptyString = "暂无课程收藏记录";
            myCollectionAdapter = new MyCoursesListAdapter(new ArrayList(), R.layout.item_course_collection);
        } else if (fragment.getListType() == 3) {
            emptyString = "暂无活动收藏记录";
            myCollectionAdapter = new MyActivityCollectionListAdapter(new ArrayList(), R.layout.item_collect_list);
        } else if (fragment.getListType() == 2) {
            emptyString = "暂无比赛收藏记录";
            myCollectionAdapter = new MyMatchCollectionListAdapter(new ArrayList(), R.layout.item_collect_list);
        } else if (fragment.getListType() == 0) {
            emptyString = "暂无机构收藏记录";
            myCollectionAdapter = new MyBusinessCollectionListAdapter(new ArrayList(),R.layout.item_org_collection);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(myCollectionAdapter);
        // The listener is registered before the first request, so a pull gesture made during the
        // initial load already reaches the fragment.
        mRefresh.setOnRefreshLoadMoreListener(this);
        // The first load is requested as a refresh, which matches the isRefresh branch that
        // replaces the adapter data.
        fragment.getCollection(true);
    }


    /**
     * Picks the DTO list for the current type from the bean. A refresh replaces the rows and an
     * append adds to them, and either way the server's total is kept in size for the end-of-data
     * check.
     */
    public void setListData(MyCollectionListBean mCollection, boolean isRefresh) {
        // A null result shows the empty view with this type's text and finishes the refresh or
        // load-more as failed. The adapter is left as it was.
        if (mCollection == null) {
            emptyView.setVisibility(View.VISIBLE);
            emptyText.setText(emptyString);
            mRefresh.finishRefresh(false);
            mRefresh.finishLoadMore(false);
            return;
        }
        this.mCollection = mCollection;
        // size holds the total count reported by the server for this type, not the number of rows
        // in this page.
        long size = 0;
        if (isRefresh) {
            if (fragment.getListType() == 0) {
                myCollectionAdapter.setNewData(mCollection.getBusinessDtoList().getList());
                size = mCollection.getBusinessDtoList().getTotal();

            } else if (fragment.getListType() == 1) {
                myCollectionAdapter.setNewData(mCollection.getBusinessCoursesListDtoList().getList());
                size = mCollection.getBusinessCoursesListDtoList().getTotal();

            } else if (fragment.getListType() == 2) {
                myCollectionAdapter.setNewData(mCollection.getMatchDtoList().getList());
                size = mCollection.getMatchDtoList().getTotal();

            } else if (fragment.getListType() == 3) {
                myCollectionAdapter.setNewData(mCollection.getActivityDtoList().getList());
                size = mCollection.getActivityDtoList().getTotal();
            }

            // Only a refresh updates the empty view, so a load-more that adds no rows leaves it as
            // it was.
            if(myCollectionAdapter.getData().size() <= 0){
                emptyView.setVisibility(View.VISIBLE);
                emptyText.setText(emptyString);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            mRefresh.finishRefresh();
        } else {
            if (fragment.getListType() == 0) {
                myCollectionAdapter.addData(mCollection.getBusinessDtoList().getList());
                size = mCollection.getBusinessDtoList().getTotal();

            } else if (fragment.getListType() == 1) {
                myCollectionAdapter.addData(mCollection.getBusinessCoursesListDtoList().getList());
                size = mCollection.getBusinessCoursesListDtoList().getTotal();

            } else if (fragment.getListType() == 2) {
                myCollectionAdapter.addData(mCollection.getMatchDtoList().getList());
                size = mCollection.getMatchDtoList().getTotal();

            } else if (fragment.getListType() == 3) {
                myCollectionAdapter.addData(mCollection.getActivityDtoList().getList());
                size = mCollection.getActivityDtoList().getTotal();
            }
            mRefresh.finishLoadMore();
        }

        // Once the loaded rows reach the total, further load-more is disabled. For example, with a
        // total of 12, pages of 10 and then 2 give 12 rows, and 12 <= 12 ends paging. A refresh
        // that returns a total of 0 with no rows ends it at once.
        if(size <= myCollectionAdapter.getData().size()){
            mRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // false asks for the next page, and setListData's append branch expects that result.
        fragment.getCollection(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // true asks again from the start, and setListData's refresh branch replaces the rows with
        // the result.
        fragment.getCollection(true);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Binds a favorite course row: a rounded cover image with a fallback on error, a title, price,
     * distance label, view-count heat and a start–end time range. Tapping the row opens
     * TrainCourseDetailActivity.
     */
    private static class MyCoursesListAdapter extends BaseQuickAdapter<MyCollectionListBean.BusinessCoursesListDtoListBean.CollectionCourseBean,BaseViewHolder> {

        public MyCoursesListAdapter(List<MyCollectionListBean.BusinessCoursesListDtoListBean.CollectionCourseBean> data, int res) {
            super(res, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MyCollectionListBean.BusinessCoursesListDtoListBean.CollectionCourseBean item) {
            TextView oldMoney = helper.getView(R.id.iv_old_money);
            oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加中刻线

            GlideApp.with(mContext)
                    .load(item.getPic())
                    .transform(new GlideRoundTransform(mContext))
                    .error(R.mipmap.ic_load_img_bg)
                    .into(((ImageView) helper.getView(R.id.iv_img)));


            // A price above zero is shown with a ¥ prefix; zero or less shows 免费 (free).
            helper.setText(R.id.tv_title,item.getName())
                    .setText(R.id.iv_current_money,item.getCoursesPrice() > 0 ? "¥" + item.getCoursesPrice() : "免费")
                    .setText(R.id.tv_label,item.getDistance())
                    .setText(R.id.iv_hot, "热度" + item.getView())
                    .setText(R.id.iv_time_range,item.getStartTime() + "-" + item.getEndTime());

            View parent = helper.getView(R.id.parent);
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TrainCourseDetailActivity.class);
                    // The course id travels under the string key
                    // "TrainCourseDetailActivity.BUSINESS_COURSE_ID", so the detail screen must
                    // read that exact key.
                    intent.putExtra("TrainCourseDetailActivity.BUSINESS_COURSE_ID",item.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Binds a favorite institution row: a rounded image, a title, a star rating with its numeric
     * score, the address and a description.
     */
    private static class MyBusinessCollectionListAdapter extends BaseQuickAdapter<MyCollectionListBean.BusinessDtoListBean.CollectionOrgBean,BaseViewHolder> {

        public MyBusinessCollectionListAdapter(List<MyCollectionListBean.BusinessDtoListBean.CollectionOrgBean> data, int res) {
            super(res, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCollectionListBean.BusinessDtoListBean.CollectionOrgBean item) {
            GlideApp.with(mContext)
                    .load(item.getPic())
                    .transform(new GlideRoundTransform(mContext))
                    .error(R.mipmap.ic_load_img_bg)
                    .into(((ImageView) helper.getView(R.id.iv_img)));

            RatingBar ratingBar = helper.getView(R.id.patingbar);
            // The score is halved for the stars and the text, so a score of 9 gives 4.5 stars and
            // the text "4.5". The #0.0 pattern keeps one decimal, so a score of 8 shows "4.0".
            ratingBar.setRating((float) (item.getScore()/2.0));

            DecimalFormat    df   = new DecimalFormat("#0.0");

            helper.setText(R.id.tv_title,item.getName())
                    .setText(R.id.tv_fraction,df.format(item.getScore()/2.0))
                    .setText(R.id.iv_address,item.getAddr())
                    .setText(R.id.iv_content,item.getDesc());

            View parent = helper.getView(R.id.parent);
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * Binds a favorite match row: a rounded image from getUrl, a participation tag, a title,
     * address, time range, fee and status text. Tapping the row opens MatchInfoActivity for the
     * match id.
     */
    private static class MyMatchCollectionListAdapter extends BaseQuickAdapter<MyCollectionListBean.MatchDtoListBean.CollectionGameBean,BaseViewHolder> {

        public MyMatchCollectionListAdapter(List<MyCollectionListBean.MatchDtoListBean.CollectionGameBean> data, int res) {
            super(res, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MyCollectionListBean.MatchDtoListBean.CollectionGameBean item) {
            GlideApp.with(mContext)
                    .load(item.getUrl())
                    .transform(new GlideRoundTransform(mContext))
                    .error(R.mipmap.ic_load_img_bg)
                    .into(((ImageView) helper.getView(R.id.ri_img)));

            // Match type 0 is labelled individual (个人) and 1 team (团体). Every other value falls
            // through to individual plus team.
            if (item.getMatchType() == 0){
                helper.setText(R.id.iv_single_tag,"个人");
            }else if (item.getMatchType() == 1){
                helper.setText(R.id.iv_single_tag,"团体");
            }else {
                helper.setText(R.id.iv_single_tag,"个人+团体");
            }
            helper.setText(R.id.tv_title,item.getName())
            .setText(R.id.tv_address,item.getAddress())
            .setText(R.id.tv_timerange,item.getStartTime() + "-" + item.getEndTime())
            .setText(R.id.tv_money,item.getMoney() > 0 ? "¥" + item.getMoney() : "免费")
            .setText(R.id.tv_status,item.getStateMsg());

            View parent = helper.getView(R.id.parent);
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchInfoActivity.newInstance(mContext,item.getMatchId());
                }
            });
        }
    }

    /**
     * Binds a favorite activity row into the same layout as matches. Tapping the row opens
     * ActivityDetailActivity for the activity id.
     */
    private static class MyActivityCollectionListAdapter extends BaseQuickAdapter<MyCollectionListBean.ActivityDtoListBean.CollectionActiveBean,BaseViewHolder> {

        public MyActivityCollectionListAdapter(List<MyCollectionListBean.ActivityDtoListBean.CollectionActiveBean> data, int res) {
            super(res, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MyCollectionListBean.ActivityDtoListBean.CollectionActiveBean item) {

            GlideApp.with(mContext)
                    .load(item.getUrl())
                    .transform(new GlideRoundTransform(mContext))
                    .error(R.mipmap.ic_load_img_bg)
                    .into(((ImageView) helper.getView(R.id.ri_img)));

            // The money value goes through MathUtils.getDoubleByStrign, and only a result above
            // zero shows the ¥ amount. The iv_single_tag view, which holds the participation tag
            // in match rows, shows the activity distance here.
            helper.setText(R.id.tv_title,item.getActivityName())
                    .setText(R.id.tv_address,item.getAddress())
                    .setText(R.id.tv_timerange,item.getStartTime() + "-" + item.getEndTime())
                    .setText(R.id.tv_money,MathUtils.getDoubleByStrign(item.getMoney()) > 0 ?  "¥" + item.getMoney() : "免费")
                    .setText(R.id.tv_status,item.getStateMsg())
                    .setText(R.id.iv_single_tag,item.getActivityDistance());


            View parent = helper.getView(R.id.parent);
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityDetailActivity.newInstance(mContext,item.getActivityId());
                }
            });
        }
    }
}
