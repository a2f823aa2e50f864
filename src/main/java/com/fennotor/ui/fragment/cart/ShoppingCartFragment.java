/*
 * Shows the user's cart as a paged list with pull-to-refresh and load-more, lets the user remove
 * an item or select one, and opens a set-meal picker for the selected item. Paging state lives in
 * listBinder. Resume, refresh, delete and the cart update event all reset it to page one before
 * calling getActivityFishMineList, while load-more advances it first. The item reported by the
 * adapter's onSelect is held in koiListBean and shared by the set-meal request, the picker dialog,
 * the delete handler and each list reload. Picking a set meal builds a WalletBean and starts the
 * enroll screen.
 */
package com.fennotor.ui.fragment.cart;

import android.view.View;

import com.fennotor.R;
import com.fennotor.adapter.cart.ShoppingCartAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.koi.KoiEnrollSetMealBean;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.other.WalletBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.activity.koi.KoiEnrollNewActivity;
import com.fennotor.ui.dialog.KoiEnrollSelectSetMealShoppingCartDialog;
import com.fennotor.ui.view.ShoppingCartDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = ShoppingCartDelegate.class)
public class ShoppingCartFragment extends LazyloadFragment<ShoppingCartDelegate> implements View.OnClickListener, OnRefreshLoadMoreListener {

    // Holds the page index and page size for the cart request; the index is moved before a request
    // and stepped back by one when a later page fails.
    private ListBinder listBinder = new ListBinder();

    public static ShoppingCartFragment newInstance() {
        return new ShoppingCartFragment();
    }

    // Item last reported by onSelect; read by the set-meal request and dialog, cleared when its
    // activity is deleted, and its isCartSelect flag is reset after each list load.
    private KoiListBean koiListBean;

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getSmartRefreshLayout().setOnRefreshLoadMoreListener(this);
        getViewDelegate().setOnClickListener(this, R.id.tv_set_meal);
        // Adapter callbacks send a delete to the server request and a selection into the shared
        // koiListBean.
        getViewDelegate().getCartAdapter().setListener(new ShoppingCartAdapter.onItmeListener() {
            @Override
            public void onDelete(KoiListBean _koiListBean) {
                //删除购物车
                deleteShopping(_koiListBean);
            }

            @Override
            public void onSelect(KoiListBean _koiListBean) {
                //选中-取消选中
                koiListBean = _koiListBean;
                // The set-meal control is updated from the item's own isCartSelect flag, with the
                // item passed along.
                getViewDelegate().setSetMealStatus(koiListBean.isCartSelect,koiListBean);
            }
        });

    }

    @Override
    protected void initBasic() {
        super.initBasic();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_set_meal:
                // Fetches the packages for the selected item's activity; relies on koiListBean
                // having been set by onSelect first.
                getActivityFishPackageList();
                break;
        }
    }

    private void selecteSetMeal(List<KoiEnrollSetMealBean> lists) {
        final KoiEnrollSelectSetMealShoppingCartDialog dialog = new KoiEnrollSelectSetMealShoppingCartDialog(getActivity(), lists, koiListBean);
        dialog.show();
        dialog.setListener(new KoiEnrollSelectSetMealShoppingCartDialog.onItemClickListener() {
            @Override
            public void onClick(KoiEnrollSetMealBean bean) {
                // Enrollment only proceeds when the delegate reports user info; otherwise the
                // click does nothing here.
                if (getViewDelegate().isUserInfo()) {

                    // Activity id and cart row id come from the selected cart item, the package id
                    // from the clicked package, with a pack count of one.
                    final WalletBean walletBean = new WalletBean();
                    walletBean.setAvtivityId(koiListBean.getActivityId());
                    walletBean.setFromPage(0);
                    walletBean.setPackId(bean.getPackageId());
                    walletBean.setPackNum(1);
                    walletBean.setXzbShoppingTrolleyId(koiListBean.getXzbShoppingTrolleyId());
                    KoiEnrollNewActivity.newInstance(getActivity(), walletBean);
                }
            }
        });
    }

    /**
     * @Describe 锦鲤报名套餐列表接口
     * @Params 锦鲤ID
     */
    private void getActivityFishPackageList() {
        RequestParams params = new RequestParams();
        params.addParams("activityId", koiListBean.getActivityId());
        URLRequest.getUrlRequest().getActivityFishPackageList(this, params, new ResponseCallback<List<KoiEnrollSetMealBean>>() {
            @Override
            public void onStart(Request<List<KoiEnrollSetMealBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(List<KoiEnrollSetMealBean> lists) {
                // A null or empty package list opens no dialog; the progress indicator is still
                // hidden in onFinish.
                if (lists != null && lists.size() > 0) {
                    selecteSetMeal(lists);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The index is advanced before the request, so the call below asks for the next page; a
        // failed load steps it back.
        listBinder.addIndex();
        getActivityFishMineList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        listBinder.resetIndex();
        getActivityFishMineList();
    }

    @Override
    protected void fragmentVisibleHint() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page one so the reload replaces the list.
        listBinder.resetIndex();
        getActivityFishMineList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * @describe 购物车
     */
    private void getActivityFishMineList() {
        RequestParams params = new RequestParams();
        // Page index and size come from listBinder; after resetIndex the request is for page one,
        // which the success handler treats as a full replace.
        params.addParams("pageIndex", listBinder.getPageIndex());
        params.addParams("pageSize", listBinder.getPageSize());
        params.addParams("listByType", 1);
        getRequest().getActivityFishMineList(this, params, new ResponseCallback<PageInfo<KoiListBean>>() {
            @Override
            public void onStart(Request<PageInfo<KoiListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<KoiListBean> koiListBeanPageInfo) {
                if (koiListBeanPageInfo != null) {
                    //头部
                    getViewDelegate().setTopTitle(koiListBeanPageInfo.getTotal());
                    // Any held selection is cleared after each load, so the status passed on the
                    // following line is always false and the set-meal control starts unselected.
                    if (koiListBean != null) {
                        if (koiListBean.isCartSelect) {
                            koiListBean.isCartSelect = false;
                        }
                    }
                    getViewDelegate().setSetMealStatus(koiListBean != null && koiListBean.isCartSelect,koiListBean);
                    // On page one, a null list and an empty list both show the empty state; the
                    // null check comes first so size() is only reached for a non-null list.
                    if (listBinder.getPageIndex() == 1 && koiListBeanPageInfo.getList() == null) {
                        getViewDelegate().statusEmptyContentView(false);
                        //刷新
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else if (listBinder.getPageIndex() == 1 && koiListBeanPageInfo.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView(false);
                        //刷新
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else if (listBinder.getPageIndex() == 1) {
                        // A non-empty first page switches to the content view and replaces the
                        // adapter data, passing the held item along.
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(koiListBeanPageInfo.getList(),koiListBean);
                        //刷新
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else {
                        // For later pages, an empty or null list marks no more data; otherwise the
                        // items are appended. In both cases finishLoadMore follows.
                        if (koiListBeanPageInfo.getList() == null || koiListBeanPageInfo.getList().size() == 0) {
                            //加载
                            getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().addData(koiListBeanPageInfo.getList(),koiListBean);
                        }
                        //加载
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore();
                    }

                } else if (listBinder.getPageIndex() == 1) {
                    //刷新
                    getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                } else {
                    //加载
                    getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                    // A null response on a later page rolls the index back; a failed page 3
                    // returns it to 2, so the next load-more asks for page 3 again.
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
                // Errors get the same rollback; a page-one failure only ends the refresh, since
                // the index stays at one.
                if (listBinder.getPageIndex() == 1) {
                    getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                } else {
                    getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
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
     * 移除购物车
     */
    private void deleteShopping(final KoiListBean _koiListBean) {
        RequestParams params = new RequestParams();
        params.addParams("xzbShoppingTrolleyId", _koiListBean.getXzbShoppingTrolleyId());
        getRequest().deleteShopping(this, params, new ResponseCallback<MessageResponseBody<String>>(false) {

            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> messageResponseBody) {
                if (messageResponseBody != null) {
                    // If the removed item shares the activity id of the held selection, the
                    // selection is dropped so the set-meal flow no longer refers to it.
                    if (koiListBean != null && _koiListBean.getActivityId() == koiListBean.getActivityId()) {
                        koiListBean = null;
                    }
                    toast(messageResponseBody.getResultMessage());
                    // After a successful delete the list is reloaded from page one; a null
                    // response body skips both the toast and the reload.
                    listBinder.resetIndex();
                    getActivityFishMineList();
                }
            }

            @Override
            public void onError(ApiException e) {
                // On failure only a toast appears and the list is not reloaded; the indicator is
                // hidden in onFinish.
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }


    @Override
    public boolean isMessageSubscribe() {
        // Returning true subscribes the fragment to message events, so onMessageEvent below
        // receives the cart update tag.
        return true;
    }


    @Override
    public void onMessageEvent(MessageWrap messageWrap) {
        super.onMessageEvent(messageWrap);
        // Only the cart add/update tag triggers a reload from page one, after which the delegate
        // is asked to move to the top.
        if (messageWrap.getTag() == EventConstants.MSG_TYPE_GO_SHOPPING_CART_ADD_UPDATE) {
            listBinder.resetIndex();
            getActivityFishMineList();
            getViewDelegate().setDataTop();
        }
    }
}
