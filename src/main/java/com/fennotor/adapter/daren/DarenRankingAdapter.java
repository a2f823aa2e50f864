/*
 * Binds the expert ranking list: rank number, nickname, avatar and a ranking amount.
 * getMoneyString shortens the amount for display.
 */
package com.fennotor.adapter.daren;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.daren.DarenRankingBean;

import java.text.DecimalFormat;

public class DarenRankingAdapter extends BaseQuickAdapter<DarenRankingBean.ExpertRankListBean, BaseViewHolder> {
    public DarenRankingAdapter() {
        super(R.layout.item_daren_ranking_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DarenRankingBean.ExpertRankListBean item) {
        // getRowNum() + "" turns the rank into a String so the CharSequence overload of setText is
        // used rather than the resource-id one.
        helper.setText(R.id.tv_ranking, item.getRowNum() + "").setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_money, getMoneyString(item.getRankMoney()));
        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_head), item.getAvatar());
    }

    /**
     * Formats an amount; values above 10000 are shown in units of 10000 with a "W" suffix.
     */
    public String getMoneyString(String num) {
        // The exponent case is checked first because a value such as "1.2345E4" also contains "."
        // and would otherwise be cut at the dot. That value formats to "12345", and 12345 / 10000
        // in integer division gives "1W". Values of 10000 or less are kept as the original
        // exponent text.
        if (!TextUtils.isEmpty(num) && num.contains("E")) {
            DecimalFormat df = new DecimalFormat("#");
            String numText = df.format(new Double(num)).toString();
            if (Integer.valueOf(numText) > 10000) {
                num = Integer.valueOf(numText) / 10000 + "W";
            }
        } else if (!TextUtils.isEmpty(num) && num.contains(".")) {
            // Decimal text keeps only the integer part. "8000.5" gives "8000", while "23456.78"
            // gives 23456, which becomes 2 after integer division and "2.0W" through Float.
            String[] strings = num.split("\\.");
            if (strings.length == 2) {
                num = strings[0];
                if (Integer.valueOf(num) > 10000) {
                    num = Float.valueOf(Integer.valueOf(num) / 10000) + "W";
                }
            } else {
                // Text with more than one dot, such as "1.2.3", shows "0".
                num = "0";
            }
        } else if (!TextUtils.isEmpty(num) && num.matches("-?\\d+")) {
            // A plain integer is shown as is, or in units of 10000 when above 10000: "23456"
            // gives "2.0W", as "23456.78" does.
            if (Long.valueOf(num) > 10000) {
                num = Float.valueOf(Long.valueOf(num) / 10000) + "W";
            }
        } else {
            // Null, empty and other text without "." or "E" return "0".
            return "0";
        }
        return num;
    }
}
