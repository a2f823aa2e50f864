/*
 * Shows the user's delivery addresses in a pull-to-refresh list and lets the user add, edit, set
 * as default or delete them. Every successful change is followed by a reload of the list. When the
 * extra "intent_01" equals 1, the screen works in selection mode. In that mode a tapped address is
 * returned to the caller, and edits or deletions of existing addresses are also posted on the
 * EventBus. Add and edit both pass through MyAddressEditDialog into insertOrUpdateAddress, which
 * treats a positive address id as an update. fromPage is read once in initBasics and shared by the
 * item-click handler and the request callbacks.
 */
package com.fennotor.ui.activity.seting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.my.MyAddressAdapter;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.my.AddressListBean;
import com.fennotor.bean.my.SubmitAddressBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.dialog.MyAddressEditDialog;
import com.fennotor.ui.view.MyAddressListDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ViewBinderRouter(dataBinder = {},
                  viewDelegate = MyAddressListDelegate.class)
public class MyAddressListActivity extends BaseActivity<MyAddressListDelegate> implements View.OnClickListener, OnRefreshListener {

    // Holds the "intent_01" extra, or -1 when the screen is started without it. Only the value 1
    // turns on returning a selection and posting address-change events.
    private int fromPage;// 1: 选择地址后返回
    // Request code passed to startActivityForResult by the for-result newInstance; the result code
    // below is set when an address is picked.
    public static final int MSG_SELECT_ADDRESS_REQUEST_CODE = 6001;
    public static final int MSG_SELECT_ADDRESS_RESULT_CODE = 6002;

    public static void newInstance(Context context) {
        context.startActivity(new android.content.Intent(context, MyAddressListActivity.class));
    }

    public static void newInstance(Activity context, int position) {
        // The position argument becomes the "intent_01" extra and therefore fromPage; passing 1
        // opens the list in selection mode.
        context.startActivityForResult(new Intent(context, MyAddressListActivity.class).putExtra("intent_01", position), MSG_SELECT_ADDRESS_REQUEST_CODE);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.tv_add);
        getViewDelegate().getSmartRefreshLayout().setOnRefreshListener(this);
        // The whole list comes back in one request, so load-more is switched off and only
        // pull-to-refresh reloads.
        getViewDelegate().getSmartRefreshLayout().setEnableLoadMore(false);
        getViewDelegate().getAddressAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside selection mode a tap does nothing. In selection mode the tapped bean
                // goes into the result intent, so AddressListBean must be an Intent-storable type.
                AddressListBean bean = (AddressListBean) adapter.getData().get(position);
                if (fromPage == 1) {
                    //返回选中的地址
                    Intent intent = new Intent();
                    intent.putExtra("intent_01", bean);
                    setResult(MSG_SELECT_ADDRESS_RESULT_CODE, intent);
                    MyAddressListActivity.this.finish();
                }
            }
        });
        getViewDelegate().getAddressAdapter().setListener(new MyAddressAdapter.onMangerListener() {

            @Override
            public void onDefault(AddressListBean addressListBean) {
                // Copies the row into a SubmitAddressBean and sends it as an update, because the
                // row's id is positive. isDefault is taken from the row unchanged, so the row must
                // already carry the wanted value. Province, city and district are not copied and
                // go out as the new bean's defaults.
                SubmitAddressBean addressBean = new SubmitAddressBean();
                addressBean.myExpressAddressId = addressListBean.getMyExpressAddressId();
                addressBean.isDefault = addressListBean.getIsDefault();
                addressBean.receiveUser = addressListBean.getReceiveUser();
                addressBean.receiveMobile = addressListBean.getReceiveMobile();
                addressBean.receiveAddress = addressListBean.getReceiveAddress();
                addressBean.receiveDetaisAddress = addressListBean.getReceiveDetaisAddress();
                addressBean.regionId = addressListBean.getRegionId();
                insertOrUpdateAddress(addressBean);
            }

            @Override
            public void onEdit(AddressListBean addressListBean) {
                // Opens the edit dialog prefilled with the row; whatever bean the dialog hands
                // back goes through the same insert-or-update path.
                MyAddressEditDialog myAddressEditDialog = new MyAddressEditDialog(MyAddressListActivity.this, addressListBean);
                myAddressEditDialog.show();
                myAddressEditDialog.setListener(new MyAddressEditDialog.onButtonClickListener() {
                    @Override
                    public void onClick(SubmitAddressBean addressBean) {
                        insertOrUpdateAddress(addressBean);
                    }
                });
            }

            @Override
            public void onDel(AddressListBean addressListBean) {
                // Deletion needs confirmation: only the OK button dismisses the dialog and sends
                // the delete request. The cancel handler is empty.
                DialogManager.showAskDialog(MyAddressListActivity.this, "", "确定要删除该收货地址吗？", "取消", "删除", new DialogInter.OnButtonClickListener() {
                    @Override
                    public void onOkClick(Dialog dialog, int which) {
                        dialog.dismiss();
                        deleteAddress(addressListBean.getMyExpressAddressId());
                    }

                    @Override
                    public void onCancleClick() {

                    }
                });
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        Intent intent = getIntent();
        // Reads the selection flag; it is -1 when the extra is missing, as with the Context-only
        // newInstance.
        fromPage = intent.getIntExtra("intent_01", -1);
        // First load of the list. Later loads come from pull-to-refresh and from each successful
        // insert, update or delete.
        getAddressList();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_add) {
            // A null bean opens the dialog empty for a new address. Its result reaches
            // insertOrUpdateAddress, which leaves out the id parameter unless the id is positive.
            MyAddressEditDialog myAddressEditDialog = new MyAddressEditDialog(MyAddressListActivity.this, null);
            myAddressEditDialog.show();
            myAddressEditDialog.setListener(new MyAddressEditDialog.onButtonClickListener() {
                @Override
                public void onClick(SubmitAddressBean addressBean) {
                    insertOrUpdateAddress(addressBean);
                }
            });
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getAddressList();
    }

    /**
     * 获取收货地址
     */
    private void getAddressList() {
        RequestParams requestParams = new RequestParams();
        getRequest().getAddressList(this, requestParams, new ResponseCallback<List<AddressListBean>>() {
            @Override
            public void onStart(Request<List<AddressListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(List<AddressListBean> addressList) {
                // A non-empty list replaces the adapter data and an empty list shows the
                // empty-content view. A null list leaves the screen as it was. The refresh
                // indicator is stopped here and in onError, so a pull gesture always ends.
                if (addressList != null) {
                    if (addressList.size() > 0) {
                        getViewDelegate().setAddressData(addressList);
                    } else {
                        getViewDelegate().statusEmptyContentView();
                    }
                }
                //监听停止刷新
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
                getViewDelegate().getSmartRefreshLayout().finishRefresh();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    private void insertOrUpdateAddress(SubmitAddressBean addressBean) {
        RequestParams requestParams = new RequestParams();
        // Decides insert versus update. A new address with id 0 sends only the nine fields below,
        // while an edit of address 42 also sends myExpressAddressId=42.
        if (addressBean.myExpressAddressId > 0) {
            requestParams.addParams("myExpressAddressId", addressBean.myExpressAddressId);
        }
        requestParams.addParams("province", addressBean.province);
        requestParams.addParams("city", addressBean.city);
        requestParams.addParams("district", addressBean.district);
        requestParams.addParams("isDefault", addressBean.isDefault);
        requestParams.addParams("receiveUser", addressBean.receiveUser);
        requestParams.addParams("receiveMobile", addressBean.receiveMobile);
        requestParams.addParams("receiveAddress", addressBean.receiveAddress);
        requestParams.addParams("receiveDetaisAddress", addressBean.receiveDetaisAddress);
        requestParams.addParams("regionId", addressBean.regionId);

        // The response is typed as MessageResponseBody so the server's result message can be shown
        // as the toast.
        getRequest().insertOrUpdateAddress(this, requestParams, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> messageResponseBody) {
                if (messageResponseBody != null) {
                    // Shows the server message and reloads the list. In selection mode an update
                    // (id > 0) is also broadcast. A fresh insert is not broadcast, since its bean
                    // has no id yet.
                    toast(messageResponseBody.getResultMessage());
                    getAddressList();
                    //更新已有地址成功后发出地址变更通知
                    if (fromPage == 1 && addressBean.myExpressAddressId > 0) {
                        // The posted bean carries only the id, receiver, mobile and address text,
                        // with isDelete false; region and default flag are not included.
                        AddressListBean mAddressListBean = new AddressListBean();
                        mAddressListBean.setMyExpressAddressId(addressBean.myExpressAddressId);
                        mAddressListBean.setReceiveUser(addressBean.receiveUser);
                        mAddressListBean.setReceiveMobile(addressBean.receiveMobile);
                        mAddressListBean.setReceiveAddress(addressBean.receiveAddress);
                        mAddressListBean.setReceiveDetaisAddress(addressBean.receiveDetaisAddress);
                        mAddressListBean.isDelete = false;

                        MessageWrap wrap = new MessageWrap();
                        wrap.setTag(EventConstants.MSG_TYPE_UPDATE_EDIT_ADDRESS);
                        wrap.setObject(mAddressListBean);
                        EventBus.getDefault().post(wrap);
                    }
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

    /**
     * 删除收货地址
     *
     * @param addressId 地址Id
     */
    private void deleteAddress(long addressId) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("myExpressAddressId", addressId);
        // A null response string does nothing: no reload and no event. Any non-null string counts
        // as a successful delete.
        getRequest().deleteAddress(this, requestParams, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String o) {
                if (o != null) {
                    getAddressList();
                    if (fromPage == 1) {
                        //发出地址已删除通知
                        AddressListBean mAddressListBean = new AddressListBean();
                        mAddressListBean.setMyExpressAddressId(addressId);
                        mAddressListBean.isDelete = true;

                        MessageWrap wrap = new MessageWrap();
                        wrap.setTag(EventConstants.MSG_TYPE_UPDATE_EDIT_ADDRESS);
                        wrap.setObject(mAddressListBean);
                        EventBus.getDefault().post(wrap);
                    }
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
}
