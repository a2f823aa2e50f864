/*
 * Shows the course list of a business detail screen as a Tangram engine bound to a vertical
 * RecyclerView. The engine comes from the shared TrainBusinessDetailCourseListManager instance and
 * is set up in initView, so setNewEngineData and the getters only have a usable engine after
 * initView has run. Callers push page data in as a JSONArray, and scroll events are forwarded to
 * the engine so it can run its auto load-more. clear destroys the engine before the base delegate
 * tears down.
 */
package com.fennotor.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.view.Module.manager.TrainBusinessDetailCourseListManager;
import com.tmall.wireless.tangram.TangramEngine;

import org.json.JSONArray;

public class TrainBusinessDetailCourseDelegate extends LazyloadDelegate {

    TangramEngine engine;
    private RecyclerView recyclerView;
    TrainBusinessDetailCourseListManager trainBusinessDetailCourseListManager;

    @Override
    public void initView() {
        initTangram();
    }

    private void initTangram(){
        trainBusinessDetailCourseListManager = TrainBusinessDetailCourseListManager.getInstance();
        // The engine is built against the host activity, so getActivity() must be non-null when
        // initView runs.
        engine = trainBusinessDetailCourseListManager.registerTokenExCell(getActivity());
        recyclerView = (RecyclerView) get(R.id.recyclerView);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager1);
        //在适当的时候调用bindView绑定RecyclerView
        engine.enableAutoLoadMore(true);
        engine.bindView(recyclerView);
        // Passes each scroll to the engine, which needs these calls to know when the list is near
        // its end and load-more should fire.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                engine.onScrolled();
            }
        });
        //触发加载更多的距当前列表还有5个item就触发
        engine.setPreLoadNumber(5);
    }

    /**
     * The new array is handed to the engine for it to render; it has no effect on the RecyclerView
     * until initView has bound the engine.
     */
    public void setNewEngineData(JSONArray jsonArrayData){
        engine.setData(jsonArrayData);
    }
    public TangramEngine getEngine(){
        return engine;
    }
    public TrainBusinessDetailCourseListManager getTangramManager(){
        return trainBusinessDetailCourseListManager;
    }
    public RecyclerView getRecyclerView(){
        return recyclerView;
    }

    @Override
    public void clear() {
        // Destroys the engine first, while the views the base clear releases are still in place.
        engine.destroy();
        super.clear();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.layout_loading_recylerview;
    }

    /**
     * Left empty, so becoming visible loads nothing here; data arrives only through
     * setNewEngineData.
     */
    @Override
    public void lazyLoad() {

    }

}
