/*
 * Bottom sheet that lists the coupons of a koi details page and lets the user claim one. The list
 * passed to the constructor is handed to the adapter, and each row's claim tap calls receiveCoupon
 * with the coupon id and row position. receiveCoupon sends the claim request and stores the
 * server's result as that row's claimed state. It then refreshes the list and shows the server
 * message, with a progress indicator kept on from request start to finish.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.adapter.koi.KoiDetailsCoupoListDialogListAdapter;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.bean.koi.KoiDetailsBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.lzy.okgo.request.base.Request;

import java.util.List;

public class KoiDetailsCouponListDialog extends BaseDialog {

    private RecyclerView recyclerView;
    private KoiDetailsCoupoListDialogListAdapter adapter;

    /**
     * Coupon rows supplied by the caller and loaded into the adapter in initData; the claim
     * handler updates rows through adapter.getData() rather than through this field.
     */
    private List<KoiDetailsBean.CouponTotalVO.CouponVOSBean> list;

    public KoiDetailsCouponListDialog(@NonNull Context context, List<KoiDetailsBean.CouponTotalVO.CouponVOSBean> list) {
        this(context, R.style.MyDialog, list);
    }

    public KoiDetailsCouponListDialog(@NonNull Context context, int themeResId, List<KoiDetailsBean.CouponTotalVO.CouponVOSBean> list) {
        super(context, themeResId);
        this.list = list;
        initData();
    }

    private void initData(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_koi_details_coupon_list_dialog, null);
        setContentViews(view);

        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        // Full screen width, 450 dp tall, anchored to the bottom edge and using the bottom-sheet
        // animation.
        setDialogSize(AppUtils.getScreenWidth(getContext()), DisplayUtil.dip2px(450), Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));

        recyclerView = view.findViewById(R.id.rv_coupon_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new KoiDetailsCoupoListDialogListAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        // A row's claim action arrives here with the coupon id and its list position, which
        // receiveCoupon later uses to find the row to update.
        adapter.setCouponListener(new KoiDetailsCoupoListDialogListAdapter.ClickCouponListener() {
            @Override
            public void getCoupon(long activityCouponId, int position) {
                receiveCoupon(activityCouponId, position);
            }
        });

        adapter.replaceData(list);

        view.findViewById(R.id.btn_select_ok).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     *   @param  activityCouponId   活动优惠券ID
     *   @param  position           列表位置
     */
    private void receiveCoupon(long activityCouponId, int position){
        // The request carries the coupon id and the constant 3. The callback's onStart shows the
        // progress indicator and onFinish hides it, so the two always pair up around a single
        // request.
        URLRequest.getUrlRequest().receiveCoupon(this, activityCouponId, 3, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> stringMessageResponseBody) {
                try {
                    // The result string is parsed as an integer and saved as the row's claimed
                    // flag; for example, a result of "1" sets isHaveCoupon to 1 on that position.
                    // An empty result leaves the row unchanged, and a non-numeric result is only
                    // logged. In every case the list is still refreshed and the message is still
                    // shown.
                    if(!TextUtils.isEmpty(stringMessageResponseBody.getResult())){
                        adapter.getData().get(position).setIsHaveCoupon(Integer.valueOf(stringMessageResponseBody.getResult()));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
                toast(stringMessageResponseBody.getResultMessage());
            }

            @Override
            public void onError(ApiException e) {
                // A failed claim only shows the error text, and the row keeps its previous state.
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after either success or error, so the progress indicator is hidden in both
                // cases.
                hiddProcess();
            }
        });
    }
}
