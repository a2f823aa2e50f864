/*
 * Lists discounted courses in a non-scrolling RecyclerView inside a Tangram cell. postBindView
 * parses the cell's "data" string and builds a fresh TrainDiscountAdapter over it, stamped with
 * the bind time. A tap on an item opens the course detail screen, or the login screen when there
 * is no login token. destroyDrawingCache also cancels the adapter's timers when the view drops its
 * cache.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.train.TrainDiscountAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.bean.train.TrainDiscountListBean;
import com.fennotor.ui.activity.login.LoginActivity;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.utils.other.GsonUtil;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.List;

import org.json.JSONObject;

public class TrainDiscountModule extends BaseTangramCycle<TrainDiscountListBean> {
    private RecyclerView recyclerView;
    /**
     * Kept so the click handler can map an adapter position back to its course id.
     */
    private List<TrainDiscountListBean> mDiscountList;
    private TrainDiscountAdapter discountAdapter;

    public TrainDiscountModule(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        inflate(getContext(),R.layout.item_recyclerview,this);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
    }

    @Override
    public void postBindView(BaseCell cell) {

        String jsonData = cell.extras.optString("data");
        if(!TextUtils.isEmpty(jsonData)){
            mDiscountList = GsonUtil.jsonToList(jsonData, TrainDiscountListBean.class);
            // A new adapter is created on every bind with non-empty data. An empty "data" leaves
            // the previous adapter and list in place.
            discountAdapter = new TrainDiscountAdapter(mDiscountList);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setNestedScrollingEnabled(false);  //关闭RecyclerView嵌套滑动
            recyclerView.setAdapter(discountAdapter);
            // The adapter receives the current time in milliseconds at the moment of binding.
            discountAdapter.setGetTime(System.currentTimeMillis());
            discountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A null or empty token counts as logged out, since TextUtils.isEmpty treats
                    // both as empty.
                    String token = MainApplication.getToken();
                    if (!TextUtils.isEmpty(token)) {
                        Intent intent = new Intent(getContext(), TrainCourseDetailActivity.class);
                        intent.putExtra("TrainCourseDetailActivity.BUSINESS_COURSE_ID", mDiscountList.get(position).coursesId);
                        getContext().startActivity(intent);
                    }else{
                        LoginActivity.newInstance(getContext());
                    }

                }
            });
        }
    }

    @Override
    public void postBindView(JSONObject data, TrainDiscountListBean model) {

    }

    @Override
    public void destroyDrawingCache() {
        super.destroyDrawingCache();
        // The adapter is null until the first bind with data, hence the check.
        if (discountAdapter != null) {
            discountAdapter.cancelAllTimers();
        }
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
