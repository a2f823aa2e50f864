/*
 * Shows one withdrawal record's progress: the amount and status text at the top, then up to three
 * step rows filled from the record's step list. setDate walks that list by index and maps indexes
 * 0, 1 and 2 onto fixed row, text, dot and connector views in the layout; entries past the third
 * match no case and are skipped. setImgIcon colours each step's dot by its type and also resets
 * the shared header background, so the last step handled decides that background.
 */
package com.fennotor.ui.view;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.accout.MoneyListBean;

public class WithdrawProgressDelegate extends TitleDelegate {

    @Nullable
    @Override
    public Toolbar getToolbar()  {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_progress;
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.withdrawal_schedule));
    }


    public void setDate(MoneyListBean.CarentDistrbutorExtractLogListBean carentDistrbutorExtractLogListBean){
        // A null record leaves every view as the layout inflated it.
        if(carentDistrbutorExtractLogListBean != null){
            setText(R.id.tv_price,carentDistrbutorExtractLogListBean.getMoney());
            setText(R.id.tv_status,carentDistrbutorExtractLogListBean.getTypeName());

            // A null or empty step list skips all step rows; the getter is called again on each
            // pass instead of being stored.
            if(carentDistrbutorExtractLogListBean.getDistributorExtractLogTypeList() != null&&carentDistrbutorExtractLogListBean.getDistributorExtractLogTypeList().size() >0){
                for(int i= 0;i<carentDistrbutorExtractLogListBean.getDistributorExtractLogTypeList().size();i++){
                MoneyListBean.CarentDistrbutorExtractLogListBean.DistributorExtractLogTypeListBean bean =carentDistrbutorExtractLogListBean.getDistributorExtractLogTypeList().get(i);
                    // Only the first step has no connector; the second and third also turn on the
                    // connector line in front of them and their dot views.
                    switch (i){
                        case 0:
                            setGone(R.id.rt_01,true);
                            setText(R.id.progress_name,bean.getTypeName());
                            setText(R.id.time1,bean.getProcessTime());
                            setImgIcon(((ImageView) get(R.id.iv_01)),bean.getType());
                            break;
                        case 1:
                            setGone(R.id.rt_02,true);
                            setText(R.id.progress_name1,bean.getTypeName());
                            setText(R.id.time2,bean.getProcessTime());
                            setGone(R.id.iv_02,true);
                            setGone(R.id.v_01,true);
                            setImgIcon(((ImageView) get(R.id.iv_02)),bean.getType());
                            break;
                        case 2:
                            setGone(R.id.rt_03,true);
                            setText(R.id.progress_name2,bean.getTypeName());
                            setGone(R.id.iv_03,true);
                            setGone(R.id.v_02,true);
                            // Only the third step's connector changes colour: type 3 gets
                            // color_F0F0F0, any other type gets color_FF5435.
                            if(bean.getType() ==3) {
                                get(R.id.v_02).setBackgroundColor(getRes().getColor(R.color.color_F0F0F0));
                            }else{
                                get(R.id.v_02).setBackgroundColor(getRes().getColor(R.color.color_FF5435));
                            }
                            setImgIcon(((ImageView) get(R.id.iv_03)),bean.getType());
                            break;
                    }

                }
            }
        }
    }

    /**
     * Types 1 and 2 get the color_FF5435 circle; any other value, including 3, gets the
     * color_F0F0F0 circle.
     */
    public void setImgIcon(ImageView imageView , int type){
        if(type == 1||type == 2){
            imageView.setBackground(getRes().getDrawable( R.drawable.bg_circle_ff5435));
        }else{
            imageView.setBackground(getRes().getDrawable( R.drawable.bg_circle_f0f0f0));
        }

        get(R.id.rel_bg).setBackground(type == 3?getRes().getDrawable( R.mipmap.iv_cash_account_progress_bg_fails):
                getRes().getDrawable( R.mipmap.iv_cash_account_progress_bg));
    }
}
