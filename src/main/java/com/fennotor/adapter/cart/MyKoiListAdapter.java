/*
 * Binds each KoiListBean into a layout_my_koi_list_item row: a rounded image, a title that shows
 * an inline flag image for sales-order items, a struck-through old price, a highlighted current
 * price, optional commission text, one badge and a status overlay. Tapping the row opens the
 * details screen, and tapping the edit view opens the source-material screen for the same
 * activity.
 */
package com.fennotor.adapter.cart;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.ui.activity.koi.KoiSourceMaterialActivity;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.Image.CenterAlignImageSpan;

public class MyKoiListAdapter extends BaseQuickAdapter<KoiListBean,BaseViewHolder> {

    public MyKoiListAdapter() {
        super(R.layout.layout_my_koi_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final KoiListBean item) {
        ImageView img= (ImageView) helper.getView(R.id.iv_pic);
        // Both Options arguments use the same background drawable, and the corner radius is 5dp
        // converted to pixels.
        LoaderManager.getLoader().RoundedCornersTransformation(item.getUrl(),img,
                new ILoader.Options(R.mipmap.ic_load_img_bg,R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(5.0F));
        // Sales-order items have their title built by setTitleLogo so the flag drawable sits
        // inside the text.
        if (item.getIsSalesOrder()==1){
            Drawable drawableTop=mContext.getResources().getDrawable(R.mipmap.iv_sprint_order_list_item_flag);
            setTitleLogo(drawableTop,item.getActivityName(), (TextView) helper.getView(R.id.tv_title));
        }else {
            helper.setText(R.id.tv_title,item.getActivityName());
        }
        helper.setText(R.id.tv_price_orgin,item.getOldPrice());
        TextView tv_price_orgin= (TextView) helper.getView(R.id.tv_price_orgin);
        tv_price_orgin.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_price,AppUtils.fillColor(mContext, "¥" + item.getPrice(), item.getPrice(), R.color.color_FB3C4C, 18, 0));
        // setGone(id, visible) shows the commission line only when its text is non-empty.
        helper.setGone(R.id.tv_commissionInfo,!TextUtils.isEmpty(item.getCommissionInfo()));
        helper.setText(R.id.tv_commissionInfo,item.getCommissionInfo());
        // The badge shows if any of the three flags equals 1, and the chain gives open sale
        // priority, then new, then hot; e.g. an item that is both new and hot gets the new badge.
        helper.setGone(R.id.iv_type,item.getIsOpenSale()==1 || item.getIsNewActivity()==1 || item.getIsHotActivity() ==1);
        if (item.getIsOpenSale()==1){
            helper.getView(R.id.iv_type).setBackgroundResource(R.mipmap.iv_zxke_limit_flash);
        }else  if (item.getIsNewActivity()==1){
            helper.getView(R.id.iv_type).setBackgroundResource(R.mipmap.iv_zxke_hot_new);
        }else  if (item.getIsHotActivity()==1){
            helper.getView(R.id.iv_type).setBackgroundResource(R.mipmap.iv_zxke_hot_recommend);
        }
        // Values 1 and 2 share one overlay image and 3 uses another, while 0, 4, 5 and any other
        // value hide it; every case sets visibility so a recycled row drops the previous item's
        // overlay.
        switch (item.getIsEnd()) {
            case 0:
                helper.setGone(R.id.rel_tip,false);
                break;
            case 1://已下架
            case 2://已下架
                helper.getView(R.id.iv_tip).setBackgroundResource(R.mipmap.iv_shopping_cart_item_yxj);
                helper.setGone(R.id.rel_tip,true);
                break;
            case 3://已抢光
                helper.getView(R.id.iv_tip).setBackgroundResource(R.mipmap.iv_shopping_cart_item_ysq);
                helper.setGone(R.id.rel_tip,true);
                break;
            case 4:
                helper.setGone(R.id.rel_tip,false);
                break;
            case 5:
                helper.setGone(R.id.rel_tip,false);
                break;
            default:
                helper.setGone(R.id.rel_tip,false);
                break;
        }
        // Listeners are attached again on each bind so that the captured item matches the row's
        // current data.
        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The details screen is started from the current foreground activity, not from
                // mContext.
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(),item.getActivityId(),"XZB","");
            }
        });
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KoiSourceMaterialActivity.newInstance(mContext,item.getActivityId(),item.getActivityName());
            }
        });
    }

    /**
     * 添加商品或活动标签
     *
     * @param drawableTop
     * @param title
     * @param tv_title
     */
    private void setTitleLogo(Drawable drawableTop, String title, TextView tv_title) {
        // The span runs from index 0 to space.length() - 1 = 1, so only the first space is drawn
        // as the flag and the second stays as a gap before the title.
        String space = "  ";
        //两个字符替换显示LOGO
        SpannableString spannableString = new SpannableString(
                space + title);
        drawableTop.setBounds(0, 0, drawableTop.getIntrinsicWidth(), drawableTop.getIntrinsicHeight());
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawableTop);
        spannableString.setSpan(span, 0, space.length() - 1,
                1);
        tv_title.setLineSpacing(12,1);
        tv_title.setText(spannableString);

    }
}
