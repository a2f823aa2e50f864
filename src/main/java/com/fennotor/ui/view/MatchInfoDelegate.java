/*
 * Builds the match detail screen: a Tangram engine renders a JSON card list into a RecyclerView,
 * alongside a toolbar, a collect toggle, an enroll bar and a loading-status layout. initView must
 * run first, because it assigns the loading layout and, through initTangram, the engine that
 * setNewEngineData, getEngine and clear use. The caller pushes card data as a JSONArray and match
 * state through setBottomBarStatus and setCollect. Scrolling is forwarded to the engine and also
 * drives a back-to-top button.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.community.TorwardDetailsBean;
import com.fennotor.bean.game.GameSignDetailBean;
import com.fennotor.view.Module.manager.MatchInfoTangramManager;
import com.fennotor.view.widget.status.LoadingLayout;
import com.tmall.wireless.tangram.TangramEngine;

import org.json.JSONArray;

public class MatchInfoDelegate extends TitleDelegate {
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.iv_scroll_top)
    ImageView iv_scroll_top;
    LoadingLayout mLoadingLayout;
    TangramEngine engine;
    MatchInfoTangramManager matchInfoTangramManager;
    private RecyclerView recyclerView;
    /**
     * Running sum of vertical scroll deltas since the listener was added; the back-to-top button
     * is visible only while it exceeds 10.
     */
    private int scrollTop;
    private GameSignDetailBean gameSignDetailBean;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.match_info_title));
        mLoadingLayout = get(R.id.loadingLayout);
        initTangram();
        setTitleRightImagSrc(R.mipmap.ic_logo_more);
    }

    private void initTangram(){
        matchInfoTangramManager = MatchInfoTangramManager.getInstance();
        engine = matchInfoTangramManager.registerTokenExCell(getActivity());
        recyclerView = get(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        engine.enableAutoLoadMore(true);
        engine.bindView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The engine is told of each scroll so its auto load-more, enabled above, can
                // react to the list position.
                engine.onScrolled();

                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // tracks the net offset: down 30 then up 25 leaves 5, which hides the button.
                scrollTop += dy;
                if (scrollTop > 10) {
                    iv_scroll_top.setVisibility(View.VISIBLE);
                } else {
                    iv_scroll_top.setVisibility(View.GONE);
                }
            }
        });
        iv_scroll_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        engine.setPreLoadNumber(5);
    }

    public void setNewEngineData(JSONArray array) {
        engine.setData(array);
    }

    public TangramEngine getEngine() {
        return engine;
    }
    public MatchInfoTangramManager getTangramManager(){
        return matchInfoTangramManager;
    }

    public void setBottomBarStatus(GameSignDetailBean bean) {
        setGone(R.id.tv_unionResidue, bean.getIsEnd() != 1);
        setGone(R.id.tv_unionResidue, bean.getBusinessUnion() == 1);
        setText(R.id.tv_unionResidue, getRes().getString(R.string.union_residue) + bean.getUnionResidue() + getRes().getString(R.string.person));
        get(R.id.ll_enroll).setEnabled(bean.getIsEnd() != 1);
        // Every enroll-bar change keys on isEnd equal to 1: the button is disabled, gets the
        // second literal label and the grey drawable; any other value keeps it enabled with the
        // first label and the image background.
        setText(R.id.tv_enroll, bean.getIsEnd() != 1 ? "立即报名" : "报名结束");
        get(R.id.ll_enroll).setBackground(bean.getIsEnd() != 1 ?
                getRes().getResources().getDrawable(R.mipmap.iv_enroll_btn_bg) :
                getRes().getResources().getDrawable(R.drawable.bg_cccccc_25));
        ((TextView) get(R.id.tv_enroll)).setTextColor(getRes().getColor(R.color.color_FEFEFE));
    }


    public void setCollect(int collect) {
        // A collect value of 1 selects the first icon and the _ok string; every other value,
        // including 0, shows the other pair.
        mIvCollection.setImageDrawable(collect == 1 ?
                getRes().getDrawable(R.mipmap.icon_new_collection_no) :
                getRes().getDrawable(R.mipmap.icon_new_collection_off));
        setText(R.id.tv_collection, collect == 1 ?
                getRes().getString(R.string.my_community_collection_ok) :
                getRes().getString(R.string.my_community_collection));
    }

    @Override
    public void clear() {
        engine.destroy();
        super.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_info;
    }

    public LoadingLayout getStatusLoadingLayout() {
        return mLoadingLayout;

    }

    public void statusContentView() {
        // setStatus is called only when the layout is not already in status 0; the two methods
        // below do the same for 1 and 3.
        if (mLoadingLayout.getStatus() != 0) {
            mLoadingLayout.setStatus(0);
        }
    }

    public void statusEmptyContentView() {
        if (mLoadingLayout.getStatus() != 1) {
            mLoadingLayout.setStatus(1);
        }
    }

    public void statusNetworkContentView() {
        if (mLoadingLayout.getStatus() != 3) {
            mLoadingLayout.setStatus(3);
        }
    }
    public TorwardDetailsBean getTorwardData(GameSignDetailBean gameSignDetailBean){
        TorwardDetailsBean torwardDetailsBean = new TorwardDetailsBean();
        // Besides building the share bean, this stores the given bean in a field, replacing any
        // earlier one; id and content come from the match bean itself, cover and title from its
        // business object.
        this.gameSignDetailBean = gameSignDetailBean;

        torwardDetailsBean.setId(gameSignDetailBean.getMatchId());
        torwardDetailsBean.setSocialType("MATCH");
        torwardDetailsBean.setCoverUrl(this.gameSignDetailBean.getMatchBusinessDto().getUrl());
        torwardDetailsBean.setTitle(this.gameSignDetailBean.getMatchBusinessDto().getName());
        torwardDetailsBean.setContent(this.gameSignDetailBean.getName());
        return torwardDetailsBean;
    }
}
