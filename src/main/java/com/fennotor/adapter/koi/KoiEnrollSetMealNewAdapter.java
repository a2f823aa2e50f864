/*
 * Binds package rows for enrollment, where the appointment type decides which plan views appear.
 * Type 1 shows location and time. Type 3 shows location only. Type 2 hides the plan area entirely.
 * For types 1 and 3, rows without a plan get placeholder text in grey, and once isSubmit is set
 * they also get an outlined background that marks them as still missing a choice.
 */
package com.fennotor.adapter.koi;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.koi.KoiEnrollSetMealBean;

public class KoiEnrollSetMealNewAdapter extends BaseQuickAdapter<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean, BaseViewHolder> {

    /**
     * The caller sets this before refreshing the list. It only affects unplanned rows of types 1
     * and 3.
     */
    public boolean isSubmit;

    public KoiEnrollSetMealNewAdapter() {
        super(R.layout.layout_koi_enroll_set_meal_item_new);
    }

    @Override
    protected void convert(BaseViewHolder holder, KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean item) {
        holder
                .setText(R.id.tv_title,item.getPackListName());


        // Appointment types other than 1, 2 and 3 leave the visibility from the row's previous
        // bind unchanged.
        switch(item.getAppointmentType()){
            case 1:
                holder.setGone(R.id.tv_plan,true);
                holder.setGone(R.id.iv_arrow,true);
                //设置时间

                holder.setGone(R.id.rel_business,true);
                holder.setGone(R.id.rel_time,true);
                holder.setGone(R.id.view_divide_line,true);

                // A picked plan shows its location and time in the darker grey and resets the
                // background to plain white.
                if(item.isPlan){
                    holder.setText(R.id.tv_business, item.planLocation)
                            .setText(R.id.tv_time,item.planTime);

                    ((TextView)holder.getView(R.id.tv_business)).setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    ((TextView)holder.getView(R.id.tv_time)).setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    holder.getView(R.id.rel_bg).setBackgroundColor(mContext.getResources().getColor(R.color.white));

                }else{
                    // Without a plan, both fields show the placeholder text in the lighter grey.
                    holder.setText(R.id.tv_business,"未选择")
                            .setText(R.id.tv_time,"未选择");

                    ((TextView)holder.getView(R.id.tv_business)).setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    ((TextView)holder.getView(R.id.tv_time)).setTextColor(mContext.getResources().getColor(R.color.color_999999));

                    // Before submit, the background is not touched here, so it stays whatever the
                    // view last had.
                    if(isSubmit) {
                        holder.getView(R.id.rel_bg).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_fb6155_line_1));
                    }

                }

                break;
            // Type 2 hides the plan label, arrow, location row, time row and divider.
            case 2:
                holder.setGone(R.id.tv_plan,false);
                holder.setGone(R.id.iv_arrow,false);
                holder.setGone(R.id.rel_business,false);
                holder.setGone(R.id.rel_time,false);
                holder.setGone(R.id.view_divide_line,false);

                break;
            case 3:
                holder.setGone(R.id.tv_plan,true);
                holder.setGone(R.id.iv_arrow,true);
                holder.setGone(R.id.rel_business,true);
                // Type 3 shows location but hides the time row, so only tv_business gets text
                // below.
                holder.setGone(R.id.rel_time,false);
                holder.setGone(R.id.view_divide_line,true);

                // The same rule as type 1 applies, limited to location: a plan gives darker text
                // on white, and no plan gives the placeholder plus the outline once submitted.
                if(item.isPlan){
                    holder.setText(R.id.tv_business, item.planLocation);

                    ((TextView)holder.getView(R.id.tv_business)).setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    holder.getView(R.id.rel_bg).setBackgroundColor(mContext.getResources().getColor(R.color.white));

                }else{
                    holder.setText(R.id.tv_business,"未选择");

                    ((TextView)holder.getView(R.id.tv_business)).setTextColor(mContext.getResources().getColor(R.color.color_999999));

                    if(isSubmit) {
                        holder.getView(R.id.rel_bg).setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_fb6155_line_1));
                    }
                }
                break;
        }
    }
}
