/*
 * Shows a four-column grid of training categories and routes taps to listing screens. Each
 * postBindView call reads the "data" string from the cell extras and converts it to a
 * LocalDataListBean list. It then builds a new TrainCategroyAdapter, layout manager and click
 * listener for the RecyclerView. Taps are handled by grid position alone: positions 0 to 5 open
 * TrainBusinessListActivity with a fixed category id, 6 does nothing and 7 opens
 * TrainAllClassifyActivity. The typed postBindView(JSONObject, bean) overload from
 * BaseTangramCycle is empty; only the BaseCell overload does any work.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.train.TrainCategroyAdapter;
import com.fennotor.bean.other.LocalDataListBean;
import com.fennotor.ui.activity.train.TrainAllClassifyActivity;
import com.fennotor.ui.activity.train.TrainBusinessListActivity;
import com.fennotor.utils.other.GsonUtil;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.List;

import org.json.JSONObject;

public class TrainColumnModule extends BaseTangramCycle<LocalDataListBean> {
    private TrainCategroyAdapter categroyAdapter;
    private RecyclerView recyclerView;
    /**
     * Kept as a field so the click listener can read the name of the tapped entry; it is replaced
     * on each bind.
     */
    private List<LocalDataListBean> mCategoryList;

    public TrainColumnModule(Context context) {
        super(context);
    }


    @Override
    protected void initView() {
        inflate(getContext(), R.layout.item_recyclerview, this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

    }

    @Override
    public void postBindView(BaseCell cell) {
        // cell.extras must be non-null here. optString returns an empty string for a missing key,
        // so a cell without data leaves the grid as it was.
        String data = cell.extras.optString("data");
        if (!TextUtils.isEmpty(data)) {
            mCategoryList = GsonUtil.jsonToList(data, LocalDataListBean.class);
            categroyAdapter = new TrainCategroyAdapter(mCategoryList);
            // setPadding takes raw pixels, so the 30 of bottom padding is not scaled for screen
            // density.
            recyclerView.setPadding(0, 0, 0, 30);
            // Span count 4 puts positions 0 to 3 in the first row and 4 to 7 in the second.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // Nested scrolling is off so the grid does not scroll separately from the enclosing
            // Tangram list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(categroyAdapter);
            categroyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Positions 6 and 7 are tested before the generic branch, so they never reach
                    // the switch below.
                    if (position == 6) {
                        // no action for this entry
                    } else if (position == 7) {
                        //全部分类
                        Intent intent = new Intent(getContext(), TrainAllClassifyActivity.class);
                        getContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), TrainBusinessListActivity.class);
                        String categoryType = "";
                        // Maps positions 0 to 5 to fixed id strings; for example, position 2 sends
                        // "102". Any other position that reaches this point keeps the empty
                        // string.
                        switch (position) {
                            case 0:
                                categoryType = "100";
                                break;
                            case 1:
                                categoryType = "101";
                                break;
                            case 2:
                                categoryType = "102";
                                break;
                            case 3:
                                categoryType = "103";
                                break;
                            case 4:
                                categoryType = "104";
                                break;
                            case 5:
                                categoryType = "105";
                                break;
                        }
                        // The name comes from the bound list at the tapped index, while the id
                        // comes from the fixed table above. The two only match if the list order
                        // matches that table, and an index past the list size throws here.
                        intent.putExtra("TrainBusinessListActivity.ParentCategoryName", mCategoryList.get(position).getName());
                        intent.putExtra("TrainBusinessListActivity.ParentCategoryId", categoryType);
                        intent.putExtra("intent_01", true);
                        getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(JSONObject data, LocalDataListBean localDataListBean) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
