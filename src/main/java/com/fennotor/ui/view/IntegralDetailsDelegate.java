/*
 * Shows a points-detail list under a white toolbar, grouping entries by day. mangerData inserts a
 * date header item before each run of entries that share a month-and-day value. replaceData starts
 * a fresh list with a header for the first date. addData continues from the date of the adapter's
 * last item, so a page that begins on the same day gets no second header.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.daren.DaRenIntegralListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.daren.DarenIntegralBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailsDelegate extends TitleDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private DaRenIntegralListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_details;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.integral_details_list));
        setText(R.id.empty_text, "暂无数据");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DaRenIntegralListAdapter();
        mRecyclerView.setAdapter(adapter);

    }


    public void addData(List<DarenIntegralBean> list) {
        adapter.addData(mangerData(list, 1));
    }


    public void replaceData(List<DarenIntegralBean> list) {
        adapter.replaceData(mangerData(list, 0));
    }

    public void statusEmptyContentView(boolean hasData) {
        setGone(R.id.recyclerView, hasData);
        setGone(R.id.lt_empty, !hasData);
    }


    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    /**
     * 添加日期数据
     * @param isAdd 0 第一次加载，1添加数据
     */
    private List<DarenIntegralBean> mangerData(List<DarenIntegralBean> list, int isAdd) {
        List<DarenIntegralBean> pList = new ArrayList<>();
        //参照数据
        String date = "";
        // On a first load, the header for the first entry's date is added up front and date is set
        // to match, so the loop below adds that entry without a second header.
        if (isAdd == 0) {//第一加载
            if (list.size() > 0) {
                date = list.get(0).getMonthAndDay();
                DarenIntegralBean bean = new DarenIntegralBean();
                bean.isShowDate = true;
                bean.setMonthAndDay(date);
                pList.add(bean);
            }
        }else if(isAdd == 1){
            // When appending, the reference date comes from the last item already in the adapter,
            // which is either an entry or a header carrying that date.
            date = adapter.getData().get(adapter.getData().size() - 1).getMonthAndDay();
        }



        for (DarenIntegralBean bean : list) {
            // A header is made only when the date differs from the previous entry's. Example:
            // dates A, A, B give header A, A, A, header B, B, while A, B, A gives three headers
            // because the repeated date is not adjacent.
            if (bean.getMonthAndDay().equals(date)) {
                pList.add(bean);
            } else {//之前没有出现的日期
                DarenIntegralBean bean1 = new DarenIntegralBean();
                bean1.isShowDate = true;
                bean1.setMonthAndDay(bean.getMonthAndDay());
                pList.add(bean1);//添加日期到数据
                pList.add(bean);
                date = bean.getMonthAndDay();//保存当前时间
            }
        }
        return pList;
    }
}
