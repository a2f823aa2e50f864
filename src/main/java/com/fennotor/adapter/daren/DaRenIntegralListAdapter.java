/*
 * Binds a mixed list of integral records in which each item is either a date header or a detail
 * row. The item's isShowDate flag picks which of the two layout parts is visible. Detail rows load
 * the avatar over the network, fill in title, time and details, and attach an expert-level badge
 * to the right of the name.
 */
package com.fennotor.adapter.daren;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.daren.DarenIntegralBean;

public class DaRenIntegralListAdapter extends BaseQuickAdapter<DarenIntegralBean, BaseViewHolder> {
    public DaRenIntegralListAdapter() {
        super(R.layout.item_daren_integral_list_layout);
    }
    private int[] drawableLevel = {
            R.mipmap.iv_daren_grade_00,
            R.mipmap.iv_daren_grade_01,
            R.mipmap.iv_daren_grade_02,
            R.mipmap.iv_daren_grade_03,
            R.mipmap.iv_daren_grade_04,
            R.mipmap.iv_daren_grade_05,
    };
    @Override
    protected void convert(BaseViewHolder helper, final DarenIntegralBean item) {
        // BRVAH's setGone shows the view when the flag is true and hides it as GONE otherwise, so
        // a header row shows only tv_date and a detail row shows only rel_details.
        if (item.isShowDate){
            helper.setGone(R.id.tv_date,true);
            helper.setGone(R.id.rel_details,false);
            helper.setText(R.id.tv_date,item.getMonthAndDay());
        }else {
            helper.setGone(R.id.tv_date,false);
            helper.setGone(R.id.rel_details,true);
            LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_head),item.getAvatar());
            helper.setText(R.id.tv_name,item.getTitle()+" ").setText(R.id.tv_time,item.getTime());
            helper.setText(R.id.tv_content,item.getDetails());
            // Only levels 0 to 5 index into drawableLevel. Any other level clears the badge,
            // because a recycled row may still carry one from an earlier item.
            if (item.getExpertLevel()<=5&&item.getExpertLevel()>=0){
                Drawable drawable = mContext.getResources().getDrawable(drawableLevel[item.getExpertLevel()]);
                // setCompoundDrawables draws the drawable at its current bounds, so they must be
                // set first. Without this step the badge would have zero size and not show.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                ((TextView)helper.getView(R.id.tv_name)).setCompoundDrawables(null,null,drawable,null);
            }else {
                ((TextView)helper.getView(R.id.tv_name)).setCompoundDrawables(null,null,null,null);
            }

        }

    }
}
