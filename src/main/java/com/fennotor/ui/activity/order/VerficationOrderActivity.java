/*
 * Shows a paged list of verification orders for the logged-in user's business, and lets the user
 * filter it by order state, activation state and search text. The filter callbacks and the search
 * callback store their choice in the shared fields and call autoRefresh. That lands in onRefresh,
 * which resets to page 1 and reloads both the list and the red-dot counts. Load-more only advances
 * pageIndex and fetches the next page. The row buttons call updateActivationState or
 * downAutoOrder, and a successful reply from either restarts from page 1. A list-update message
 * arriving through onMessageEvent also reloads from page 1.
 */
package com.fennotor.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.adapter.order.VerficationOrderListAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.order.VerficationListBean;
import com.fennotor.bean.order.VerficationOrderRedNumBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.VerficationOrderDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 核销明细
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = VerficationOrderDelegate.class)
public class VerficationOrderActivity extends BaseActivity<VerficationOrderDelegate>
        implements View.OnClickListener, OnRefreshLoadMoreListener {

  // The page number starts at 1. It is raised before a load-more request and lowered again when
  // that request fails, so the next pull retries the same page.
  private int pageIndex = 1;
  // -1 means "no filter". A position in the order-status popup maps to a value through the array:
  // position 0 gives -1 (all) and position 2 gives 2. A position outside 0..3 would throw
  // ArrayIndexOutOfBoundsException.
  private int orderState = -1, orderStateArr[] = new int[]{-1, 1, 2, 3};
  // Same mapping for the activation-state popup, over positions 0..6. For example, position 4
  // gives 4 and position 0 removes the filter.
  private int activationState = -1, activationStateArr[] = new int[]{-1, 1, 2, 3, 4, 5, 6};
  // Stays null until the first search. It is sent with every list request and is also used as the
  // cdKey in downAutoOrder.
  private String searchText;

  /**
   * 核销明细
   */
  public static void newInstance(Context context) {
    context.startActivity(new Intent(context, VerficationOrderActivity.class));
  }

  @Override protected void initBasics() {
    super.initBasics();
    // Both requests start at once, and each shows and hides the progress indicator on its own.
    getActivationOrderList();
    getActivationOrderInfo();
  }

  @Override protected void bindEvenListener() {
    super.bindEvenListener();
    getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
    getViewDelegate().setOnClickListener(this, R.id.rel_order_status, R.id.rel_manger_status);
    getViewDelegate().setListener(new VerficationOrderDelegate.onSearchEditorListener() {
      @Override public void onClick(String searchText) {
        VerficationOrderActivity.this.searchText = searchText;
        // autoRefresh goes through onRefresh, so the new search always starts from page 1.
        getViewDelegate().getmRefresh().autoRefresh();
      }

      @Override public void onClickType(int type, int position) {
        // Type 0 is the order-status popup and type 1 is the activation popup. Any other type
        // leaves both filters unchanged but still refreshes.
        if (type == 0) {
          orderState = orderStateArr[position];
        } else if (type == 1) {
          activationState = activationStateArr[position];
        }

        getViewDelegate().getmRefresh().autoRefresh();
      }
    });

    getViewDelegate().getAdapter()
        .setListener(new VerficationOrderListAdapter.onClickListener() {
          @Override
          public void onClickRight(VerficationListBean bean, int i) {
            // The int supplied by the adapter becomes the activationState sent to the server. The
            // right button never sends a reason.
            updateActivationState(bean, i, "");
          }

          @Override
          public void onClickLeft(VerficationListBean bean, int i, String s) {
            updateActivationState(bean, i, s);
          }

          @Override public void onClickRightCode(VerficationListBean bean) {
            downAutoOrder(bean);
          }
        });
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rel_order_status:
        // Passes 0 to setStatusDada and updateSelectImag here, the same number that comes back as
        // the type in onClickType.
        getViewDelegate().setStatusDada(0);
        getViewDelegate().updateSelectImag(0);
        break;
      case R.id.rel_manger_status:
        getViewDelegate().setStatusDada(1);
        getViewDelegate().updateSelectImag(1);
        break;
    }
  }

  @Override public void onLoadMore(RefreshLayout refreshLayout) {
    pageIndex++;
    getActivationOrderList();
  }

  // Resets the page before loading, so the reply is handled as a first page and replaces the rows.
  @Override public void onRefresh(RefreshLayout refreshLayout) {
    pageIndex = 1;
    getActivationOrderList();
    getActivationOrderInfo();
  }

  /**
   * 核销明细列表
   */
  public void getActivationOrderList() {
    RequestParams params = new RequestParams();
    params.addParams("pageIndex", pageIndex);
    params.addParams("pageSize", RelyConfig.PAGESIZE);
    params.addParams("businessId", MainApplication.getUserInfo().getBusinessId());
    // Added even when null, before any search has been made.
    params.addParams("searchText", searchText);

    // Each filter is left out of the request while it is -1, which asks for every state.
    if (orderState != -1) {
      params.addParams("orderState", orderState);
    }

    if (activationState != -1) {
      params.addParams("activationState", activationState);
    }

    getRequest().getActivationOrderList(this, params,
        new ResponseCallback<PageInfo<VerficationListBean>>() {
          @Override public void onStart(
              Request<PageInfo<VerficationListBean>, ? extends Request> request) {
            super.onStart(request);
            showProcess();
          }

          @Override public void onSuccess(PageInfo<VerficationListBean> pageInfo) {
            if (pageInfo != null) {
              // && binds tighter than ||, so this reads as (page 1 and null list) or (page 1 and
              // empty list). The null test short-circuits, so size() is never called on a null
              // list on page 1.
              if (pageIndex == 1 && pageInfo.getList() == null
                  || pageIndex == 1 && pageInfo.getList().size() == 0) {
                // false is passed for an empty first page and true when rows arrive.
                getViewDelegate().statusEmptyContentView(false);
                getViewDelegate().getmRefresh().finishRefresh();
              } else {
                if (pageIndex == 1) {
                  getViewDelegate().statusEmptyContentView(true);
                  getViewDelegate().replaceData(pageInfo.getList());
                  // For example, page 3 of 3 marks the end and page 2 of 3 does not.
                  // resetNoMoreData re-enables load-more after an earlier end state, for instance
                  // after a filter change.
                  if (pageInfo.getPageNum() >= pageInfo.getPages()) {
                    getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                  } else {
                    getViewDelegate().getmRefresh().resetNoMoreData();
                  }
                  getViewDelegate().getmRefresh().finishRefresh();
                } else {
                  getViewDelegate().addData(pageInfo.getList());
                  if (pageInfo.getPageNum() >= pageInfo.getPages()) {
                    getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                  } else {
                    getViewDelegate().getmRefresh().resetNoMoreData();
                  }
                  getViewDelegate().getmRefresh().finishLoadMore();
                }
              }
            } else {
              // A null reply is handled like a failed request.
              if (pageIndex == 1) {
                getViewDelegate().getmRefresh().finishRefresh(false);
              } else {
                pageIndex--;
                getViewDelegate().getmRefresh().finishLoadMore(false);
              }
            }
          }

          @Override public void onError(ApiException ex) {
            toast(ex.getMessage());
            if (pageIndex == 1) {
              getViewDelegate().getmRefresh().finishRefresh(false);
              // A failed first page also switches to the empty state with false, so old rows are
              // not presented as the current result.
              getViewDelegate().statusEmptyContentView(false);
            } else {
              pageIndex--;
              getViewDelegate().getmRefresh().finishLoadMore(false);
            }
          }

          @Override public void onFinish() {
            super.onFinish();
            hiddProcess();
          }
        });
  }

  /**
   * 激活/拒绝 修改接口
   */
  private void updateActivationState(VerficationListBean bean, int type, String orderReason) {
    // Parses the reply with Integer.valueOf: "0" shows the failure toast, "1" counts as success,
    // other numbers do nothing and non-numeric text throws NumberFormatException.
    RequestParams params = new RequestParams();
    params.addParams("businessId", bean.getBusinessId());
    params.addParams("orderId", bean.getOrderId());
    params.addParams("projectId", bean.getProjectId());
    params.addParams("activationState", type);
    if (!TextUtils.isEmpty(orderReason)) {
      params.addParams("orderReason", orderReason);
    }
    URLRequest.getUrlRequest().updateActivationState(this, params, new ResponseCallback<String>() {
      @Override public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        showProcess();
      }

      @Override public void onSuccess(String data) {
        if (Integer.valueOf(data) == 0) {
          toast("操作失败");
        } else if (Integer.valueOf(data) == 1) {
          toast("操作成功");
          // After success the list and counts reload from page 1. fromPageType is then set to 2
          // before the bean opens the details screen, and the details screen uses that value to
          // choose which update message it posts.
          pageIndex = 1;
          getActivationOrderList();
          getActivationOrderInfo();
          bean.fromPageType = 2;
          VerficationOrderDetailsActivity.newInstance(VerficationOrderActivity.this, bean);
        }
      }

      @Override public void onError(ApiException ex) {
        toast(ex.getMessage());
        // The progress indicator is hidden here and again in onFinish.
        hiddProcess();
      }

      @Override public void onFinish() {
        super.onFinish();
        hiddProcess();
      }
    });
  }

  /**
   * 以搜索内容作为兑换码下单
   *
   * @param bean VerficationListBean
   */
  private void downAutoOrder(VerficationListBean bean) {
    // Places an order using the last search text as the cdKey, with activityId taken from
    // getTotalId and packageId from getPackId.
    RequestParams params = new RequestParams();
    params.addParams("businessId", bean.getBusinessId());
    params.addParams("activityId", bean.getTotalId());
    params.addParams("packageId", bean.getPackId());
    params.addParams("from", "SJDH");
    params.addParams("cdKey", searchText);

    URLRequest.getUrlRequest().downAutoOrder(this, params, new ResponseCallback<String>() {
      @Override public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        showProcess();
      }

      @Override public void onSuccess(String s) {
        // Any non-null reply counts as success and reloads the list and counts.
        if (s != null) {
          toast("操作成功");
          pageIndex = 1;
          getActivationOrderList();
          getActivationOrderInfo();
        }
      }

      @Override public void onError(ApiException ex) {
        toast(ex.getMessage());
        hiddProcess();
      }

      @Override public void onFinish() {
        super.onFinish();
        hiddProcess();
      }
    });
  }

  /**
   * 订单管理红点数目
   */
  private void getActivationOrderInfo() {
    // Sends no parameters. A non-null reply is handed to updateRedCount.
    RequestParams params = new RequestParams();
    URLRequest.getUrlRequest()
        .getActivationOrderInfo(this, params, new ResponseCallback<VerficationOrderRedNumBean>() {
          @Override public void onStart(
              Request<VerficationOrderRedNumBean, ? extends Request> request) {
            super.onStart(request);
            showProcess();
          }

          @Override public void onSuccess(VerficationOrderRedNumBean d) {
            if (d != null) {
              getViewDelegate().updateRedCount(d);
            }
          }

          @Override public void onError(ApiException ex) {
            toast(ex.getMessage());
            hiddProcess();
          }

          @Override public void onFinish() {
            super.onFinish();
            hiddProcess();
          }
        });
  }

  // Returns true so this screen takes part in message events, which reach onMessageEvent.
  @Override public boolean isMessageSubscribe() {
    return true;
  }

  @Override public void onMessageEvent(MessageWrap wrap) {
    // Tag 30009 is posted by VerficationOrderDetailsActivity when it was opened with fromPageType
    // 1. The list reloads from page 1.
    if (wrap.getTag() == EventConstants.MSG_TYPE_UPDATE_VERFICATION_ORDER_LIST) {
      // Only the list is reloaded here, not the red-dot counts.
      pageIndex = 1;
      getActivationOrderList();
    }
  }
}
