/*
 * Builds the ranking screen: a strip sized to the system status bar, the user's own rank row,
 * three podium slots for the top entries and a list for fourth place onward. initView sizes the
 * strip and sets up the list adapter, which also formats money for the podium and own-rank rows.
 * setData fills each part from one DarenRankingBean; it leaves a part unchanged when its data is
 * null, and it removes the top three entries from the bean's own list before passing the rest to
 * the list.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.daren.DarenRankingAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.daren.DarenRankingBean;
import com.fennotor.utils.other.AppUtils;

import java.util.List;

public class DarenRankingDelegate extends TitleDelegate {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_bar)
    View status_bar;
    /**
     * Besides showing the list, it supplies getMoneyString, which setData uses for every money
     * label.
     */
    private DarenRankingAdapter adapter;

    @Override
    public void initView() {
        // Runs first so the strip is sized and colored before the rest of the screen is set up.
        setStatusHeight();
        setText(R.id.empty_text, "暂无数据");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DarenRankingAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 设置状态栏高度
     */
    public void setStatusHeight() {
        ViewGroup.LayoutParams params = status_bar.getLayoutParams();
        // 获取系统状态栏高度
        params.height = AppUtils.getStatusHeight(getActivity());
        status_bar.setLayoutParams(params);
        // Asks for a new layout pass so the changed height takes effect.
        status_bar.requestLayout();
        //设置状态栏颜色
        status_bar.setBackgroundColor(getRes().getColor(R.color.color_7087E6));
        status_bar.setVisibility(View.VISIBLE);
    }

    public void setData(DarenRankingBean bean){
        // With no own-rank data, the own-rank row keeps whatever it showed before.
        if(bean.getSelfRankBO() != null){
            setText(R.id.tv_ranking,String.valueOf(bean.getSelfRankBO().getRowNum()));
            setText(R.id.tv_name,bean.getSelfRankBO().getNickName());
            setText(R.id.tv_money,adapter.getMoneyString(bean.getSelfRankBO().getRankMoney()));
            LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_head), bean.getSelfRankBO().getAvatar());
        }

        // A null ranking list leaves the podium and list as they were; an empty one shows the
        // empty state and stops here.
        if(bean.getExpertRankList() != null){
            if(bean.getExpertRankList().size() == 0){
                statusEmptyContentView(false);
                return;
            }

            statusEmptyContentView(true);

            if(bean.getExpertRankList().size() > 0){
                DarenRankingBean.ExpertRankListBean viewBean = bean.getExpertRankList().get(0);
                LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_head_01), viewBean.getAvatar());

                get(R.id.lay_ranking_bg_01).setBackground(getRes().getDrawable(R.mipmap.iv_daren_ranking_01));
                setText(R.id.tv_name_01,viewBean.getNickName());
                setText(R.id.tv_money_01,adapter.getMoneyString(viewBean.getRankMoney()));

            }

            // Each podium slot is filled only when the list is long enough, so with two entries
            // the third slot is left unchanged.
            if(bean.getExpertRankList().size() > 1){
                DarenRankingBean.ExpertRankListBean viewBean = bean.getExpertRankList().get(1);
                LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_head_02), viewBean.getAvatar());

                get(R.id.lay_ranking_bg_02).setBackground(getRes().getDrawable(R.mipmap.iv_daren_ranking_02));
                setText(R.id.tv_name_02,viewBean.getNickName());
                setText(R.id.tv_money_02,adapter.getMoneyString(viewBean.getRankMoney()));

            }

            if(bean.getExpertRankList().size() > 2){
                DarenRankingBean.ExpertRankListBean viewBean = bean.getExpertRankList().get(2);
                LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_head_03), viewBean.getAvatar());

                get(R.id.lay_ranking_bg_03).setBackground(getRes().getDrawable(R.mipmap.iv_daren_ranking_03));
                setText(R.id.tv_name_03,viewBean.getNickName());
                setText(R.id.tv_money_03,adapter.getMoneyString(viewBean.getRankMoney()));
            }

            // Example: with 5 entries, removing index 0 three times leaves ranks 4 and 5, which go
            // to the list; with exactly 3 entries the list adapter is not given new data.
            if(bean.getExpertRankList().size() > 3){
                //排名前三的移除，列表只显示第四名及以后
                bean.getExpertRankList().remove(0);
                bean.getExpertRankList().remove(0);
                bean.getExpertRankList().remove(0);
                replaceData(bean.getExpertRankList());
            }
        }
    }

    public void replaceData(List<DarenRankingBean.ExpertRankListBean> mDatas) {
        adapter.replaceData(mDatas);
    }

    /**
     * The list and the empty layout get opposite flags, so the two always change together in
     * opposite directions.
     */
    public void statusEmptyContentView(boolean hasData) {
        setGone(R.id.recyclerView, hasData);
        setGone(R.id.lt_empty, !hasData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daren_ranking;
    }
}
