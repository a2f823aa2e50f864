/*
 * Shows a list of similar items of one of four kinds on a single RecyclerView. initView creates
 * one adapter per kind up front. setData then copies each ResembleBean into the bean type that the
 * chosen kind's adapter expects, attaches that adapter to the recycler view and replaces its data.
 * Because the attached adapter changes with each call, a caller must use the getter that matches
 * the type last passed to setData. statusEmptyContentView switches between the list and the empty
 * panel.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.activity.ActivityListAdapter;
import com.fennotor.adapter.main.MainTabKoiListAdapter;
import com.fennotor.adapter.match.MatchListAdapter;
import com.fennotor.adapter.train.TrainCourseListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.activity.ActivityListBean;
import com.fennotor.bean.game.GameSignListBean;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.bean.order.ResembleBean;
import com.fennotor.bean.train.TrainCourseInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ResembleDelegate extends TitleDelegate {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Each adapter is created once in initView and kept across setData calls, so switching between
     * types reuses the same adapter instances.
     */
    private TrainCourseListAdapter mCourseListAdapter;
    private ActivityListAdapter activityListAdapter;
    private MatchListAdapter matchListAdapter;
    private MainTabKoiListAdapter mainTabKoiListAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_resemble;
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.my_order_list_resemble));
        setText(R.id.empty_text, getRes().getString(R.string.map_data_null));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCourseListAdapter = new TrainCourseListAdapter();
        // The match adapter is given item_match_list_location as its row layout.
        matchListAdapter = new MatchListAdapter(R.layout.item_match_list_location);
        activityListAdapter = new ActivityListAdapter();
        mainTabKoiListAdapter = new MainTabKoiListAdapter();
    }


    /**
     * resembleType picks the mapping: 1 courses, 2 matches, 3 activities, 4 koi items. Any other
     * value matches no case and leaves the recycler view and all adapters untouched. The adapters
     * are null until initView runs, so an earlier call fails at replaceData. prdList is iterated
     * directly and must not be null; an empty list yields an empty adapter list.
     */
    public void setData(int resembleType, List<ResembleBean> prdList) {
        switch (resembleType) {
            case 1: {
                // For courses, the total id, name and url become the course id, name and picture,
                // and the money is passed as the course price.
                List<TrainCourseInfoBean> listData = new ArrayList<>();
                for (ResembleBean item : prdList) {
                    TrainCourseInfoBean value = new TrainCourseInfoBean();
                    value.setId(item.getTotalId());
                    value.setName(item.getTotalName());
                    value.setCoursesPrice(item.getMoney());
                    value.setView(item.getView());
                    value.setStartTime(item.getStartTime());
                    value.setEndTime(item.getEndTime());
                    value.setPic(item.getTotalUrl());
                    listData.add(value);
                }
                // Attaching the adapter before replaceData makes the recycler view show this
                // kind's rows in place of whatever kind was shown before.
                mRecyclerView.setAdapter(mCourseListAdapter);
                mCourseListAdapter.replaceData(listData);
                break;
            }
            case 2: {
                List<GameSignListBean> listData = new ArrayList<>();
                for (ResembleBean bean : prdList) {
                    GameSignListBean game = new GameSignListBean();
                    game.setMatchId(bean.getTotalId());
                    game.setName(bean.getTotalName());
                    // Match and activity money go through Double.valueOf before being set.
                    game.setMoney(Double.valueOf(bean.getMoney()));
                    game.setStateMsg(bean.getStateName());
                    game.setStartTime(bean.getStartTime());
                    game.setEndTime(bean.getEndTime());
                    game.setAddress(bean.getTotalAddress());
                    game.setMatchType(bean.getMatchType());
                    game.setBusinessUnion(bean.getBusinessUnion());
                    game.setUrl(bean.getTotalUrl());
                    game.setAgeListArray(bean.getAgeListArray());
                    listData.add(game);
                }
                mRecyclerView.setAdapter(matchListAdapter);
                matchListAdapter.replaceData(listData);
                break;
            }
            case 3: {
                List<ActivityListBean> listData = new ArrayList<>();
                for (ResembleBean bean : prdList) {
                    ActivityListBean bean_activity = new ActivityListBean();
                    bean_activity.setActivityId(bean.getTotalId());
                    bean_activity.setActivityName(bean.getTotalName());
                    bean_activity.setMoney(Double.valueOf(bean.getMoney()));
                    bean_activity.setStateMsg(bean.getStateName());
                    bean_activity.setStartTime(bean.getStartTime());
                    bean_activity.setEndTime(bean.getEndTime());
                    bean_activity.setAddress(bean.getTotalAddress());
                    bean_activity.setBusinessUnion(bean.getBusinessUnion());
                    bean_activity.setUrl(bean.getTotalUrl());
                    bean_activity.setAgeListArray(bean.getAgeListArray());
                    bean_activity.setActivityDistance(bean.getDistance());
                    listData.add(bean_activity);
                }
                mRecyclerView.setAdapter(activityListAdapter);
                // The activity adapter's type field is set to 1 before its rows are replaced; this
                // runs every time type 3 is shown, and no other case resets it.
                activityListAdapter.type = 1;
                activityListAdapter.replaceData(listData);
                break;
            }
            case 4: {
                List<KoiListBean> listData = new ArrayList<>();
                for (ResembleBean bean : prdList) {
                    KoiListBean koi = new KoiListBean();
                    koi.setActivityId(bean.getTotalId());
                    koi.setActivityName(bean.getTotalName());
                    koi.setPrice(bean.getMoney());
                    koi.setTitle(bean.getActivityTitleName());
                    koi.setUrl(bean.getTotalUrl());
                    // The koi view count is stored in its String form via String.valueOf.
                    koi.setView(String.valueOf(bean.getView()));
                    listData.add(koi);
                }
                mRecyclerView.setAdapter(mainTabKoiListAdapter);
                mainTabKoiListAdapter.replaceData(listData);
                break;
            }
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    /**
     * Opposite flags go to the recycler view and lt_empty, so each call gives the two views
     * opposite settings; the empty text itself was set in initView.
     */
    public void statusEmptyContentView(boolean isShow) {
        setGone(R.id.recyclerView, isShow);
        setGone(R.id.lt_empty, !isShow);
    }

    public ActivityListAdapter getActivityListAdapter() {
        return activityListAdapter;
    }

    public MatchListAdapter getMatchListAdapter() {
        return matchListAdapter;
    }

    public TrainCourseListAdapter getmCourseListAdapter() {
        return mCourseListAdapter;
    }


}
