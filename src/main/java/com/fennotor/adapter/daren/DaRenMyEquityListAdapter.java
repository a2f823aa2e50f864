/*
 * Binds the equity rows of the user's details screen. The item's type string picks how title,
 * content and the "more" text are filled. userLevel decides whether the row looks active: above 1
 * it gets normal colours and the more link and arrow, while at 1 or below every text is drawn in
 * the grey colour_DDDDDDDD.
 */
package com.fennotor.adapter.daren;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.daren.DarenDetailsBean;
import com.fennotor.utils.other.AppUtils;

public class DaRenMyEquityListAdapter extends BaseQuickAdapter<DarenDetailsBean.MyEquityListBean, BaseViewHolder> {
    public DaRenMyEquityListAdapter() {
        super(R.layout.item_daren_details_my_equity_layout);
    }

    public int userLevel;

    @Override
    protected void convert(BaseViewHolder helper, DarenDetailsBean.MyEquityListBean item) {
        int type;
        // Maps the type string to a small code for the second switch. Any string other than the
        // four listed gives -1.
        switch (item.getType()) {
            case "COUPON":
                type = 0;
                break;
            case "GIFT":
                type = 1;
                break;
            case "DISCOUNT":
                type = 2;
                break;
            case "COMMISSION":
                type = 3;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            case 0:
                // COUPON title example: money 50, title "满减券" and count 3 give "¥50  满减券共3张".
                // AppUtils.fillColor receives "¥50" as the part to colour, with color_ff0000 when
                // userLevel is above 1 and grey otherwise.
                helper.setText(R.id.tv_title, AppUtils.fillColor(mContext, "¥" + item.getMoney() + "  " + item.getTitle() + "共" + item.getCount() + "张", "¥" + item.getMoney(),userLevel>1?R.color.color_ff0000:R.color.color_DDDDDDDD))
                        .setText(R.id.tv_content, item.getContent()).setText(R.id.tv_more, "查看");
                helper.setVisible(R.id.tv_more, userLevel >1);
                helper.setVisible(R.id.iv_arrow, userLevel >1?true:false);
                break;
            case 1:
                // GIFT shows the address, or "暂无地址" when it is empty or null, and labels the more
                // link "添加地址".
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_content, TextUtils.isEmpty(item.getAddress())?"暂无地址":item.getAddress());
                helper.setText(R.id.tv_more, "添加地址");
                helper.setVisible(R.id.tv_more, userLevel >1);
                helper.setVisible(R.id.iv_arrow, userLevel >1?true:false);
                break;
            case 2:
                helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_content, item.getContent());
                helper.setVisible(R.id.tv_more, userLevel >1);
                helper.setVisible(R.id.iv_arrow, userLevel >1?true:false);
                break;
            case 3:
                helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_content, item.getContent());
                // COMMISSION always hides the arrow and leaves tv_more's visibility as the
                // previous bind set it.
                helper.setVisible(R.id.iv_arrow, false);
                break;
            // An unknown type sets no text, so a recycled row keeps the texts of its earlier item
            // and only the colours below change.
            default:
                break;
        }
        ((TextView)helper.getView(R.id.tv_title)).setTextColor(userLevel >1?mContext.getResources().getColor(R.color.color_333333):mContext.getResources().getColor(R.color.color_DDDDDDDD));
        ((TextView)helper.getView(R.id.tv_content)).setTextColor(userLevel >1?mContext.getResources().getColor(R.color.color_999999):mContext.getResources().getColor(R.color.color_DDDDDDDD));
        ((TextView)helper.getView(R.id.tv_more)).setTextColor(userLevel >1?mContext.getResources().getColor(R.color.color_999999):mContext.getResources().getColor(R.color.color_DDDDDDDD));
    }
}
