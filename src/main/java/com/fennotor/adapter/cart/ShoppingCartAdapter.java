/*
 * Binds shopping-cart rows of KoiListBean with the same image, title, price, badge and status
 * logic as the list adapter, and adds a selection marker and a swipe-to-reveal delete button.
 * Selection is single-choice: koiListBean holds the last selected item, so a tap on another row
 * clears the old flag, flips the tapped one, reports it through onItmeListener.onSelect and
 * redraws every row. curHolder holds the holder whose swipe row was opened last, so that opening
 * another row closes it. Selection and delete taps reach the caller only after setListener.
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
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.Image.CenterAlignImageSpan;

public class ShoppingCartAdapter extends BaseQuickAdapter<KoiListBean,BaseViewHolder> {
    /**
     * Null until setListener is called; while it is null, delete taps do nothing and selection
     * taps do not flip any flag.
     */
    private onItmeListener listener;
    /**
     * The item last recorded as selected, set by binding a selected item, by a tap, or by
     * setKoiListBean; a tap on another row clears its flag.
     */
    private KoiListBean koiListBean;


    public ShoppingCartAdapter() {
        super(R.layout.layout_shopping_cart_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final KoiListBean item) {
        // The marker follows isCartSelect, so the notifyDataSetChanged after a tap redraws the
        // marker on every row.
        helper.getView(R.id.iv_select).setBackgroundResource(item.isCartSelect?R.mipmap.iv_shopping_cart_item_select_red:R.mipmap.iv_shopping_cart_item_select_gray);
        ImageView img= (ImageView) helper.getView(R.id.iv_pic);
        LoaderManager.getLoader().RoundedCornersTransformation(item.getUrl(),img,
                new ILoader.Options(R.mipmap.ic_load_img_bg,R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(5.0F));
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
        helper.setGone(R.id.tv_commissionInfo,!TextUtils.isEmpty(item.getCommissionInfo()));
        helper.setText(R.id.tv_commissionInfo,item.getCommissionInfo());
        helper.setGone(R.id.iv_type,item.getIsOpenSale()==1 || item.getIsNewActivity()==1 || item.getIsHotActivity() ==1);
        if (item.getIsOpenSale()==1){
            helper.getView(R.id.iv_type).setBackgroundResource(R.mipmap.iv_zxke_limit_flash);
        }else  if (item.getIsNewActivity()==1){
            helper.getView(R.id.iv_type).setBackgroundResource(R.mipmap.iv_zxke_hot_new);
        }else  if (item.getIsHotActivity()==1){
            helper.getView(R.id.iv_type).setBackgroundResource(R.mipmap.iv_zxke_hot_recommend);
        }
        // Same status mapping as the list adapter: 1 and 2 share one overlay, 3 uses another, and
        // every other value hides it.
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
        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(),item.getActivityId(),"XZB","");
            }
        });
        // Keeps at most one row open: onOpened closes curHolder's layout when it is a different
        // holder, then records this holder.
        SwipeRevealLayout main = (SwipeRevealLayout) helper.getView(R.id.rel_main);
        main.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener() {
            @Override
            public void onClosed(SwipeRevealLayout view) {
                super.onClosed(view);
            }

            @Override
            public void onOpened(SwipeRevealLayout view) {
                super.onOpened(view);
                if (curHolder!=null && curHolder!=helper){
                    SwipeRevealLayout main = (SwipeRevealLayout) curHolder.getView(R.id.rel_main);
                    main.close(true);
                }
                curHolder = helper;
            }

            @Override
            public void onSlide(SwipeRevealLayout view, float slideOffset) {
                super.onSlide(view, slideOffset);
            }
        });
        // Closed on every bind so that a recycled holder does not show the delete button revealed
        // for its previous item.
        main.close(true);
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    // Deleting is left to the listener; the adapter does not remove the item from
                    // its data.
                    listener.onDelete(item);
                }
            }
        });
        // Binding a selected item records it, so the first tap on another row can clear it.
        if (item.isCartSelect){
            koiListBean=item;
        }
        helper.getView(R.id.lay_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    // Trace: A is selected and B is tapped; A's flag is cleared, B flips to true,
                    // onSelect(B) fires and all rows rebind. Tapping B again skips the clear
                    // because the ids match, and B flips back to false.
                    if (koiListBean!=null && koiListBean.getActivityId()!=item.getActivityId()){
                        koiListBean.isCartSelect=false;
                    }
                    item.isCartSelect^=true;
                    listener.onSelect(item);
                    notifyDataSetChanged();
                }
                // Recorded even without a listener, although the flag flips only when a listener
                // is set.
                koiListBean=item;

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
    /**
     * The holder of the most recently opened swipe row, or null until a row opens.
     */
    private BaseViewHolder curHolder;
    public void setListener(onItmeListener listener) {
        this.listener = listener;
    }

    /**
     * onSelect receives the item after its isCartSelect has been flipped.
     */
    public interface onItmeListener{
        void onSelect(KoiListBean bean);
        void onDelete(KoiListBean bean);
    }

    public void setKoiListBean(KoiListBean koiListBean) {
        this.koiListBean = koiListBean;
    }
}
