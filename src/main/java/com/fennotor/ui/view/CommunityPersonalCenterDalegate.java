/*
 * Builds a community personal-center screen: a titled view with a refreshable list of community
 * posts and a profile header placed in lay_top above it. initView sets up the RecyclerView and its
 * adapter and then inflates the header, so the header views and the adapter exist only after
 * initView has run. setUserInfo fills the header from a profile bean and stores that bean. onClick
 * later reads the stored bean to open the follow or fans list. Callers fill the list through
 * replaceData and addData, and reach the refresh layout, the list and the adapter through the
 * getters.
 */
package com.fennotor.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.community.CommunityListAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.bean.community.MineCommunityAllRepLyBean;
import com.fennotor.comm.Res;
import com.fennotor.ui.activity.mine.MyFollowListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CommunityPersonalCenterDalegate extends TitleDelegate implements View.OnClickListener {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * These header views are not bound by annotation; addHeadView looks them up in the inflated
     * header, so they stay null until initView runs.
     */
    private TextView tv_name, tv_follow, tv_follow_num, tv_fans_num, tv_family;
    private ImageView iv_header;
    @BindView(R.id.lay_top)
    LinearLayout lay_top;
    private CommunityListAdapter adapter;
    LinearLayout lay_fans, lay_follow;
    /**
     * Holds the profile last passed to setUserInfo, which may be null; onClick depends on it.
     */
    private MineCommunityAllRepLyBean communityAllRepLy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_personalcenter;
    }


    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.community_personal_center_title));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list does not take part in nested scrolling with its parent containers.
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new CommunityListAdapter(null);
        adapter.type = 3;

        // The header views are found here, so setUserInfo, setFolowView and onClick all require
        // initView to have run first.
        addHeadView();

        mRecyclerView.setAdapter(adapter);

    }

    private void addHeadView() {
        // The header is inflated with no parent and attached to lay_top below, not to the
        // RecyclerView.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_personal_center_head, null);
        tv_name = (TextView) headView.findViewById(R.id.tv_name);
        tv_family = (TextView) headView.findViewById(R.id.tv_family);
        tv_follow = (TextView) headView.findViewById(R.id.tv_follow);
        tv_follow_num = (TextView) headView.findViewById(R.id.tv_follow_num);
        tv_fans_num = (TextView) headView.findViewById(R.id.tv_fans_num);
        iv_header = (ImageView) headView.findViewById(R.id.iv_header);
        lay_fans = (LinearLayout) headView.findViewById(R.id.lay_fans);
        lay_follow = (LinearLayout) headView.findViewById(R.id.lay_follow);

        // Both blocks share this delegate's onClick, which tells them apart by view id.
        lay_follow.setOnClickListener(this);
        lay_fans.setOnClickListener(this);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // lay_top gets full width and a height that wraps its content.
        lay_top.setLayoutParams(param);
        // Clearing lay_top first means it holds only this header, even if addHeadView runs again.
        lay_top.removeAllViews();
        lay_top.addView(headView);
    }

    /**
     * Does nothing until setUserInfo has stored a non-null bean. On the viewer's own profile (user
     * id or business id matches), -1L is passed instead of the id. The last argument is 0 from the
     * follow block and 1 from the fans block.
     */
    @Override
    public void onClick(View view) {
        if (communityAllRepLy == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.lay_follow:
                if (MainApplication.getUserId_2() == communityAllRepLy.getId()
                        || MainApplication.getUserInfo().getBusinessId() == communityAllRepLy.getId()) {
                    MyFollowListActivity.newInstance(getActivity(), -1L, 0);
                } else {
                    MyFollowListActivity.newInstance(getActivity(), communityAllRepLy.getId(), 0);
                }
                break;
            case R.id.lay_fans:
                if (MainApplication.getUserId_2() == communityAllRepLy.getId()
                        || MainApplication.getUserInfo().getBusinessId() == communityAllRepLy.getId()) {
                    MyFollowListActivity.newInstance(getActivity(), -1L, 1);
                } else {
                    MyFollowListActivity.newInstance(getActivity(), communityAllRepLy.getId(), 1);
                }
                break;
        }
    }

    public void setUserInfo(MineCommunityAllRepLyBean info) {
        communityAllRepLy = info;
        if (info != null) {
            // When the user id is 0, setFolowView is skipped, so the follow count and button style
            // are left unchanged. The follow button is shown and the adapter's delete dialog is
            // turned off.
            if (MainApplication.getUserId_2() != 0) {
                setFolowView(info);
                // On the viewer's own profile, the follow button is hidden and the adapter's
                // delete dialog is enabled. Only the user id is compared here, not the business id
                // as in onClick.
                tv_follow.setVisibility(MainApplication.getUserId_2() == communityAllRepLy.getId() ? View.GONE : View.VISIBLE);
                adapter.setDeleteDialog(MainApplication.getUserId_2() == communityAllRepLy.getId() ? true : false);
            } else {
                tv_follow.setVisibility(View.VISIBLE);
                adapter.setDeleteDialog(false);
            }
            LoaderManager.getLoader().loadNet(iv_header, info.getUserImage());
            tv_name.setText(info.getUserName());
            tv_family.setText(info.getAgeSex());
            // The fan count is turned into text by concatenation, so 12 is shown as "12". The
            // follow count is set only in setFolowView.
            tv_fans_num.setText(info.getFansNum() + "");
        }
    }


    /**
     * Returns the follow button so callers can act on it; the value is null before initView.
     */
    public View getFolowView() {
        return tv_follow;
    }

    /**
     * A follow state of 1 picks the followed text, the color_cccccc text colour and the grey
     * background. Any other value picks the follow text, color_3DBED9 and the bg_activity_state
     * background.
     */
    public void setFolowView(MineCommunityAllRepLyBean info) {
        tv_follow_num.setText(info.getFollowNum() + "");
        tv_follow.setText(info.getIsFollow() == 1 ? Res.getRes().getString(R.string.app_followed) : Res.getRes()
                .getString(R.string.app_follow));
        tv_follow.setTextColor(Res.getRes().getResources().getColor(info.getIsFollow() == 1 ? R.color.color_cccccc : R.color.color_3DBED9));
        tv_follow.setBackground(Res.getRes().getResources()
                .getDrawable(info.getIsFollow() == 1 ? R.drawable.bg_activity_state_gray : R.drawable.bg_activity_state));
    }


    /**
     * Appends to the list without changing which of the list and the empty message is shown.
     */
    public void addData(List<CommunityListBean> data) {
        adapter.addData(data);

    }

    public void replaceData(List<CommunityListBean> data) {
        // The list view is switched on before the data is replaced, even when the new list is
        // empty.
        setDataViewVisiable(true);
        adapter.replaceData(data);
    }

    /**
     * Each branch passes opposite flags for recyclerView and tv_msg_null, so the two views are
     * always toggled into opposite states.
     */
    public void setDataViewVisiable(boolean isVisiable) {
        if (isVisiable) {
            setGone(R.id.recyclerView, true);
            setGone(R.id.tv_msg_null, false);
        } else {
            setGone(R.id.recyclerView, false);
            setGone(R.id.tv_msg_null, true);
        }
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }


    public CommunityListAdapter getAdapter() {
        return adapter;
    }
}
