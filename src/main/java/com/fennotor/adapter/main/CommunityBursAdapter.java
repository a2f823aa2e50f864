/*
 * Binds TestBean items into rows that show each bean's value as text and get margins that
 * alternate by position, so every second row also has a right margin. Margins are given in dp,
 * turned into pixels by dip2px, and set on a fresh LinearLayout.LayoutParams that becomes the row
 * root's layout parameters.
 */
package com.fennotor.adapter.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.other.TestBean;
import com.fennotor.utils.other.DisplayUtil;
import com.vise.log.ViseLog;

public class CommunityBursAdapter extends BaseQuickAdapter<TestBean, CommunityBursAdapter.CommunityBursViewHolder> {

    public CommunityBursAdapter() {
        super(R.layout.item_community_burs_view);
    }

    @Override
    protected void convert(CommunityBursViewHolder helper,TestBean bean) {
        Context context = helper.itemView.getContext();
        helper.setText(R.id.tv_introduceName, bean.getValue());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViseLog.e(helper.getAdapterPosition());  //下标从0开始
        // Adapter positions start at 0, so position 1 gives (1+1)%2 == 0 and takes the 15dp right
        // margin, while positions 0 and 2 get none; every row gets 15dp left and top margins and
        // no bottom margin.
        if ((helper.getAdapterPosition() + 1) % 2 == 0) {
            setLayoutParams(layoutParams, context, 15, 15, 15, 0);   //偶数加上15dp的右间距
        } else {
            setLayoutParams(layoutParams, context, 15, 15, 0, 0);
        }
        // New parameters replace the row's old ones on every bind, so a recycled row never keeps
        // the margins of its previous position.
        helper.itemView.setLayoutParams(layoutParams);

    }


    /**
     * 设置RecyclerView中 的Item间的间隔
     * @param layoutParams
     * @param context
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setLayoutParams(LinearLayout.LayoutParams layoutParams, Context context, int left, int top, int right, int bottom) {
        layoutParams.setMargins(dip2px(context, left), dip2px(context, top), dip2px(context, right), dip2px(context, bottom));
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     *
     * @param context
     * @return
     */
    public int dip2px(Context context, int pxValue) {
        // Zero returns 0 without the conversion call; any other value, such as 15 for a 15dp
        // margin, goes to DisplayUtil.dip2px with the context.
        if (pxValue == 0) {
            return 0;
        }
        return DisplayUtil.dip2px(context, pxValue);
    }


    public class CommunityBursViewHolder extends BaseViewHolder {
        ImageView mDisplayImg,Mbuddha;

        public CommunityBursViewHolder(View itemView) {
            super(itemView);
            mDisplayImg = (ImageView) itemView.findViewById(R.id.iv_displayImg);
            Mbuddha = (ImageView) itemView.findViewById(R.id.iv_buddha);
        }
    }

}
