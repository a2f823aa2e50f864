/*
 * Shows one verification order's details, taking the VerficationListBean passed in the intent and
 * fetching its full record. The fetched details are drawn by the delegate according to the bean's
 * fromPageType. The delegate's buttons call updateActivationState. A "1" reply refetches the
 * details and posts an EventBus message chosen by fromPageType, so the screen that opened this one
 * can refresh itself.
 */
package com.fennotor.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.order.VerficationListBean;
import com.fennotor.bean.order.VerficationOrderDetailsBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.view.VerficationOrderDetailsDelegate;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 核销明细详情
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = VerficationOrderDetailsDelegate.class)
public class VerficationOrderDetailsActivity extends BaseActivity<VerficationOrderDetailsDelegate> {

  // Read from the intent in initBasics and null when the extra is missing. Its fromPageType
  // decides both how the details are drawn and which event is posted after an update.
  private VerficationListBean verficationListBean;

  /**
   * 核销明细详情
   */
  public static void newInstance(Context context, VerficationListBean bean) {
    Intent intent = new Intent(context, VerficationOrderDetailsActivity.class);
    // This key must match the one read in initBasics.
    intent.putExtra("intent_01", bean);
    context.startActivity(intent);
  }

  @Override protected void initBasics() {
    super.initBasics();
    verficationListBean = (VerficationListBean) getIntent().getSerializableExtra("intent_01");
    // Without a bean no request is made, and the screen stays without data.
    if (verficationListBean != null) {
      getActivationDetails();
    }
  }

  @Override protected void bindEvenListener() {
    super.bindEvenListener();
    getViewDelegate().setListener(new VerficationOrderDetailsDelegate.onClickListener() {
      @Override
      public void onClickRight(VerficationOrderDetailsBean bean, int type) {
        // type is passed straight through as the new activationState, and the right button sends
        // no reason.
        updateActivationState(bean, type, "");
      }

      @Override
      public void onClickLeft(VerficationOrderDetailsBean bean, int type, String s) {
        updateActivationState(bean, type, s);
      }
    });
  }

  /**
   * 激活详情
   */
  public void getActivationDetails() {
    RequestParams params = new RequestParams();
    params.addParams("businessId", verficationListBean.getBusinessId());
    params.addParams("orderId", verficationListBean.getOrderId());
    // The project id goes out under the key "objectId" here, while the update request sends it as
    // "projectId".
    params.addParams("objectId", verficationListBean.getProjectId());
    getRequest().getActivationDetails(this, params,
        new ResponseCallback<VerficationOrderDetailsBean>() {
          @Override public void onStart(
              Request<VerficationOrderDetailsBean, ? extends Request> request) {
            super.onStart(request);
            showProcess();
          }

          @Override public void onSuccess(VerficationOrderDetailsBean d) {
            if (d != null) {
              // fromPageType is passed along so the delegate can choose how to present the record.
              getViewDelegate().setData(d, verficationListBean.fromPageType);
            }
          }

          @Override public void onError(ApiException ex) {
            // The progress indicator is not hidden here. onFinish does that.
            toast(ex.getMessage());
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
  private void updateActivationState(VerficationOrderDetailsBean bean, int type,
      String orderReason) {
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
        // Same reply parsing as the list screen: "0" means failure, "1" means success, and
        // non-numeric text throws NumberFormatException.
        if (Integer.valueOf(data) == 0) {
          toast("操作失败");
        } else if (Integer.valueOf(data) == 1) {
          toast("操作成功");
          // Refetches the details so the screen shows the new state.
          getActivationDetails();
          // 通知来源页面刷新
          if (verficationListBean.fromPageType == 1) {
            // 1 posts the list-update tag that VerficationOrderActivity listens for, 2 posts the
            // activate-order-list tag, and 4 posts the course-order-details tag. Any other value
            // posts nothing. The list screen sets 2 before it opens this screen after its own
            // update.
            MessageWrap wrap = new MessageWrap();
            wrap.setTag(EventConstants.MSG_TYPE_UPDATE_VERFICATION_ORDER_LIST);
            EventBus.getDefault().post(wrap);
          } else if (verficationListBean.fromPageType == 2) {
            MessageWrap wrap = new MessageWrap();
            wrap.setTag(EventConstants.MSG_TYPE_UPDATE_ACTIVATE_ORDER_LIST);
            EventBus.getDefault().post(wrap);
          } else if (verficationListBean.fromPageType == 4) {
            MessageWrap wrap = new MessageWrap();
            wrap.setTag(EventConstants.MSG_TYPE_UPDATE_COURSER_ORDER_DETAILS);
            EventBus.getDefault().post(wrap);
          }
        }
      }

      @Override public void onError(ApiException ex) {
        toast(ex.getMessage());
        // Hidden here and again in onFinish.
        hiddProcess();
      }

      @Override public void onFinish() {
        super.onFinish();
        hiddProcess();
      }
    });
  }
}
