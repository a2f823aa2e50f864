/*
 * Near full-height bottom sheet for choosing the store for one package item of an enrollment plan.
 * The constructor builds the view and immediately requests the item's stores by its package list
 * id. A non-empty reply goes to setData, which highlights the previously chosen row and wires the
 * row taps. With appointment type 3, a tap writes the store into the item bean and returns it
 * through the listener. With any other type, the tap first opens the scene-selection dialog and
 * applies the same store fields to the bean that dialog returns.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.activity.KoiEnrollPlanBusinessListAdapter;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.bean.koi.KoiEnrollSetMealBean;
import com.fennotor.bean.koi.KoiMapBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.lzy.okgo.request.base.Request;

import java.util.List;

public class KoiEnrollPlanSelectBusinessDialog extends BaseDialog {

    private RecyclerView rv_plan_business;
    /**
     * The package item being edited; its selectIndex seeds the highlighted row, and a store choice
     * writes the store id, name and row index into it.
     */
    private KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean dtosBean;
    private onItemClickListener listener;
    private KoiEnrollPlanBusinessListAdapter koiEnrollPlanBusinessListAdapter;

    public KoiEnrollPlanSelectBusinessDialog(@NonNull Context context, KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean dtosBean) {
        this(context, R.style.MyDialog, dtosBean);
    }

    public KoiEnrollPlanSelectBusinessDialog(@NonNull Context context, int themeResId, KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean dtosBean) {
        super(context);
        this.dtosBean = dtosBean;
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_koi_enroll_plan_select_business_dialog, null);
        setContentViews(view);

        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        // The back key and outside touches do not close the sheet, so it only closes through the
        // close control or after a choice is made.
        setCancelable(false);
        // Height is the screen height minus 74 dp. For example, at density 2 the 74 dp become 148
        // px, so a 1920-px screen gives a 1772-px sheet.
        setDialogSize(AppUtils.getScreenWidth(getContext()), AppUtils.getScreenHeight(getContext()) - DisplayUtil.dip2px(74), Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);

        rv_plan_business = view.findViewById(R.id.rv_plan_business);
        rv_plan_business.setLayoutManager(new LinearLayoutManager(getContext()));

        koiEnrollPlanBusinessListAdapter = new KoiEnrollPlanBusinessListAdapter();
        rv_plan_business.setAdapter(koiEnrollPlanBusinessListAdapter);

        // The request starts during construction, so the list fills in asynchronously after the
        // dialog is shown.
        queryActivityPackageItemAppointmentStore();

        view.findViewById(R.id.rel_close).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     *  选择商户
     */
    private void setData(List<KoiMapBean.ActivityPackageBusinessListDtosBean> list){
        // Copies the bean's stored index so that reopening the sheet for the same item highlights
        // the store picked last time.
        koiEnrollPlanBusinessListAdapter.selectIndex = dtosBean.selectIndex;
        koiEnrollPlanBusinessListAdapter.notifyDataSetChanged();
        koiEnrollPlanBusinessListAdapter.replaceData(list);
        koiEnrollPlanBusinessListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Appointment type 3 needs only a store; any other type also requires a scene to
                // be chosen in a second dialog.
                if(dtosBean.getAppointmentType() == 3){
                    if (listener != null) {
                        // Position indexes the same list that was loaded into the adapter, so the
                        // tapped row and this item always match.
                        KoiMapBean.ActivityPackageBusinessListDtosBean itemBean = list.get(position);
                        dtosBean.setBusinessId(itemBean.getId());
                        dtosBean.planLocation = itemBean.getName();
                        dtosBean.planBussinessName = itemBean.getName();
                        // The row index is saved so that the next setData call on this bean
                        // highlights this row.
                        dtosBean.selectIndex = position;
                        listener.onClick(dtosBean);
                    }

                    // The sheet closes after a type-3 tap even when no listener is set.
                    dismiss();
                }else {
                    // This sheet stays open under the scene dialog until that dialog reports a
                    // choice or a close.
                    KoiEnrollPlanSelectSceneDialog dialog = new KoiEnrollPlanSelectSceneDialog(getContext(), dtosBean, list.get(position));
                    dialog.show();
                    dialog.setListener(new KoiEnrollPlanSelectSceneDialog.onItemClickListener() {
                        @Override
                        public void onClick(KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean bean) {
                            if (listener != null) {
                                // The store fields are applied to the bean returned by the scene
                                // dialog, so the caller gets both the scene and the store in one
                                // object.
                                KoiMapBean.ActivityPackageBusinessListDtosBean itemBean = list.get(position);
                                bean.setBusinessId(itemBean.getId());
                                bean.planLocation = itemBean.getName();
                                bean.planBussinessName = itemBean.getName();
                                bean.selectIndex = position;
                                listener.onClick(bean);
                            }

                            dismiss();
                        }

                        @Override
                        public void onBack() {

                        }

                        @Override
                        public void onClose() {
                            // Closing the scene dialog also closes this sheet.
                            dismiss();
                        }
                    });
                }
            }
        });
    }

    public void queryActivityPackageItemAppointmentStore(){
        RequestParams params = new RequestParams();
        // Stores are requested by the package list id of the item being edited.
        params.addParams("packageListId", dtosBean.getPackListId());
        URLRequest.getUrlRequest().queryActivityPackageItemAppointmentStore(this, params, new ResponseCallback<List<KoiMapBean.ActivityPackageBusinessListDtosBean>>() {
            @Override
            public void onStart(Request<List<KoiMapBean.ActivityPackageBusinessListDtosBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(List<KoiMapBean.ActivityPackageBusinessListDtosBean> activityPackageBusinessListDtosBeans) {
                // A null or empty reply only shows a no-data toast, which leaves the list empty
                // and the row taps unwired.
                if(activityPackageBusinessListDtosBeans != null && activityPackageBusinessListDtosBeans.size() > 0){
                    setData(activityPackageBusinessListDtosBeans);
                }else {
                    toast("暂无数据");
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    public onItemClickListener getListener() {
        return listener;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the updated item bean once a store, and for types other than 3 also a scene, has
     * been chosen.
     */
    public interface onItemClickListener{
        void onClick(KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean bean);
    }
}
