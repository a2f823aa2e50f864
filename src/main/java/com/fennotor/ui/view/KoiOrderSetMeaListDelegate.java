/*
 * Shows the list of package items in an order and sends a tapped item to its own detail screen.
 * initView builds the RecyclerView and adapter, so it has to run before initData, which fills the
 * adapter and dereferences it. initData also adds an optional footer with the limit time and
 * installs the click handler. That handler stamps the order id and time string onto the tapped
 * item, then branches on its pack list type.
 */
package com.fennotor.ui.view;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.activity.KoiOrderSetMealListAdapter;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.koi.KoiOrderSetMealDetailsBean;
import com.fennotor.ui.activity.koi.KoiOrderSetMealCodeActivity;
import com.fennotor.ui.activity.koi.KoiOrderSetMealDoorServiceActivity;
import com.fennotor.ui.activity.koi.KoiOrderSetMealGoodsActivity;
import com.fennotor.ui.activity.koi.KoiOrderSetMealTextActivity;
import com.fennotor.ui.activity.koi.KoiSetMealMessageActivity;
import com.fennotor.utils.manager.DialogManager;

public class KoiOrderSetMeaListDelegate extends TitleDelegate {

    /**
     * Bound by KoiOrderSetMeaListDelegate_ViewBinding, which is why it is package-private rather
     * than private.
     */
    @BindView(R.id.recycle_set_meal)
    RecyclerView recycle_set_meal;
    /**
     * Created in initView; stays null until then, so getAdapter and initData rely on initView
     * having run first.
     */
    private KoiOrderSetMealListAdapter adapter;
    /**
     * Footer view, inflated at most once per delegate; being non-null is what stops a second
     * footer from being added on later initData calls.
     */
    private View view;

    public KoiOrderSetMealListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {

        setWhiteToolBar(getRes().getString(R.string.koi_order_set_meal_details));

        recycle_set_meal.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new KoiOrderSetMealListAdapter();

        recycle_set_meal.setAdapter(adapter);
    }

    /**
     * Each call replaces the list and sets a new click listener, and that listener captures this
     * bean and dingId.
     */
    public void initData(KoiOrderSetMealDetailsBean bean, long dingId) {

        adapter.replaceData(bean.getOrderPackListDtos());

        // The footer is added only when no footer exists yet and the time string is non-empty, so
        // later calls do not refresh its text.
        if (view == null && !TextUtils.isEmpty(bean.getActivityTimeString())) {

            view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_order_koi_set_meal_botoom, null);

            adapter.addFooterView(view);

            ((TextView)view.findViewById(R.id.tv_limit_time)).setText(bean.getActivityTimeString());
        }

        adapter.setClicklistener(new KoiOrderSetMealListAdapter.onClicklistener() {
            @Override
            public void onClick(KoiOrderSetMealDetailsBean.OrderPackListDtosBean mBean) {

                // Copies order-level values onto the item before launching, because the target
                // screens receive only the item bean.
                mBean.setCustomOrderId(dingId);

                mBean.setActivityTimeString(bean.getActivityTimeString());

                // Types 1 to 6 each open a screen, and any other value makes the tap do nothing.
                // Types 2 and 3 can both open the text screen.
                switch (mBean.getPackListType()) {

                    case 1:

                        KoiOrderSetMealCodeActivity.newInstance(getActivity(), mBean);

                        break;

                    case 2:

                        KoiOrderSetMealTextActivity.newInstance(getActivity(), mBean);

                        break;

                    case 3:

                        // For type 3, an isParticipate of 0 blocks entry and shows an ask dialog;
                        // any other value opens the text screen just as type 2 does.
                        if (bean.getIsParticipate() == 0) {

                            DialogManager.showAskDialog(getActivity(), "套餐项目不可用",
                                    "参与此套餐项目需要在报名时填写身份证号码，是否拨打电话联系商家",
                                    "确定", new DialogInter.OnClickListeners() {
                                        @Override
                                        public void onClick(Dialog dialog, int which) {

                                            // Confirming the ask dialog opens the customer-service
                                            // dialog.
                                            DialogManager.sendCustomerServiceDialog(getActivity(), getRes());
                                        }
                                    });

                        } else {

                            KoiOrderSetMealTextActivity.newInstance(getActivity(), mBean);
                        }


                        break;

                    case 4:

                        KoiSetMealMessageActivity.newInstance(getActivity(), mBean);

                        break;

                    case 5:

                        KoiOrderSetMealGoodsActivity.newInstance(getActivity(), mBean);

                        break;

                    case 6:

                        KoiOrderSetMealDoorServiceActivity.newInstance(getActivity(), mBean);

                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_koi_order_set_meal_list;
    }
}
