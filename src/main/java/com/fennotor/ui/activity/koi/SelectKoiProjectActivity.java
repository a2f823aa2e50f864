/*
 * Bottom-sheet style selection screen where the user toggles projects of a package and returns the
 * chosen ones to the caller. newInstance starts it for a result with the full list, the
 * preselected list and max/min bounds, and initBasics gives both lists to the delegate. Item taps
 * flip each bean's isSelect flag in place. The confirm button gathers the flagged beans, checks
 * their count against min and max, and after a confirm dialog returns them under
 * MSG_SELECT_PROJECT_RESULT_CODE.
 */
package com.fennotor.ui.activity.koi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.koi.KoiEnrollSetMealBean;
import com.fennotor.ui.view.SelectKoiProjectDelegate;
import com.fennotor.utils.manager.DialogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择锦鲤鱼报名项目
 */
@ViewBinderRouter(viewDelegate = SelectKoiProjectDelegate.class)
public class SelectKoiProjectActivity extends BaseActivity<SelectKoiProjectDelegate> implements View.OnClickListener{

    /**
     * The caller's onActivityResult should match this request code together with
     * MSG_SELECT_PROJECT_RESULT_CODE; the selection comes back as an ArrayList in "intent_01".
     */
    public static final int MSG_SELECT_PROJECT_REQUEST_CODE = 5001;
    public static final int MSG_SELECT_PROJECT_RESULT_CODE = 5002;

    private ArrayList<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> list;
    private ArrayList<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> list_select;
    private int max;
    private int min;
    /**
     * Rebuilt from the adapter's flags on each confirm tap, and handed back in the result Intent.
     */
    private List<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> selectList = new ArrayList<>();

    public static void newInstance(Activity activity, List<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> all, List<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> select, int max, int min){
        Intent intent = new Intent(activity, SelectKoiProjectActivity.class);
        // Both lists must really be ArrayList instances, since they are cast to ArrayList here so
        // they can be put as Serializable extras.
        intent.putExtra("intent_01", (ArrayList) all);
        intent.putExtra("intent_02", (ArrayList) select);
        intent.putExtra("intent_03", max);
        intent.putExtra("intent_04", min);
        activity.startActivityForResult(intent, MSG_SELECT_PROJECT_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes the window to the full display, anchors it at the bottom and dims what is behind
        // it by half. Together with the slide-in here and the slide-out in finish(), this makes
        // the activity behave like a bottom dialog.
        Display d = getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.height = d.getHeight();
        p.width = d.getWidth();
        p.alpha = 1.0f;
        p.dimAmount = 0.5f;
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);

        overridePendingTransition(R.anim.dialog_bottom_in,0);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        list = (ArrayList<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean>) getIntent().getSerializableExtra("intent_01");
        list_select = (ArrayList<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean>) getIntent().getSerializableExtra("intent_02");
        // Both bounds default to -1 when missing. With max at -1, every selection count, even
        // zero, is greater than max, so confirm always shows the maximum toast. With min at -1,
        // the minimum check can never fail.
        max = getIntent().getIntExtra("intent_03", -1);
        min = getIntent().getIntExtra("intent_04", -1);

        getViewDelegate().updateSetMealData(list, list_select);

    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.btn_select_ok, R.id.rel_close);
        getViewDelegate().getEnrollSetMealAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean activityFishPackageBusinessListDtosBean = (KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean) adapter.getData().get(position);
                // Selection state lives on the bean inside the adapter's data rather than on the
                // view, so the whole list is redrawn afterwards to show the new flag.
                activityFishPackageBusinessListDtosBean.isSelect = !activityFishPackageBusinessListDtosBean.isSelect;

                getViewDelegate().getEnrollSetMealAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //关闭
            case R.id.rel_close:
                finish();
                break;
            //确定选择
            case R.id.btn_select_ok:
                // Cleared first so that repeated confirm taps do not add the same beans again.
                selectList.clear();
                for (KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean bean : getViewDelegate().getEnrollSetMealAdapter().getData()){
                    if (bean.isSelect){
                        selectList.add(bean);
                    }
                }

                // Example: with min 1 and max 3, no flagged items shows the minimum toast and four
                // shows the maximum toast. One to three items go on to the confirm dialog.
                if (selectList.size() < min){
                    toast("最少选择" +min+ "个项目");
                }else if (selectList.size() > max){
                    toast("最多选择" +max+ "个项目");
                }else {
                    DialogManager.showAskDialog(this, "确认选择", "已经选好要参与的项目了吗？"+"已选项目在订单提交后不可修改", "再想想", "确认", new DialogInter.OnButtonClickListener() {
                        @Override
                        public void onOkClick(Dialog dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            // The result is set only on the dialog's OK path; closing the screen
                            // or choosing the cancel button returns without
                            // MSG_SELECT_PROJECT_RESULT_CODE.
                            intent.putExtra("intent_01", (ArrayList) selectList);
                            setResult(MSG_SELECT_PROJECT_RESULT_CODE, intent);
                            finish();
                        }

                        @Override
                        public void onCancleClick() {

                        }
                    });

                }

                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.dialog_bottom_out);
    }
}
