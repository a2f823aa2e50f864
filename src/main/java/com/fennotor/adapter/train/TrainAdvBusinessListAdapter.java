/*
 * Binds business list rows: a rounded cover image, name, address, course price text, a rating
 * built from the score, an alliance badge that opens a web page, and an advertising label that
 * only the first row can show. isGoAdLabel decides that label and is read on every bind, so
 * changing it needs a rebind of row 0.
 */
package com.fennotor.adapter.train;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.banner.BusinessListBean;
import com.fennotor.comm.WebUrl;
import com.fennotor.utils.other.DisplayUtil;

public class TrainAdvBusinessListAdapter extends BaseQuickAdapter<BusinessListBean, BaseViewHolder> {

    private Context context;
    public boolean isGoAdLabel;

    public TrainAdvBusinessListAdapter(Context context) {
        super(R.layout.item_train_view);
        this.context = context;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final BusinessListBean item) {
        LoaderManager.getLoader().RoundedCornersTransformation(item.getBusinessPic(),(ImageView) helper.getView(R.id.iv_plan),new ILoader.Options(R.mipmap.ic_load_img_bg,R.mipmap.ic_load_img_bg),DisplayUtil.dip2px(mContext,6f));
        // setGone shows the view when the flag is true, so the label shows on row 0 only when
        // isGoAdLabel is false, and every other row hides it.
        if (helper.getAdapterPosition()==0){
            if (isGoAdLabel){
                helper.setGone(R.id.tv_advertising,false);
            }else {
                helper.setGone(R.id.tv_advertising,true);
            }
        }else {
            helper.setGone(R.id.tv_advertising,false);
        }
        helper.setText(R.id.tv_title, item.getBusinessName())
                .setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_book, item.getCoursesPriceDesc());
        // The alliance badge is visible only for businessUnion 1; its tap opens the web page keyed
        // by the given name.
        helper.setGone(R.id.iv_alliance,item.getBusinessUnion() == 1);
        helper.getView(R.id.iv_alliance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebUrl.switchToWeb(mContext,"CertificatioIicon");
            }
        });
        // The score runs on twice the star scale: 9 gives 4.5 stars and the text "4.5". The score is
        // a float, so the half is kept.
        helper.setRating(R.id.patingbar,item.getScore()/2);
        helper.setText(R.id.tv_fraction,String.valueOf((double)item.getScore()/2));
    }
}
