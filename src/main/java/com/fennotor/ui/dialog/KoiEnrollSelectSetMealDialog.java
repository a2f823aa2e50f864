/*
 * Bottom-sheet dialog for choosing one package from a list and confirming it, with an optional
 * quantity. The constructor builds the whole view: the label row lists the packages, and each
 * label selection stores the package in koiEnrollSetMealBean and calls updetailsData to refresh
 * price, introduction, validity, commission and business list. When the detail's activity source
 * type is 1, that list area is hidden and a plus/minus stepper bounded by the package's max select
 * count is shown instead. The confirm button blocks already-bought items, then passes the chosen
 * package to the listener with selectPackageCount filled in and closes.
 */
package com.fennotor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.fennotor.R;
import com.fennotor.adapter.activity.KoiSetMealDialogListAdapter;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.koi.KoiDetailsBean;
import com.fennotor.bean.koi.KoiEnrollSetMealBean;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.ToastUtils;

import java.util.List;

public class KoiEnrollSelectSetMealDialog extends BaseDialog{

    /**
     * 套餐选择项
     */
    private LabelsView         labels_type;
    /**
     * Package currently chosen; it starts as the list element at the constructor's position,
     * changes with every label event, and is read by updetailsData, setButtonOkStatus and the
     * confirm handler.
     */
    private KoiEnrollSetMealBean koiEnrollSetMealBean;
    /**
     * Receives the chosen package on confirm; if it was never set through setListener, confirm
     * just closes the dialog.
     */
    private onItemClickListener  listener;

    private KoiDetailsBean       koiDetailsBean;
    private Button       btn_select_ok;
    private RecyclerView recyclerView;

    private KoiSetMealDialogListAdapter adapter;


    /**
     * Quantity shown in the stepper; starts at 1, is reset to 1 each time a source-type-1 package
     * is shown, and is copied into selectPackageCount on confirm.
     */
    private int selectCount = 1;
    /**
     * Upper bound for the stepper, taken from getMaxSelectCount; it stays 0 until a positive value
     * is parsed.
     */
    private int maxCount;

    /**
     * list must be non-empty and position a valid index into it, because initData calls
     * list.get(position).
     */
    public KoiEnrollSelectSetMealDialog(Context context, int themeResId, List<KoiEnrollSetMealBean>list,int position,KoiDetailsBean koiDetailsBean) {
        super(context);
        initData(list,position,koiDetailsBean);
    }

    public KoiEnrollSelectSetMealDialog(Context context,List<KoiEnrollSetMealBean>list,int position,KoiDetailsBean koiDetailsBean) {
        this(context, R.style.MyDialog,list,position,koiDetailsBean);
    }

    private void initData( List<KoiEnrollSetMealBean>lisSetMeal,int position, KoiDetailsBean koiDetailsBean) {
        this.koiDetailsBean = koiDetailsBean;
        View conentView   = LayoutInflater.from(getContext()).inflate(R.layout.layout_enroll_select_set_meal_dialog, null);
        setContentViews(conentView);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        // Full screen width, 535dp tall, anchored to the bottom of the screen.
        setDialogSize(AppUtils.getScreenWidth(getContext()), DisplayUtil.dip2px(535f), Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        btn_select_ok = conentView.findViewById(R.id.btn_select_ok);

        labels_type = findViewById(R.id.labels_type);
        // Clears the flag on every bean so that only the one at position is marked; these are the
        // caller's own list objects, so the caller sees the flags change too.
        for(KoiEnrollSetMealBean item:lisSetMeal)
        {
            item.isSelectMain = false;
        }
        koiEnrollSetMealBean = lisSetMeal.get(position);
        koiEnrollSetMealBean.isSelectMain = true;
        // Runs before the labels are built, so the first package's details are already filled when
        // the dialog opens.
        updetailsData();


        labels_type.setLabels(lisSetMeal, new LabelsView.LabelTextProvider<KoiEnrollSetMealBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, KoiEnrollSetMealBean bean) {
                label.setTextColor(bean.isSelectMain ? getContext().getResources().getColor(R.color.color_FFFFFF) : getContext().getResources().getColor(R.color.color_666666));
                label.setBackground(bean.isSelectMain ? getContext().getResources().getDrawable(R.drawable.bg_ff3636_15) : getContext().getResources().getDrawable(R.drawable.bg_666666_line_1));
                // Names longer than the count returned for the screen width less 30dp are cut:
                // with max 20 and a 25-character name, the label shows the first 18 characters
                // followed by "...".
                int max = AppUtils.getLineMaxNumber(bean.getPackageName(), label.getPaint(), AppUtils.getScreenWidth(getContext())-DisplayUtil.dip2px(getContext(),30f));
                String str;
                if(bean.getPackageName().length()>max)
                {
                    str =bean.getPackageName().substring(0,max-2)+"...";
                }else{
                    str =bean.getPackageName();
                }
                return str;
            }
        });
        // Marks the starting label as selected; its colours were already set by the text provider
        // from isSelectMain.
        labels_type.setSelects(position);
        labels_type.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                KoiEnrollSetMealBean bean = (KoiEnrollSetMealBean) data;
                // Flag and colours follow isSelect, so a label event with isSelect false greys
                // that label out again.
                bean.isSelectMain = isSelect;
                label.setTextColor(bean.isSelectMain ? getContext().getResources().getColor(R.color.color_FFFFFF) : getContext().getResources().getColor(R.color.color_666666));
                label.setBackground(bean.isSelectMain ? getContext().getResources().getDrawable(R.drawable.bg_ff3636_15) : getContext().getResources().getDrawable(R.drawable.bg_666666_line_1));
                // Assigned on every event, including when isSelect is false; only a selected bean
                // triggers a refresh of the details.
                koiEnrollSetMealBean = bean;
                if(koiEnrollSetMealBean.isSelectMain){
                    updetailsData();
                }
            }
        });

        // Both the view_01 area and the close icon dismiss without calling the listener.
        conentView.findViewById(R.id.view_01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        conentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btn_select_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A detail with getIsSureBuy 1 only shows a hint and leaves this dialog open; the
                // listener is not called.
                if(koiDetailsBean.getIsSureBuy()==1){
                    DialogManager.sendHintDialog(getContext(), "您已购买过本商品", "本商品为限购商品，每个用户只能购买一次", "确认", new DialogInter.OnClickListeners() {
                            @Override
                            public void onClick(Dialog dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                } else if (koiEnrollSetMealBean == null) {
                    ToastUtils.showToast(getContext(),getContext().getString(R.string.koi_enroll_select_set_meal_tip));
                }else{
                    if(listener!=null)
                    {
                        // The quantity is written onto the bean before it is handed over; when the
                        // stepper is hidden, this is whatever selectCount holds, 1 at the start.
                        koiEnrollSetMealBean.selectPackageCount = selectCount;
                        listener.onClick(koiEnrollSetMealBean);
                    }
                    dismiss();
                }
            }
        });
    }
    /**
     * Shows selectCount and greys out and disables minus at 1 or below and plus at maxCount or
     * above. With maxCount 3 and count 3, plus is disabled and minus enabled.
     */
    private void setSelectViewStatus() {
         ((TextView) findViewById(R.id.tv_count)).setText(String.valueOf(selectCount));
        if(selectCount <=1){
            findViewById(R.id.lay_remove).setBackground(getContext().getDrawable(R.color.color_F9F9F8));
            findViewById(R.id.lay_remove).setEnabled(false);
        }else {
            findViewById(R.id.lay_remove).setBackground(getContext().getDrawable(R.color.color_F1F1F1));
            findViewById(R.id.lay_remove).setEnabled(true);
        }
        if(selectCount >=maxCount){
            findViewById(R.id.lay_add).setBackground(getContext().getDrawable(R.color.color_F9F9F8));
            findViewById(R.id.lay_add).setEnabled(false);
        }else {
            findViewById(R.id.lay_add).setBackground(getContext().getDrawable(R.color.color_F1F1F1));
            findViewById(R.id.lay_add).setEnabled(true);
        }

    }

    /**
     * Rebuilds every detail view from koiEnrollSetMealBean and koiDetailsBean; it is called once
     * at construction and again for each selected label.
     */
    private void updetailsData() {
        KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean activityFishPackageDetailsDtoBean = koiEnrollSetMealBean.getActivityFishPackageDetailsDto();
        // Only the first image URL is shown, with 8dp rounded corners; with no URLs, the image
        // view keeps what it had.
        if(koiDetailsBean.getUrlArray()!=null&& koiDetailsBean.getUrlArray().length>0) {
            LoaderManager.getLoader().RoundedCornersTransformation(koiDetailsBean.getUrlArray()[0], (ImageView)findViewById(R.id.iv_pic), DisplayUtil.dip2px(8f));
        }
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + koiEnrollSetMealBean.getPrice());
        ((TextView) findViewById(R.id.tv_price_orgin)).setText("¥" + activityFishPackageDetailsDtoBean.getOldPrice());
        ((TextView) findViewById(R.id.tv_price_orgin)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) findViewById(R.id.tv_enroll_number)).setText(String.valueOf(activityFishPackageDetailsDtoBean.getPackageCount()));
        ((TextView) findViewById(R.id.tv_introduce)).setText(activityFishPackageDetailsDtoBean.getIntroduction());
        // The commission line is hidden when the text is null or empty.
        findViewById(R.id.tv_commissionInfo).setVisibility(TextUtils.isEmpty(koiEnrollSetMealBean.getCommissionInfo()) ?View.GONE:View.VISIBLE);
        ((TextView) findViewById(R.id.tv_commissionInfo)).setText(koiEnrollSetMealBean.getCommissionInfo());
        // The validity line appears only when an effective term is present.
        if(!TextUtils.isEmpty(activityFishPackageDetailsDtoBean.getEffectiveTerm()))
        {
            ((TextView) findViewById(R.id.tv_limit_time)).setText("有效期："+activityFishPackageDetailsDtoBean.getEffectiveTerm());
            findViewById(R.id.tv_limit_time).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.tv_limit_time).setVisibility(View.GONE);
        }
        recyclerView = findViewById(R.id.recycle_set_meal_dialog);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is created on each call and filled with the business list of the package
        // now shown.
        adapter = new KoiSetMealDialogListAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        adapter.replaceData(activityFishPackageDetailsDtoBean.getActivityFishPackageBusinessListDtos());
        // Re-evaluated per package, since each package has its own getIsEnd value.
        setButtonOkStatus();

        // Source type 1 hides the info and list blocks, shows the stepper and starts the count
        // again at 1.
        if(koiDetailsBean.getActivitySourceType()==1)
        {
            selectCount =1;
            findViewById(R.id.lay_set_meal_info).setVisibility(View.GONE);
            findViewById(R.id.lay_set_meal_list).setVisibility(View.GONE);
            findViewById(R.id.rel_select).setVisibility(View.VISIBLE);
            // The stepper is wired up only when the max count string parses to a number above 0; a
            // non-numeric string makes parseInt throw.
            if(koiEnrollSetMealBean.getMaxSelectCount()!=null&&Integer.parseInt(koiEnrollSetMealBean.getMaxSelectCount())>0)
            {
                maxCount =Integer.parseInt(koiEnrollSetMealBean.getMaxSelectCount());
                setSelectViewStatus();
                ((TextView) findViewById(R.id.tv_limit_count)).setText("（限购"+koiEnrollSetMealBean.getMaxSelectCount()+"件）");
                // Minus starts disabled because the count starts at 1.
                findViewById(R.id.lay_remove).setBackground(getContext().getDrawable(R.color.color_F9F9F8));
                findViewById(R.id.lay_remove).setEnabled(false);
                // With a limit of 1, plus is disabled too, so the count can only stay at 1.
                if(maxCount==1)
                {
                    findViewById(R.id.lay_add).setBackground(getContext().getDrawable(R.color.color_F9F9F8));
                    findViewById(R.id.lay_add).setEnabled(false);
                }
                findViewById(R.id.lay_remove).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The count is not checked here; the lower and upper bounds hold because
                        // setSelectViewStatus disables the button once a bound is reached.
                        selectCount--;
                        setSelectViewStatus();
                    }
                });
                findViewById(R.id.lay_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectCount++;
                        setSelectViewStatus();
                    }
                });
            }
        }else{
            // Other source types show the package info and business list and hide the stepper.
            findViewById(R.id.lay_set_meal_info).setVisibility(View.VISIBLE);
            findViewById(R.id.lay_set_meal_list).setVisibility(View.VISIBLE);
            findViewById(R.id.rel_select).setVisibility(View.GONE);
        }
    }

    public onItemClickListener getListener() {
        return listener;
    }
    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the confirmed package, called only from the confirm button.
     */
    public interface onItemClickListener{
        void onClick(KoiEnrollSetMealBean koiEnrollSetMealBean);
    }

    private void setButtonOkStatus(){
        // Red and enabled when getIsEnd is 0; any other value greys the button out and disables
        // it.
        btn_select_ok.setBackground(koiEnrollSetMealBean.getIsEnd() ==0 ? getContext().getResources().getDrawable(R.drawable.bg_ff3636_20) : getContext().getResources().getDrawable(R.drawable.bg_cccccc_20));
        btn_select_ok.setEnabled(koiEnrollSetMealBean.getIsEnd() ==0);
        btn_select_ok.setText("确定");
    }

}
