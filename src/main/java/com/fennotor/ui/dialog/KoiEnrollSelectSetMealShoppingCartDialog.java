/*
 * Shows a bottom sheet in which the user picks one set-meal package from a row of labels and
 * confirms it. Construction clears every package's isSelectMain flag, selects the first package
 * and fills the detail panel through updetailsData. After that, the label select listener changes
 * the current package and rebuilds the panel each time a label becomes selected. The
 * koiEnrollSetMealBean field is the shared state: updetailsData and setButtonOkStatus read it, and
 * the confirm button passes it to the registered listener with the quantity filled in.
 */
package com.fennotor.ui.dialog;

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
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.koi.KoiEnrollSetMealBean;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.ToastUtils;

import java.util.List;

public class KoiEnrollSelectSetMealShoppingCartDialog extends BaseDialog {

    private LabelsView labels_type;
    private RecyclerView recyclerView;
    private Button btn_select_ok;



    private int maxCount = 1;
    /**
     * Quantity copied into selectPackageCount on confirm; nothing in this class changes it from 1.
     */
    private int selectCount = 1;
    private KoiSetMealDialogListAdapter adapter;
    /**
     * Package shown in the detail panel and returned on confirm. It is set to the first package at
     * construction, and afterwards to whichever label last changed state.
     */
    private KoiEnrollSetMealBean koiEnrollSetMealBean;
    private onItemClickListener listener;
    /**
     * Supplies the image URL for the detail panel. It is stored before updetailsData first runs,
     * because that method reads it.
     */
    private KoiListBean koiListBean;

    public onItemClickListener getListener() {
        return listener;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public KoiEnrollSelectSetMealShoppingCartDialog(Context context, List<KoiEnrollSetMealBean> swapList, KoiListBean koiListBean) {
        this(context, R.style.MyDialog, swapList, koiListBean);
    }


    public KoiEnrollSelectSetMealShoppingCartDialog(Context context, int style, List<KoiEnrollSetMealBean> swapList, KoiListBean koiListBean) {
        super(context);
        initData(swapList, koiListBean);
    }

    /**
     * Builds the sheet and wires its listeners. swapList must hold at least one package, because
     * the first one is read at index 0 and an empty list throws IndexOutOfBoundsException.
     */
    private void initData(List<KoiEnrollSetMealBean> swapList, KoiListBean koiListBean) {
        this.koiListBean = koiListBean;
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_enroll_select_set_meal_dialog, null);
        setContentViews(inflate);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        // The sheet spans the full screen width, is 535dp high and is anchored to the bottom edge.
        setDialogSize(AppUtils.getScreenWidth(getContext()), DisplayUtil.dip2px(535), Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));

        // Looked up before the first updetailsData call, since setButtonOkStatus styles this
        // button and needs a non-null reference.
        btn_select_ok = inflate.findViewById(R.id.btn_select_ok);

        labels_type = findViewById(R.id.labels_type);

        // Clears any selection flag left on the passed beans, so that only the first package
        // starts selected.
        for (KoiEnrollSetMealBean type : swapList) {
            type.isSelectMain = false;
        }
        koiEnrollSetMealBean = swapList.get(0);
        koiEnrollSetMealBean.isSelectMain = true;
        updetailsData();
        labels_type.setLabels(swapList, new LabelsView.LabelTextProvider<KoiEnrollSetMealBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, KoiEnrollSetMealBean data) {
                label.setTextColor(data.isSelectMain ? getContext().getResources().getColor(R.color.color_FFFFFF) : getContext().getResources().getColor(R.color.color_666666));
                label.setBackground(data.isSelectMain ? getContext().getResources().getDrawable(R.drawable.bg_ff3636_15) : getContext().getResources().getDrawable(R.drawable.bg_666666_line_1));
                // lineMaxNumber is what AppUtils.getLineMaxNumber reports for this label's paint
                // across the screen width minus 30dp. A longer name keeps lineMaxNumber - 2
                // characters plus an ellipsis, so with a limit of 10 a 14-character name becomes
                // its first 8 characters followed by "...".
                int lineMaxNumber = AppUtils.getLineMaxNumber(data.getPackageName(), label.getPaint(), AppUtils.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 30));
                return data.getPackageName().length() > lineMaxNumber ? data.getPackageName().substring(0, lineMaxNumber - 2) + "..." : data.getPackageName();
            }
        });

        // Marks the first label as selected in the view itself, matching the isSelectMain flag set
        // above.
        labels_type.setSelects(0);

        labels_type.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                KoiEnrollSetMealBean typeBean = (KoiEnrollSetMealBean) data;
                // Fires for the label whose state changed; the bean flag and the label colours
                // follow its new state.
                typeBean.isSelectMain = isSelect;
                label.setTextColor(typeBean.isSelectMain ? getContext().getResources().getColor(R.color.color_FFFFFF) : getContext().getResources().getColor(R.color.color_666666));
                label.setBackground(typeBean.isSelectMain ? getContext().getResources().getDrawable(R.drawable.bg_ff3636_15) : getContext().getResources().getDrawable(R.drawable.bg_666666_line_1));
                // The current package follows the changed label even when it was deselected, but
                // the panel is rebuilt only when a label becomes selected.
                koiEnrollSetMealBean = typeBean;
                if (koiEnrollSetMealBean.isSelectMain) {
                    updetailsData();
                }
            }
        });

        inflate.findViewById(R.id.view_01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        inflate.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_select_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a prompt instead of confirming when there is no current package.
                if (koiEnrollSetMealBean == null) {
                    ToastUtils.showToast(getContext(), getContext().getString(R.string.koi_enroll_select_set_meal_tip));
                    return;
                }
                if (listener != null) {
                    // The quantity is written into the bean before the callback runs, and the
                    // dialog closes whether or not a listener is set.
                    koiEnrollSetMealBean.selectPackageCount = selectCount;
                    listener.onClick(koiEnrollSetMealBean);
                }
                dismiss();
            }
        });

    }

    /**
     * Refreshes the detail panel from koiEnrollSetMealBean. Its getActivityFishPackageDetailsDto
     * must be non-null, because every field below is read from it.
     */
    private void updetailsData() {
        KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean activityFishPackageDetailsDto = koiEnrollSetMealBean.getActivityFishPackageDetailsDto();

        LoaderManager.getLoader().RoundedCornersTransformation(koiListBean.getUrl(), (ImageView) findViewById(R.id.iv_pic), DisplayUtil.dip2px(8));
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + koiEnrollSetMealBean.getPrice());
        ((TextView) findViewById(R.id.tv_price_orgin)).setText("¥" + activityFishPackageDetailsDto.getOldPrice());
        ((TextView) findViewById(R.id.tv_price_orgin)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        ((TextView) findViewById(R.id.tv_enroll_number)).setText(String.valueOf(activityFishPackageDetailsDto.getPackageCount()));
        ((TextView) findViewById(R.id.tv_introduce)).setText(activityFishPackageDetailsDto.getIntroduction());


        // The commission line is hidden when its text is null or empty.
        findViewById(R.id.tv_commissionInfo).setVisibility(!TextUtils.isEmpty(koiEnrollSetMealBean.getCommissionInfo()) ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_commissionInfo)).setText(koiEnrollSetMealBean.getCommissionInfo());

        // The term row appears, with its prefix, only when a term is present.
        if (!TextUtils.isEmpty(activityFishPackageDetailsDto.getEffectiveTerm())) {
            ((TextView) findViewById(R.id.tv_limit_time)).setText("有效期：" + activityFishPackageDetailsDto.getEffectiveTerm());
            findViewById(R.id.tv_limit_time).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_limit_time).setVisibility(View.GONE);
        }

        // A new layout manager and adapter are created on every refresh and then filled with the
        // current package's business list.
        recyclerView = findViewById(R.id.recycle_set_meal_dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new KoiSetMealDialogListAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        adapter.replaceData(activityFishPackageDetailsDto.getActivityFishPackageBusinessListDtos());

        // Re-evaluated for each package, because each one carries its own end state.
        setButtonOkStatus();
        findViewById(R.id.lay_set_meal_info).setVisibility(View.VISIBLE);
        findViewById(R.id.lay_set_meal_list).setVisibility(View.VISIBLE);

        findViewById(R.id.rel_select).setVisibility(View.GONE);
    }

    private void setButtonOkStatus() {
        // An isEnd value of 0 gives a red, enabled button; any other value gives a grey, disabled
        // one.
        btn_select_ok.setBackground(koiEnrollSetMealBean.getIsEnd() == 0 ? getContext().getResources().getDrawable(R.drawable.bg_ff3636_20) : getContext().getResources().getDrawable(R.drawable.bg_cccccc_20));
        btn_select_ok.setEnabled(koiEnrollSetMealBean.getIsEnd() == 0);
        btn_select_ok.setText( "确定");
    }

    /**
     * Receives the confirmed package with selectPackageCount already set.
     */
    public interface onItemClickListener {
        void onClick(KoiEnrollSetMealBean data);
    }
}
