/*
 * Lists share-poster items in pages, filtered by a tab-chosen type and a popup-chosen sort, and
 * lets the user share a single item or the course, or select several items to build a combined
 * share image. getSharePosterList reads the shared fields pageIndex, sort, preferentialType and
 * preferentialSecondType. The tab, sort-popup, refresh and load-more handlers set those fields and
 * then call it. Each non-null response is kept in pageInfo, whose min and max sizes and pics drive
 * the multi-select flow, so handlers that read it depend on a response having arrived. The
 * selection is held in selectList alongside each bean's isSelect flag, and onDestroy stops the
 * adapter's timers.
 */
package com.fennotor.ui.fragment.my;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.my.MakeMoneyKoiAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.daren.CommonScreenBean;
import com.fennotor.bean.my.MakeMoneyCourseBean;
import com.fennotor.bean.my.MakeMoneyKoiBean;
import com.fennotor.bean.share.ShareGroupImgBean;
import com.fennotor.bean.share.ShareImgCommonBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.activity.poster.MakeShareImgActivity;
import com.fennotor.ui.activity.poster.MakeSharePosterActivity;
import com.fennotor.ui.dialog.CourseKoiShareImgDialog;
import com.fennotor.ui.view.MyMoneyDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.view.widget.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = MyMoneyDelegate.class)
public class MyMoneyFragment extends LazyloadFragment<MyMoneyDelegate> implements OnRefreshLoadMoreListener, View.OnClickListener {

    // Last non-null response from any page, or null until the first one arrives. tv_make and
    // tv_make_cancle test it for null, but onSelect, updateData and onRefresh call getMaxSize on
    // it directly, so they expect a response to have arrived.
    private PageInfo<MakeMoneyKoiBean> pageInfo;
    private int pageIndex = 1;
    private int sort = 0;// 排序
    // -1 means the parameter is left out of the request; onTabSelectListener sets the other
    // values.
    private int preferentialType = -1;//优惠类型
    // Every tab case sets this back to -1, so in this class it stays at -1 and is never sent.
    private int preferentialSecondType = -1;//优惠二级分类
    private MakeMoneyCourseBean courseBean;//课程数据
    // Beans chosen while in make-share mode, kept in step with each bean's isSelect flag and
    // capped at pageInfo.getMaxSize().
    private List<MakeMoneyKoiBean> selectList = new ArrayList<>();
    // Built from selectList in selection order when the second tv_make tap confirms the combined
    // share.
    private long[] ids;//选择的拼图id

    public static MyMoneyFragment newInstance() {
        return new MyMoneyFragment();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        // One onClick handles all seven ids; tv_screen and tv_screen1 share a case and open the
        // same sort popup.
        getViewDelegate().setOnClickListener(this,
                R.id.iv_money_course,
                R.id.tv_course_extension,
                R.id.tv_make,
                R.id.tv_make_cancle,
                R.id.tv_flag,
                R.id.tv_screen,
                R.id.tv_screen1);


        getViewDelegate().getMoneyKoiAdapter().setListener(new MakeMoneyKoiAdapter.clickListener() {
            @Override
            public void onSelect(MakeMoneyKoiBean makeMoneyKoiBean) {
                // Taps only change the selection while the adapter is in make-share mode; at other
                // times they are ignored.
                if (getViewDelegate().getMoneyKoiAdapter().isMakeShare && (makeMoneyKoiBean != null)) {
                    if (makeMoneyKoiBean.isSelect) {
                        makeMoneyKoiBean.isSelect = false;
                        selectList.remove(makeMoneyKoiBean);
                        getViewDelegate().setSelectText(selectList.size(), pageInfo.getMaxSize());
                        getViewDelegate().getMoneyKoiAdapter().notifyDataSetChanged();
                    } else {
                        makeMoneyKoiBean.isSelect = true;
                        // The bean is added first and the limit checked after: with a max of 9,
                        // the tenth add makes size 10 > 9, so a toast is shown and the add is
                        // rolled back, leaving 9 selected and the list unchanged.
                        selectList.add(makeMoneyKoiBean);
                        if (selectList.size() > pageInfo.getMaxSize()) {
                            toast("最多可选" + pageInfo.getMaxSize() + "项");
                            makeMoneyKoiBean.isSelect = false;
                            selectList.remove(makeMoneyKoiBean);
                        } else {
                            getViewDelegate().setSelectText(selectList.size(), pageInfo.getMaxSize());
                            getViewDelegate().getMoneyKoiAdapter().notifyDataSetChanged();
                        }
                    }
                }

            }

            @Override
            public void onExtension(MakeMoneyKoiBean makeMoneyKoiBean) {
                if (makeMoneyKoiBean != null) {
                    if (!isMotherID()) {
                        return;
                    }

                    ShareImgCommonBean shareImgCommonBean = new ShareImgCommonBean();
                    shareImgCommonBean.makeMoneyKoiBean = makeMoneyKoiBean;
                    shareImgCommonBean.type = 4;
                    if (makeMoneyKoiBean.getPics() == null) {
                        return;
                    }

                    // One picture opens the single-poster screen with that URL, several open the
                    // multi-image screen, and an empty array does nothing.
                    if (makeMoneyKoiBean.getPics().length == 1) {
                        shareImgCommonBean.sharePicUrl = makeMoneyKoiBean.getPics()[0];
                        MakeSharePosterActivity.newInstance(getActivity(), shareImgCommonBean);
                    } else if (makeMoneyKoiBean.getPics().length > 1) {
                        shareImgCommonBean.pics = makeMoneyKoiBean.getPics();
                        MakeShareImgActivity.newInstance(getActivity(), shareImgCommonBean);
                    }
                }
            }

            @Override
            public void onClickKoiDetails(MakeMoneyKoiBean makeMoneyKoiBean) {
                // Unlike the other two callbacks, this one does not check for a null bean.
                KoiDetailsNewActivity.newInstance(getActivity(), makeMoneyKoiBean.getTotalId());
            }


        });


        getViewDelegate().getSlidingTabLayout().setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Both tab strips map the index the same way and restart from page 1; the current
                // sort is kept.
                onTabSelectListener(i);
                pageIndex = 1;
                getSharePosterList();
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        getViewDelegate().getSlidingTabLayout1().setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                onTabSelectListener(i);
                pageIndex = 1;
                getSharePosterList();
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        getViewDelegate().getTypeAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every entry is unmarked first, so after the tap only the chosen entry is marked.
                Iterator<CommonScreenBean> iterator = getViewDelegate().getTypeAdapter().getData().iterator();
                while (iterator.hasNext()) {
                    iterator.next().moneyIsSelect = false;
                }

                CommonScreenBean bean = getViewDelegate().getTypeAdapter().getData().get(position);
                bean.moneyIsSelect = true;
                // The new sort applies to a reload from page 1; the tab filter in effect stays as
                // it was.
                sort = bean.sortId;
                getViewDelegate().getTypeAdapter().notifyDataSetChanged();
                getViewDelegate().getPopupWindow().dismiss();
                pageIndex = 1;
                getSharePosterList();


            }
        });

    }

    // Maps the tab index to preferentialType: 0 clears it to -1, and 1 to 7 give 5, 7, 1, 3, 2, 6
    // and 4 in that order. Any other index leaves both fields unchanged.
    private void onTabSelectListener(int i) {
        switch (i) {
            case 0:
                preferentialType = -1;
                preferentialSecondType = -1;
                break;
            case 1:
                preferentialType = 5;
                preferentialSecondType = -1;
                break;
            case 2:
                preferentialType = 7;
                preferentialSecondType = -1;
                break;
            case 3:
                preferentialType = 1;
                preferentialSecondType = -1;
                break;
            case 4:
                preferentialType = 3;
                preferentialSecondType = -1;
                break;
            case 5:
                preferentialType = 2;
                preferentialSecondType = -1;
                break;
            case 6:
                preferentialType = 6;
                preferentialSecondType = -1;
                break;
            case 7:
                preferentialType = 4;
                preferentialSecondType = -1;
                break;
        }
    }


    @Override
    protected void initBasic() {
        super.initBasic();
        getSharePosterList();

    }


    // autoRefresh starts the layout's refresh, which leads to onRefresh and a page-1 reload. In
    // make-share mode the list and counter are reset to 0, but the beans' isSelect flags are not
    // touched here.
    public void updateData(int sort) {
        this.sort = sort;
        getViewDelegate().getmRefresh().autoRefresh();
        if (getViewDelegate().getMoneyKoiAdapter().isMakeShare) {
            clearSelectData();
            getViewDelegate().setSelectText(0, pageInfo.getMaxSize());
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_money_course:
                if (MainApplication.getUserInfo() == null) {
                    // The course page URL gets the user's token appended only when user info is
                    // present.
                    WebViewActivity.newInstance(getActivity(), RelyConfig.BASE_SHARE_HOST + "courseList?from=XZB");
                } else {
                    WebViewActivity.newInstance(getActivity(), RelyConfig.BASE_SHARE_HOST + "courseList?from=XZB" + "&token=" + MainApplication.getUserInfo().getToken());
                }


                break;
            case R.id.tv_course_extension:
                // Same one-picture or many-picture split as onExtension, but with type 2, and a
                // single picture opens CourseKoiShareImgDialog instead of a screen.
                if (courseBean != null) {
                    if (!isMotherID()) {
                        return;
                    }
                    ShareImgCommonBean shareImgCommonBean = new ShareImgCommonBean();
                    shareImgCommonBean.type = 2;
                    shareImgCommonBean.makeMoneyCourseBean = courseBean;
                    if (courseBean.getPics() == null) {
                        return;
                    }

                    if (courseBean.getPics().length == 1) {
                        shareImgCommonBean.sharePicUrl = courseBean.getPics()[0];
                        new CourseKoiShareImgDialog(getActivity(), shareImgCommonBean).show();
                    } else if (courseBean.getPics().length > 1) {
                        shareImgCommonBean.pics = courseBean.getPics();
                        MakeShareImgActivity.newInstance(getActivity(), shareImgCommonBean);
                    }
                }
                break;
            case R.id.tv_flag:
                DialogManager.showMoneyFlagTipDialog(getActivity(), 2);
                break;
            case R.id.tv_make:
                if (!isMotherID()) {
                    return;
                }
                if (pageInfo == null) {
                    return;
                }
                // tv_make works in two steps: the first tap enters make-share mode, and a later
                // tap builds the share. With a minimum of 2 and one item selected, a toast is
                // shown and the mode stays on.
                if (!getViewDelegate().getMoneyKoiAdapter().isMakeShare) {
                    getViewDelegate().setMakeShareImg(true, pageInfo.getMaxSize());
                } else {
                    if (selectList.size() < pageInfo.getMinSize()) {
                        toast("至少选择" + pageInfo.getMinSize() + "项");
                        return;
                    }


                    // The share pictures come from the page response, not from the selected items;
                    // the items only contribute their ids.
                    if (pageInfo.getPics() == null) {
                        return;
                    }

                    // Ids keep the order in which items were selected.
                    ids = new long[selectList.size()];
                    for (int i = 0; i < selectList.size(); i++) {
                        ids[i] = selectList.get(i).getTotalId();
                    }
                    ShareImgCommonBean shareImgCommonBean = new ShareImgCommonBean();
                    ShareGroupImgBean shareGroupImgBean = new ShareGroupImgBean();
                    shareGroupImgBean.ids = ids;
                    shareImgCommonBean.shareGroupImgBean = shareGroupImgBean;
                    shareImgCommonBean.type = 5;
                    if (pageInfo.getPics().length == 1) {
                        shareImgCommonBean.sharePicUrl = pageInfo.getPics()[0];
                        new CourseKoiShareImgDialog(getActivity(), shareImgCommonBean).show();
                    } else if (pageInfo.getPics().length > 1) {
                        shareImgCommonBean.pics = pageInfo.getPics();
                        MakeShareImgActivity.newInstance(getActivity(), shareImgCommonBean);
                    }
                }
                break;
            case R.id.tv_make_cancle:
                if (pageInfo == null) {
                    return;
                }
                // Cancel leaves make-share mode, reloads page 1 and empties selectList, in that
                // order.
                getViewDelegate().setMakeShareImg(false, pageInfo.getMaxSize());
                pageIndex = 1;
                getSharePosterList();
                clearSelectData();
                break;
            case R.id.tv_screen:
            case R.id.tv_screen1:
                getViewDelegate().openScreenPopWindowData();
                break;

        }
    }


    public void getSharePosterList() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        params.addParams("sort", sort);
        // Filters still at -1 are omitted, so tab 0 sends no preferentialType at all.
        if (preferentialType != -1) {
            params.addParams("preferentialType", preferentialType);
        }

        if (preferentialSecondType != -1) {
            params.addParams("preferentialSecondType", preferentialSecondType);
        }
        getRequest().getSharePosterList(this, params, new ResponseCallback<PageInfo<MakeMoneyKoiBean>>() {
            @Override
            public void onSuccess(PageInfo<MakeMoneyKoiBean> pageInfo) {
                // A null response changes nothing here, including the refresh layout.
                if (pageInfo != null) {

                    // The response is stored before the list is handled, so even an empty page
                    // updates the min and max sizes and the pics that tv_make uses.
                    MyMoneyFragment.this.pageInfo = pageInfo;

                    // The course section is replaced only when classDto is present; otherwise the
                    // earlier courseBean stays in place.
                    if (pageInfo.getClassDto() != null) {
                        getViewDelegate().updateShareCourseData(pageInfo.getClassDto());
                        courseBean = pageInfo.getClassDto();
                    }


                    // Only page 1 reaches the two empty-state branches, and load-more is not
                    // re-enabled there. On later pages a null or empty list falls through to
                    // addData.
                    if (pageIndex == 1 && pageInfo.getList() == null) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();

                    } else if (pageIndex == 1 && pageInfo.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(pageInfo.getList());
                        // As in the follow list, page 1 uses > and later pages use >=, so pageNum
                        // equal to pages ends loading only on a later page.
                        if (pageInfo.getPageNum() > pageInfo.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                        // Load-more is switched back on after every non-empty page.
                        getViewDelegate().getmRefresh().setEnableLoadMore(true);
                    } else {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().addData(pageInfo.getList());
                        if (pageInfo.getPageNum() >= pageInfo.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                        getViewDelegate().getmRefresh().setEnableLoadMore(true);
                    }


                }
            }

            @Override
            public void onError(ApiException apiException) {
                toast(apiException.getMessage());
                // A failed load-more steps pageIndex back so the next attempt asks for the same
                // page, while a failed first page only closes the refresh as failed.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                } else {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }


    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        getSharePosterList();
        // The selection is cleared only when it is non-empty, and the counter is reset using the
        // max size from the stored response.
        if (selectList.size() > 0) {
            selectList.clear();
            getViewDelegate().setSelectText(0, pageInfo.getMaxSize());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request, and onError lowers it again if the request fails.
        pageIndex += 1;
        getSharePosterList();
    }


    private void clearSelectData() {
        selectList.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter's timers are cancelled here so that they stop once the fragment is
        // destroyed.
        if (getViewDelegate().getMoneyKoiAdapter() != null) {
            getViewDelegate().getMoneyKoiAdapter().cancelAllTimers();
        }
    }
}
