/*
 * Shows a searchable list of community topics. initView sets a placeholder to the status bar's
 * height and attaches a vertical list using a TopicAdapter. setData shows the search results and
 * adds the typed name as a "#name#" topic at the top when no result already has that exact name.
 * Getters expose the refresh layout, toolbar and adapter to the owning screen, and two status
 * methods switch the loading layout between content and empty states.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.community.TopicAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.community.TopicBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.view.widget.communciton.TopicSearchToolbar;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class AddTopicDelegate extends TitleDelegate {
    @BindView(R.id.toolbar_topic)
    TopicSearchToolbar mToolBar;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    /**
     * Created in initView; setData needs it to exist.
     */
    private TopicAdapter adapter;

    @Override
    public void initView() {
        setStatusView();
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        adapter=new TopicAdapter() ;
        mRecyclerView.setAdapter(adapter);

    }

    // Prepends "#name#" as a new topic (id -1) unless the list already contains it
    public void setData(List<TopicBean> list,String name) {
        // A null or empty name adds nothing, and the list is shown as given.
        if(!TextUtils.isEmpty(name)) {
            boolean isExist=false;
            for(TopicBean bean:list){
                // The comparison is exact and case-sensitive. For name "cats", a listed "#cats#"
                // counts as a match, but "#Cats#" does not.
                if(bean.getName().equals("#"+name+"#")){
                    isExist=true;
                    break;
                }
            }
            if(!isExist) {
                TopicBean topicBean = new TopicBean();
                topicBean.setName("#" + name + "#");
                topicBean.setId(-1L);
                // Inserts into the caller's list, so the list passed in must accept insertion.
                list.add(0, topicBean);
            }
        }
        adapter.replaceData(list);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public TopicSearchToolbar getmToolBar() {
        return mToolBar;
    }

    public TopicAdapter getAdapter() {
        return adapter;
    }

    /**
     * Sizes status_view to the status bar's height, so the toolbar below starts past the system
     * bar.
     */
    private void setStatusView() {
        View view=get(R.id.status_view);
        ViewGroup.LayoutParams layoutParams=view.getLayoutParams();
        layoutParams.height= AppUtils.getStatusHeight(getActivity());
        view.setLayoutParams(layoutParams);
        view.requestLayout();
    }
    // status 0: content
    public void statusContentView(){
        // Skips setStatus when the layout already shows content.
        if(loadingLayout.getStatus()!=0){
            loadingLayout.setStatus(0);
        }
    }
    // status 1: empty data
    public void statusEmptyContentView(){
        if(loadingLayout.getStatus()!=1){
            loadingLayout.setStatus(1);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_topic;
    }
}
