package com.fennotor.adapter.koi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.koi.KoiEnrollSetMealBean;

public class KoiEnrollSetMealAdapter extends BaseQuickAdapter<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean, BaseViewHolder> {

    /**
     * This mode is read on every bind. Mode 0 draws the selection look, and mode 2 draws the
     * appointment state. Any other value sets only the two texts, which are prefixed with a space.
     */
    public int type;

    public KoiEnrollSetMealAdapter() {
        super(R.layout.layout_koi_enroll_set_meal_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean item) {
        holder
                .setText(R.id.tv_title," "+item.getPackListName())
                .setText(R.id.tv_title_sub, " "+item.getIntroductionBrand());

        switch(type){
            case 0:
                //报名套餐
                holder.getView(R.id.rel_bg).setBackground(item.isSelect?mContext.getResources().getDrawable(R.drawable.bg_activity_state_01):mContext.getResources().getDrawable(R.drawable.bg_white_radius_10));
                holder.setGone(R.id.iv_select,item.isSelect);
                break;


            // Mode 2 keeps tv_title visible and then branches on the item's appointment type.
            case 2:
                //活动状态
                holder.setGone(R.id.tv_title,true);

                // Type 1 shows the plan label and arrow, and shows time and location only once
                // isPlan is true. Type 2 hides all four views. Other types change none of them.
                switch(item.getAppointmentType()){
                    case 1:
                        holder.setGone(R.id.tv_plan,true);
                        holder.setGone(R.id.iv_arrow,true);
                        //设置时间

                        if(item.isPlan){
                            // Time and location are written with a leading space and shown only
                            // when a plan has been picked.
                            holder.setText(R.id.tv_time, " "+ item.planTime)
                                    .setText(R.id.tv_business, " "+item.planLocation);

                            holder.setGone(R.id.tv_time,true);
                            holder.setGone(R.id.tv_business,true);

                        }else{
                            holder.setGone(R.id.tv_time,false);
                            holder.setGone(R.id.tv_business,false);
                        }

                        break;
                    case 2:
                        holder.setGone(R.id.tv_plan,false);
                        holder.setGone(R.id.iv_arrow,false);
                        holder.setGone(R.id.tv_time,false);
                        holder.setGone(R.id.tv_business,false);
                        break;
                }

                break;
        }
    }
}
