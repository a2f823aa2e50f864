/*
 * Shows a two-column staggered grid of liked activities in a Tangram cell. initView creates the
 * adapter and sets up the RecyclerView once per view instance. Each postBindView only swaps the
 * adapter's data, so a recycled view reuses the same adapter and layout manager. Tapping an item
 * child opens the activity detail screen for that item's id.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.train.TrainFriendsLikeAdaper;
import com.fennotor.bean.train.TrainFriendsLikeBean;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.fennotor.view.widget.other.StaggeredDividerItemDecoration;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.List;

public class TrainFriendsLikeModule extends BaseFrameLayout implements ITangramViewLifeCycle {

    private TrainFriendsLikeAdaper trainFriendsLikeAdaper;
    private RecyclerView recyclerView;

    public TrainFriendsLikeModule(Context context) {
        super(context);
    }

    public TrainFriendsLikeModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrainFriendsLikeModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.train_like_view,this);
        // Created once here rather than on each bind, so the click listener below always reads the
        // adapter's current data.
        trainFriendsLikeAdaper = new TrainFriendsLikeAdaper();
        trainFriendsLikeAdaper.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data, which replaceData keeps in step
                // with what is displayed.
                ActivityDetailActivity.newInstance(getContext(),
                        trainFriendsLikeAdaper.getData().get(position).getId());
            }
        });

        recyclerView = findViewById(R.id.like_item_reain_list);
        // Disabled so the grid does not take part in nested scrolling with the list around it.
        recyclerView.setNestedScrollingEnabled(false);
        // Margins are 15dp on the left, top and right and zero at the bottom. They are applied as
        // LinearLayout params in code after inflation.
        int dimLine = DisplayUtil.dip2px(getContext(), 15);
        LinearLayout.LayoutParams params05 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params05.setMargins(dimLine, dimLine, dimLine, 0);
        recyclerView.setLayoutParams(params05);
        // Two columns laid out vertically; the staggered manager lets items of unequal height pack
        // into the columns without aligning rows.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getContext(), 0));
        recyclerView.setAdapter(trainFriendsLikeAdaper);
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        String jsonData = cell.extras.optString("data");
        // With empty "data", replaceData is not called, so the grid keeps the previous bind's
        // items.
        if (!TextUtils.isEmpty(jsonData)){
            List<TrainFriendsLikeBean> mLikeHotCourseList = GsonUtil.jsonToList(jsonData.toString(), TrainFriendsLikeBean.class);
            trainFriendsLikeAdaper.replaceData(mLikeHotCourseList);
        }
    }


    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
