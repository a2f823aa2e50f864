/*
 * Lists the subject entries of one profit category, showing each entry's title, amount and
 * description, and routes taps by subject type. The tip area opens a rule dialog with the
 * subject's title and tips. The description area dispatches on getSubjectType to an order list, an
 * account entry screen, the pension screen or a toast. The month field is set by the owning list
 * adapter and is only read inside these click handlers.
 */
package com.fennotor.adapter.profit;

import android.text.TextUtils;
import android.view.View;

import com.aliyun.vod.common.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.profit.MyProfitListBean;
import com.fennotor.ui.activity.daren.AccountEntryDetailsActivity;
import com.fennotor.ui.activity.darennew.DarenOrderListActivity;
import com.fennotor.ui.activity.profit.OldAgePensionActivity;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.AppManager;

public class MyProfitListDetailsAdapter extends BaseQuickAdapter<MyProfitListBean.MonthSubjectListBean, BaseViewHolder> {
    /**
     * Expected as a six-digit year-month string such as 202403; it is checked before being used
     * for account entry details.
     */
    public String month;

    public MyProfitListDetailsAdapter() {
        super(R.layout.item_my_profit_item_lv_item_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyProfitListBean.MonthSubjectListBean item) {
        helper.setText(R.id.tv_title, item.getSubjectTitle());
        helper.setText(R.id.tv_money, item.getSubjectAmount());
        helper.setText(R.id.tv_type, item.getSubjectDesc());
        helper.getView(R.id.lay_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogManager.showSprintOrderListRuleDialog(mContext, item.getSubjectTitle(), item.getSubjectTips());
            }
        });
        helper.getView(R.id.tv_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty or null types return early, since a switch on a null String would throw.
                if (TextUtils.isEmpty(item.getSubjectType())) return;
                switch (item.getSubjectType()) {
                    case "PARTNER_REDUCTION":
                        DarenOrderListActivity.newInstance(AppManager.getInstance().currentActivity(), month);
                        break;
                    case "EXPERT":
                    case "PLATFORM":
                    case "ORDER":
                    case "ORDER_SHOW":
                    case "LOCK":
                    case "GOLD_MANAGE":
                        // Only a six-character month and non-empty sub-subjects open details;
                        // month 202403 with sub-subjects "A,B" passes [A, B] and "2024-03", and
                        // any other input makes the tap do nothing.
                        if (!TextUtils.isEmpty(month) && month.length() == 6 && !TextUtils.isEmpty(item.getSubSubjects())) {
                            AccountEntryDetailsActivity.newInstance(mContext, item.getSubSubjects().split(","), month.substring(0, 4) + "-" + month.substring(4, 6));
                        }
                        break;
                    case "BONUS":
                        OldAgePensionActivity.newInstance(mContext);
                        break;
                    case "PLATINUM_TEAM":
                        try {
                            // Sub-subjects is parsed as a number here: 1 shows nothing, any other
                            // number shows a toast, and non-numeric text throws
                            // NumberFormatException, which is caught and only logged.
                            if (!TextUtils.isEmpty(item.getSubSubjects()) && Integer.valueOf(item.getSubSubjects()) != 1) {
                                ToastUtil.showToast(mContext, "铂金队长身份才可以查看");
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }
}
