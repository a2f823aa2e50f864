/*
 * Shows a paged, filterable list of fish-activity items and keeps every filter the list request
 * uses in fields of the activity. Those fields are a type id from the launch Intent or the
 * category popup, a search text, age and area choices that apply only once the screen popup is
 * submitted, and a sort choice. A filter change calls autoRefresh on the refresh layout, which
 * leads to onRefresh. onRefresh resets the page index and reloads both the list and the category
 * tree, while load-more only advances the page. getActivityFishPageInfo turns the current fields
 * into request parameters, and mangerTypeData prepares the category tree before the delegate gets
 * it.
 */
package com.fennotor.ui.activity.koi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.daren.CommonScreenBean;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.bean.koi.KoiTypeBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.KoiListTypeDelegate;
import com.fennotor.utils.other.KeyBordKit;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = KoiListTypeDelegate.class)
public class KoiListTypeActivity extends BaseActivity<KoiListTypeDelegate> implements OnRefreshLoadMoreListener, View.OnClickListener {

    // Holds -1 when no type filter applies, and any other value is sent as preferentialType. It is
    // set from the launch Intent, then from the category popup.
    private int preferentialType = -1;//优惠类型
    // Tracks the page index for list requests. Page 1 is treated as a refresh by every success and
    // failure branch below.
    private ListBinder listBinder = new ListBinder();
    private String typeName; //类型名称（入口）
    private String searchName;
    // Age and area choices stay null until picked, and a null choice adds no parameter. The popup
    // reset clears both together.
    private CommonScreenBean ageBean;
    private CommonScreenBean areaBean;
    // Sort choice. Nothing in this class clears it once it is picked, so every later request
    // carries its orderByType.
    private CommonScreenBean multipleBean;


    // Starts the screen with a type id under intent_01 and an optional search text under
    // intent_02, the two extras initBasics reads. Pass -1 for no type filter.
    public static void newInstance(Context context, int type, String name) {
        Intent intent = new Intent(context, KoiListTypeActivity.class);
        intent.putExtra("intent_01", type);
        intent.putExtra("intent_02", name);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().setOnClickListener(this, R.id.rel_type, R.id.rel_multiple, R.id.rel_screen, R.id.ll_left_btn);
        // Only the IME search action triggers a search. searchName is stored before the empty
        // check, so pressing search on an empty box keeps the shown list but makes the next
        // refresh send no search text. Returning false leaves the key to the default handling.
        getViewDelegate().setEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                searchName = getViewDelegate().getEditSearch().getText().toString();
                if (!TextUtils.isEmpty(searchName)){
                    getViewDelegate().getmRefresh().autoRefresh();
                    KeyBordKit.hideSoftKeyboard(getViewDelegate().getEditSearch());
                }else {
                    toast("请输入搜索关键词");
                }
            }
            return false;
        });
        getViewDelegate().getKoiTypeSubAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the sub selection only inside the main category the delegate currently
                // holds, then marks the tapped entry. The adapter is redrawn before the popup
                // closes.
                KoiTypeBean.ActivityFishCategoryListsBean item = getViewDelegate().getKoiTypeSubAdapter().getData().get(position);
                for (KoiTypeBean.ActivityFishCategoryListsBean bean : getViewDelegate().getKoiTypeBean().getActivityFishCategoryLists()) {
                    bean.isSelectSub = false;
                }
                item.isSelectSub = true;
                getViewDelegate().getKoiTypeSubAdapter().notifyDataSetChanged();
                if (item != null) {
                    // Under the "all" main entry this id is -1. That drops the type filter from
                    // requests and marks the label inactive.
                    preferentialType = item.getId();
                    // Position 0 is the entry that mangerTypeData prepends to each main category,
                    // and its own name is the generic label, so the main category name is shown
                    // instead. Example: choosing that entry under main id 3 sets preferentialType
                    // to 3 and shows the main name as an active label.
                    if (position == 0) {
                        getViewDelegate().updateSelectType(item.getMainName(), preferentialType != -1);
                    } else {
                        getViewDelegate().updateSelectType(item.getName(), preferentialType != -1);
                    }
                    getViewDelegate().getPopupWindow().dismiss();
                    getViewDelegate().getmRefresh().autoRefresh();
                }
            }
        });
        getViewDelegate().getTypeAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every sort option is unselected before the tapped one is marked.
                // A multipleId of 0 shows the label as inactive.
                for (CommonScreenBean bean : getViewDelegate().getTypeAdapter().getData()) {
                    bean.multipleIsSelect = false;
                }
                multipleBean = getViewDelegate().getTypeAdapter().getData().get(position);
                multipleBean.multipleIsSelect = true;
                getViewDelegate().getTypeAdapter().notifyDataSetChanged();
                getViewDelegate().getPopupWindowMultiple().dismiss();
                getViewDelegate().getmRefresh().autoRefresh();
                getViewDelegate().setMultipleScreenBean(multipleBean);
                getViewDelegate().updateSelectType(multipleBean.multipleName,multipleBean.multipleId!=0);
            }
        });
        getViewDelegate().getAgeAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Age and area taps only record the choice and redraw. Nothing is requested until
                // the screen popup's submit runs onSubmitClick.
                for (CommonScreenBean bean : getViewDelegate().getAgeAdapter().getData()) {
                    bean.ageIsSelect = false;
                }
                ageBean = getViewDelegate().getAgeAdapter().getData().get(position);
                ageBean.ageIsSelect = true;
                getViewDelegate().getAgeAdapter().notifyDataSetChanged();
            }
        });
        getViewDelegate().getAreaAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (CommonScreenBean bean : getViewDelegate().getAreaAdapter().getData()) {
                    bean.areaIsSelect = false;
                }
                areaBean = getViewDelegate().getAreaAdapter().getData().get(position);
                areaBean.areaIsSelect = true;
                getViewDelegate().getAreaAdapter().notifyDataSetChanged();
            }
        });
        getViewDelegate().setOnScreenListener(new KoiListTypeDelegate.onScreenListener() {
            @Override
            public void onInitClick() {
                // Reset drops age and area and reloads at once, without needing submit.
                ageBean = null;
                areaBean = null;
                getViewDelegate().getmRefresh().autoRefresh();
            }
            @Override
            public void onSubmitClick() {
                // Submit needs at least one of age or area. Otherwise it only shows a toast and
                // the popup stays open.
                if (ageBean == null && areaBean == null) {
                    toast("至少选择一个筛选条件");
                } else {
                    getViewDelegate().getmRefresh().autoRefresh();
                    getViewDelegate().getPopupWindowScreen().dismiss();
                    getViewDelegate().updateSelectType("",true);
                }
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // Reads the type from the Intent. The switch gives labels only to ids 1 to 5, and the
        // label is applied only when an id was passed.
        preferentialType = getIntent().getIntExtra("intent_01", -1);
        switch (preferentialType) {
            case 1:
                typeName = "线下课包";
                break;
            case 2:
                typeName = "度假酒店";
                break;
            case 3:
                typeName = "亲子乐园";
                break;
            case 4:
                typeName = "生活周边";
                break;
            case 5:
                typeName = "在线课程";
                break;
        }
        searchName = getIntent().getStringExtra("intent_02");
        if (preferentialType != -1) {
            getViewDelegate().updateSelectType(typeName, true);
        }
        if (!TextUtils.isEmpty(searchName)) {
            getViewDelegate().getEditSearch().setText(searchName);
        }
        // Page 1 is set before the first request because getActivityFishPageInfo reads the index
        // and the success branches treat 1 as a fresh list. Both requests start here, and both run
        // again on each refresh.
        listBinder.setPageIndex(1);
        listBinder.setPageSize(RelyConfig.PAGESIZE);
        getActivityFishPageInfo();
        getActivityFishCategoryList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_btn:
                finish();
                break;
            case R.id.rel_type:
                getViewDelegate().updateTypeData();
                break;
            case R.id.rel_screen:
                getViewDelegate().updateScreenData();
                break;
            case R.id.rel_multiple:
                getViewDelegate().updateMultipleData();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page and fetches with the same filters. The results are appended by the
        // branch for pages after the first.
        listBinder.addIndex();
        getActivityFishPageInfo();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page so the response replaces the list. The category tree is fetched
        // again too, so each refresh rebuilds it with freshly prepended entries.
        listBinder.resetIndex();
        getActivityFishPageInfo();
        //获取鱼获筛选数据
        getActivityFishCategoryList();
    }

    //获取列表数据
    private void getActivityFishPageInfo() {
        // Builds the request from the current fields: page index and size always, and each filter
        // only when set. Example: type 2 with no search, an area chosen and no sort gives
        // pageIndex, pageSize, preferentialType=2 and regionId.
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", listBinder.getPageIndex());
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        if (preferentialType != -1) {
            params.addParams("preferentialType", preferentialType);
        }
        if (!TextUtils.isEmpty(searchName)){
            params.addParams("searchText", searchName);
        }
        if (ageBean != null) {
            params.addParams("ageType", ageBean.ageId);
        }
        if (areaBean != null) {
            params.addParams("regionId", areaBean.areaId);
        }
        if (multipleBean != null) {
            params.addParams("orderByType", multipleBean.multipleId);
        }
        getRequest().getActivityFishPageInfo(this, params, new ResponseCallback<PageInfo<KoiListBean>>() {
            @Override
            public void onStart(Request<PageInfo<KoiListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<KoiListBean> result) {
                if (result != null) {
                    // On page 1, a null or empty list shows the empty view, and a filled list
                    // replaces the data and ends the refresh. Later pages append. Either way,
                    // load-more is closed with no more data once pageNum reaches pages (for
                    // example pageNum 3 of 3). Otherwise it is reopened, so the list can page
                    // again after a new filter.
                    if (listBinder.getPageIndex() == 1 && result.getList() == null) {
                        //下拉刷新没有数据（异常空状态）
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (listBinder.getPageIndex() == 1 && result.getList().size() == 0) {
                        //下拉刷新没有数据（空状态）
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (listBinder.getPageIndex() == 1) {
                        //下拉刷新
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(result.getList());
                        if (result.getPageNum() >= result.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        getViewDelegate().addData(result.getList());
                        if (result.getPageNum() >= result.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    // A null result counts as a failure: the matching refresh or load-more ends
                    // unsuccessfully. The empty view appears only when nothing is shown, so an old
                    // list survives a failed refresh.
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                        if (getViewDelegate().getData() == null || getViewDelegate().getData().size() == 0) {
                            getViewDelegate().statusEmptyContentView(false);
                        }
                    } else {
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Errors end the pending refresh or load-more the same way as a null result, then
                // hide the progress and show the message.
                if (listBinder.getPageIndex() == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                    if (getViewDelegate().getData() == null || getViewDelegate().getData().size() == 0) {
                        getViewDelegate().statusEmptyContentView(false);
                    }
                } else {
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                }
                hiddProcess();
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    //获取鱼获类型筛选类型数据
    private void getActivityFishCategoryList() {
        // Category request. On error or a null result, the delegate keeps whatever tree it already
        // had.
        getRequest().getActivityFishCategoryList(this, new RequestParams(), new ResponseCallback<List<KoiTypeBean>>() {
            @Override
            public void onSuccess(List<KoiTypeBean> result) {
                if (result != null) {
                    // mangerTypeData inserts entries into the received list in place, so it must
                    // run before the list is handed to the delegate.
                    mangerTypeData(result);
                    getViewDelegate().setTypeMainData(result);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    // Prepends an all entry with id -1 and an empty sub list, then gives every main entry, that
    // one included, a leading sub entry that carries the main's id and name. The main entry
    // matching preferentialType, or the added one when it is -1, is marked selected along with its
    // leading sub entry and stored in the delegate as the current category. Example:
    // preferentialType 3 selects the main whose id is 3 and its first sub entry. The received list
    // must accept insertion.
    private void mangerTypeData(List<KoiTypeBean> data) {
        KoiTypeBean allTypeBean = new KoiTypeBean();
        allTypeBean.setName("不限");
        // The "all" entry always carries -1, meaning no type filter.
        allTypeBean.setId(-1);
        allTypeBean.setActivityFishCategoryLists(new ArrayList<>());
        data.add(0, allTypeBean);
        for (int i = 0; i < data.size(); i++) {
            KoiTypeBean fendleiTypeBean = data.get(i);
            KoiTypeBean.ActivityFishCategoryListsBean typeBean = new KoiTypeBean.ActivityFishCategoryListsBean();
            typeBean.setId(fendleiTypeBean.getId());
            typeBean.setName("不限");
            typeBean.setMainId(fendleiTypeBean.getId());
            typeBean.setMainName(fendleiTypeBean.getName());
            fendleiTypeBean.getActivityFishCategoryLists().add(0, typeBean);
            // Index 0 is always the added entry with id -1, so it is matched by position rather
            // than by id.
            if (i == 0) {
                if (preferentialType == -1) {
                    fendleiTypeBean.isSelectMain = true;
                    if (fendleiTypeBean.getActivityFishCategoryLists().size() > 0) {
                        fendleiTypeBean.getActivityFishCategoryLists().get(0).isSelectSub = true;
                        getViewDelegate().setKoiTypeBean(fendleiTypeBean);
                    }
                }
            } else {
                if (fendleiTypeBean.getId() == preferentialType) {
                    fendleiTypeBean.isSelectMain = true;
                    if (fendleiTypeBean.getActivityFishCategoryLists().size() > 0) {
                        fendleiTypeBean.getActivityFishCategoryLists().get(0).isSelectSub = true;
                        getViewDelegate().setKoiTypeBean(fendleiTypeBean);
                    }
                }
            }
        }
    }

}
