/*
 * Shows a bottom sheet listing the package's projects as checkable rows and returns the rows the
 * user checked, once their count fits the limits and a confirmation is accepted. The constructor
 * stores the full list, the already-chosen list and the limits, then initView builds the list and
 * calls updateSetMealData to pre-check rows whose packListId matches an earlier choice. Tapping a
 * row flips its isSelect flag. Pressing OK gathers the flagged rows into selectList, checks them
 * against min and then max, and asks for confirmation. On confirm, both dialogs close and
 * selectList goes to the listener, so setListener must be called before that point or the result
 * is dropped.
 */
package com.fennotor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.koi.KoiEnrollSetMealAdapter;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.bean.koi.KoiEnrollSetMealBean;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName KoiEnrollPlanSelectKoiProjectDialog
 * @Description 选择活动报名锦鲤方案选取项目弹窗
 */
public class KoiEnrollPlanSelectKoiProjectDialog extends BaseDialog implements View.OnClickListener {

    private RecyclerView recycle_set_meal;
    private KoiEnrollSetMealAdapter enrollSetMealAdapter;
    /**
     * Inclusive bounds on how many rows may be checked; the -1 defaults are always replaced by the
     * constructor.
     */
    private int max = -1;
    private int min = -1;
    /**
     * Rebuilt from scratch on every OK press, and this same instance is what the listener
     * receives, so a later confirmation clears and refills the list the caller was given.
     */
    private List<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> selectList= new ArrayList<>();
    /**
     * Both casts need ArrayList arguments, otherwise they throw ClassCastException; the fields
     * must be set before initView because initView passes them to updateSetMealData.
     */
    public KoiEnrollPlanSelectKoiProjectDialog(Context context,int themeResId,List<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> list,List<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> list_select,int max,int min) {
        super(context);
        this.list = (ArrayList<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean>) list;
        this.list_select = (ArrayList<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean>) list_select;
        this.max = max;
        this.min = min;
        initView();
    }

    public KoiEnrollPlanSelectKoiProjectDialog(Context context,List<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> list,List<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> list_select,int max,int min) {
        this(context,R.style.MyDialog,list,list_select,max,min);
    }

    private ArrayList<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> list;
    private ArrayList<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> list_select;


    private void initView() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.activity_select_koi_project, null);
        setContentViews(mView);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        setCancelable(false);
        // Full screen width, screen height minus 74dp, anchored to the bottom, so a 74dp strip of
        // the screen behind stays visible above the sheet.
        setDialogSize(AppUtils.getScreenWidth(getContext()), AppUtils.getScreenHeight(getContext()) - DisplayUtil.dip2px(74), Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);
        findViewById(R.id.btn_select_ok).setOnClickListener(this);
        findViewById(R.id.rel_close).setOnClickListener(this);
        recycle_set_meal = mView.findViewById(R.id.recycle_set_meal);
        recycle_set_meal.setLayoutManager(new LinearLayoutManager(getContext()));
        enrollSetMealAdapter = new KoiEnrollSetMealAdapter();
        recycle_set_meal.setAdapter(enrollSetMealAdapter);
        enrollSetMealAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is flipped on the bean itself and the whole list is redrawn; the OK
                // handler later reads these flags, so nothing else records the choice.
                KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean dtosBean = (KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean) adapter.getData().get(position);
                dtosBean.isSelect =  !dtosBean.isSelect;
                enrollSetMealAdapter.notifyDataSetChanged();
            }
        });
        updateSetMealData(list,list_select);
        // rel_close gets a second click handler here; both this one and the onClick case only
        // dismiss, so the result is the same whichever stays attached.
        mView.findViewById(R.id.rel_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_select_ok:
                // Rows are counted at the moment OK is pressed, not tracked as taps happen.
                selectList.clear();
                for (KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean data:enrollSetMealAdapter.getData()) {
                    if(data.isSelect){
                        selectList.add(data);
                    }
                }
                // Min is checked before max; for example with min 2 and max 3, one checked row
                // shows the minimum toast, four show the maximum toast, and two or three reach the
                // confirmation.
                if(selectList.size() < min){
                    toast("最少选择"+min+"个项目");
                }else if(selectList.size() > max){
                    toast("最多选择"+max+"个项目");
                }else{
                    // The cancel callback is empty, so the ask dialog closes and this selection
                    // sheet stays open with its checks intact for further changes.
                    DialogManager.showAskDialog(getContext(), "确认选择", "已经选好要参与的项目了吗？已选项目在订单提交后不可修改","再想想", "确认", new DialogInter.OnButtonClickListener() {
                        @Override
                        public void onCancleClick() {

                        }

                        @Override
                        public void onOkClick(Dialog dialog, int which) {
                            // The ask dialog and this sheet both close before the listener runs,
                            // so the caller can open new UI without these on top.
                            dialog.dismiss();
                            dismiss();
                            if(listener != null){
                                // The cast succeeds because selectList is always created as an
                                // ArrayList.
                                listener.onClick((ArrayList<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean>) selectList);
                            }
                        }
                    });
                }
                break;
            case R.id.rel_close:
                dismiss();
                break;
        }
    }

    /**
     * Compares every row with every earlier choice by packListId and only ever sets isSelect to
     * true, so a row that matches nothing keeps whatever flag it already carried.
     */
    public void updateSetMealData(List<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> list,List<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> list_select){
        for(KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean b:list){
            for(KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean b_1:list_select) {
                if (b.getPackListId() == b_1.getPackListId()) {
                    b.isSelect = true;
                }
            }
        }
        enrollSetMealAdapter.replaceData(list);
    }

    /**
     * Receives the confirmed rows; if it is null the dialogs still close but nothing is reported.
     */
    private onItemClickListener listener;
    public onItemClickListener getListener() {
        return listener;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener{
        void onClick(ArrayList<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> list);
    }
}
