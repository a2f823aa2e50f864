/*
 * Lists commission-earning products with a cover image, up to three package prices, commission
 * labels, a badge before the title and a countdown to an end time. Each ViewHolder keeps its
 * running CountDownTimer, and convert cancels that timer before starting one for the newly bound
 * item. countDownMap also tracks running timers so that cancelAllTimers can stop them together.
 * isMakeShare switches every row between selection mode and the normal detail and promote mode,
 * and taps are passed to a single clickListener.
 */
package com.fennotor.adapter.my;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vod.common.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.koi.TabLabelBean;
import com.fennotor.bean.my.MakeMoneyKoiBean;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.Image.CenterAlignImageSpan;
import com.fennotor.view.widget.other.CountDownOrderView1;

import java.util.ArrayList;
import java.util.List;

public class MakeMoneyKoiAdapter extends BaseQuickAdapter<MakeMoneyKoiBean, MakeMoneyKoiAdapter.ViewHolder> {

    /**
     * Keyed by the hashCode of each row's countdown view, so a rebound view replaces its own
     * entry. A timer removes itself when it finishes.
     */
    private SparseArray<CountDownTimer> countDownMap;
    /**
     * Used for drawables, label text measurement, toasts and dialogs.
     */
    private Context context;
    /**
     * When true, rows show a tick icon, hide the promote button and report row taps through
     * onSelect. Changing it affects only rows bound afterwards.
     */
    public boolean isMakeShare;

    public MakeMoneyKoiAdapter(Context context) {
        // No layout id is given because onCreateViewHolder inflates the row itself.
        super(null);
        this.context = context;
        countDownMap = new SparseArray<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent means the layout_ attributes on the root of the row layout
        // are not applied. The custom ViewHolder is returned so that each row can carry its own
        // timer.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_make_money_koi_layout, null, false);
        return new ViewHolder(rootView);
    }

    @Override
    protected void convert(ViewHolder helper, MakeMoneyKoiBean item) {
        CountDownOrderView1 tv_count_down_time = helper.getView(R.id.tv_count_down_time);
        //加载图片
        LoaderManager.getLoader().RoundedCornersTransformation(item.getCoverPic(), (ImageView) helper.getView(R.id.iv_share), DisplayUtil.dip2px(10.0F));
        //设置套餐价格
        if (item.getItems() != null && item.getItems().size() > 0) {
            // When there are no packages the inner adapter is removed, so a recycled row does not
            // keep the previous item's prices.
            setRecycleData(helper, item);
        } else {
            ((RecyclerView) helper.getView(R.id.rv_koi_set_meal)).setAdapter(null);
        }
        //设置类型标签
        setTypeLable(item, helper);

        // Badge priority: sold out comes first. A hot item then gets the flash badge when open
        // sale is 1, otherwise the new badge when the new flag is 1, otherwise the plain hot
        // badge. For example, hot=1, openSale=0, new=1 gives iv_koi_flag_hot_new.
        if (item.getIsSoldOut() == 1) { //是否已下架
            setTitleLogo(context.getDrawable(R.mipmap.iv_koi_flag_lower_shelf), item.getTotalName(), helper);
        } else {
            if (item.getIsHotActivity() == 1) { //1、是否是热销(爆款)
                if (item.getIsOpenSale() == 1) {  //是否秒杀
                    setTitleLogo(context.getDrawable(R.mipmap.iv_koi_flag_hot_flash), item.getTotalName(), helper);
                } else {
                    if (item.getIsNewActivity() == 1 && item.getIsOpenSale() == 1) {
                        setTitleLogo(context.getDrawable(R.mipmap.iv_koi_flag_hot_flash), item.getTotalName(), helper);
                    } else {
                        if (item.getIsNewActivity() == 1) {
                            setTitleLogo(context.getDrawable(R.mipmap.iv_koi_flag_hot_new), item.getTotalName(), helper);
                        } else {
                            setTitleLogo(context.getDrawable(R.mipmap.iv_koi_flag_hot), item.getTotalName(), helper);
                        }
                    }
                }

            } else {
                // Items that are neither sold out nor hot show the title with no badge.
                helper.setText(R.id.tv_title, item.getTotalName());
            }
        }

        //设置隐藏
        helper.setGone(R.id.rel_count_down_time, (item.getIsSoldOut() == 1));

        //3、秒杀时间
        // A recycled holder may still run the timer of its previous item. That timer is
        // cancelled so that two timers never write to the same view.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }
        // soldOutTime is treated as epoch seconds. If it is 90 s after now, allTime is 90000 ms
        // and the view updates once per second. If it has already passed, no timer starts.
        if (item.getSoldOutTime() > 0) {
            tv_count_down_time.setType(4);


            // Integer division drops the sub-second part of the current time before the difference
            // is converted back to milliseconds.
            long allTime = (item.getSoldOutTime() - System.currentTimeMillis() / 1000) * 1000;
            if (allTime > 0) {
                // The timer is kept on the holder so that the next bind of this holder can cancel
                // it before starting another.
                helper.countDownTimer = new CountDownTimer(allTime, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        tv_count_down_time.setCountDown(millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        tv_count_down_time.setEndCountDown();
                        countDownMap.remove(tv_count_down_time.hashCode());
                    }
                }.start();
                // The same view always gives the same key, so this replaces the entry of the timer
                // that was cancelled above.
                countDownMap.put(tv_count_down_time.hashCode(), helper.countDownTimer);
            }
        }

        if (isMakeShare) {
            helper.setVisible(R.id.iv_select, true);
            helper.getView(R.id.iv_select).setBackgroundResource(item.isSelect ? R.mipmap.iv_make_money_select : R.mipmap.iv_make_money_select_un);
            helper.setVisible(R.id.tv_extension, false);
            // The listener is read when the tap happens, so one set after binding still receives
            // it.
            helper.getView(R.id.rel_bg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelect(item);
                    }
                }
            });
        } else {
            helper.setVisible(R.id.iv_select, false);
            helper.setVisible(R.id.tv_extension, true);
            //锦鲤动态点击条目回调
            helper.getView(R.id.rel_bg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClickKoiDetails(item);
                    }
                }
            });

            // Only normal mode gives the promote button a click action.
            helper.getView(R.id.tv_extension).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //推广
                    if (listener != null) {
                        listener.onExtension(item);
                    }
                }
            });
        }
    }

    /**
     * The commission-method name is always the first label. A second label with a tip icon and the
     * ratio is added only when royalty is 1, for example a ratio of 5 gives "转化提佣5% ".
     */
    private void setTypeLable(MakeMoneyKoiBean item, BaseViewHolder helper) {
        //添加标签label
        List<TabLabelBean> mLabels = new ArrayList<>();
        TabLabelBean bean = new TabLabelBean();
        bean.setTitle(item.getCommissionMethodName());
        mLabels.add(bean);

        if (item.getRoyalty() == 1) {
            TabLabelBean bean2 = new TabLabelBean();
            bean2.setRightDrawbleVisiable(true);
            bean2.setTitle("转化提佣" + item.getRoyaltyRatio() + "% ");
            mLabels.add(bean2);
        }
        ((LabelsView) helper.getView(R.id.labels)).setLabels(mLabels, new LabelsView.LabelTextProvider<TabLabelBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, TabLabelBean data) {
                if (data.isRightDrawbleVisiable()) {
                    Drawable drawableV = context.getResources().getDrawable(R.mipmap.iv_koi_details_label_tip);
                    drawableV.setBounds(0, 0, drawableV.getMinimumWidth(), drawableV.getMinimumHeight());
                    label.setCompoundDrawables(null, null, drawableV, null);
                }
                //标签文字超过一行时截断
                int num = AppUtils.getLineMaxNumber(data.getTitle(), label.getPaint(), AppUtils.getScreenWidth(context) - DisplayUtil.dip2px(context, 46));
                String itemText = "";
                if (data.getTitle().length() > num) {
                    itemText = data.getTitle().substring(0, num - 2) + "...";
                } else {
                    itemText = data.getTitle();
                }
                return itemText;
            }
        });

        ((LabelsView) helper.getView(R.id.labels)).setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The royalty label shows a centred long toast with the ratio, and any other label
                // opens the dialog for the commission method.
                if (((TabLabelBean) data).isRightDrawbleVisiable()) {
                    Toast toast = Toast.makeText(context, "大课转化课多提佣金" + item.getRoyaltyRatio() + "%", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    DialogManager.showMoneyFlagTipDialog(context, item.getCommissionMethod());
                }
            }
        });
    }

    //设置套餐价格
    private void setRecycleData(BaseViewHolder helper, MakeMoneyKoiBean item) {
        //标签
        helper.setText(R.id.tv_price_flag, item.getIsOpenSale() == 1 ? "秒杀价" : "售价");
        // A new layout manager and inner adapter are created on every bind. Nested scrolling is
        // turned off so the inner list does not scroll on its own inside the row.
        RecyclerView rv = helper.getView(R.id.rv_koi_set_meal);
        //套餐价格列表
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        MakeMoneyKoiSetMealAdapter setMealAdapter = new MakeMoneyKoiSetMealAdapter();
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(setMealAdapter);
        //超过3个套餐时只显示前3个
        if (item.getItems().size() > 3) {
            List<MakeMoneyKoiBean.ItemsBean> datas = new ArrayList<>();
            datas.add(item.getItems().get(0));
            datas.add(item.getItems().get(1));
            datas.add(item.getItems().get(2));
            setMealAdapter.replaceData(datas);
        } else {
            List<MakeMoneyKoiBean.ItemsBean> databean = new ArrayList<>();
            databean.addAll(item.getItems());
            setMealAdapter.replaceData(databean);
        }
    }

    //设置标题标签
    private void setTitleLogo(Drawable drawable, String titleStr, BaseViewHolder helper) {
        // The leading space is the character that the image span covers, from index 0 to 1, so the
        // badge sits before the title text.
        String title = " " + titleStr;
        SpannableString sp = new SpannableString(title + "");
        // The badge is always drawn at 68 by 15 dp, whatever the drawable's own size is.
        drawable.setBounds(0, 0, DensityUtil.dip2px(context, 68), DensityUtil.dip2px(context, 15));
        sp.setSpan(new CenterAlignImageSpan(drawable), 0, 1, 1);
        ((TextView) helper.getView(R.id.tv_title)).setLineSpacing(12, 1);
        ((TextView) helper.getView(R.id.tv_title)).setText(sp);
    }


    /**
     * Carries the timer of the item it is bound to, and the timer is replaced on each bind.
     */
    public class ViewHolder extends BaseViewHolder {
        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
        }
    }

    private clickListener listener;

    public void setListener(clickListener listener) {
        this.listener = listener;
    }

    /**
     * onClickKoiDetails and onExtension are called only in normal mode, and onSelect only in
     * selection mode.
     */
    public interface clickListener {
        //点击锦鲤元素
        void onClickKoiDetails(MakeMoneyKoiBean item);

        void onExtension(MakeMoneyKoiBean item);

        void onSelect(MakeMoneyKoiBean item);
    }

    /**
     * Cancels every timer still tracked but leaves the entries in the map and on the holders. A
     * later bind can still start new timers.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }
}
