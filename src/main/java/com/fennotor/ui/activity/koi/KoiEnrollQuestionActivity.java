/*
 * Shows a questionnaire for an enrolment and returns the answers to the caller. newInstance passes
 * the enrolment info bean, and initBasics gives it to the view delegate to fill the form. Tapping
 * save asks the delegate for an order bean, which is returned with MSG_RESULT_CODE before the
 * screen closes.
 */
package com.fennotor.ui.activity.koi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.koi.KoiEnrollInfoBean;
import com.fennotor.bean.koi.KoiEnrollOrderBean;
import com.fennotor.ui.view.KoiEnrollQuestionDelegate;

/**
 * @desc 锦鲤报名问卷调查
 */
@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = KoiEnrollQuestionDelegate.class
)
public class KoiEnrollQuestionActivity extends BaseActivity<KoiEnrollQuestionDelegate>
        implements View.OnClickListener {

    private KoiEnrollInfoBean koiEnrollInfoBean;
    // Callers match this request code together with MSG_RESULT_CODE in onActivityResult to take
    // the answers.
    public static final int MSG_REQUEST_CODE = 8001;
    public static final int MSG_RESULT_CODE = 8002;

    public static void newInstance(Activity activity, KoiEnrollInfoBean koiEnrollInfoBean) {
        Intent intent = new Intent(activity, KoiEnrollQuestionActivity.class);
        intent.putExtra("intent_01", koiEnrollInfoBean);
        activity.startActivityForResult(intent, MSG_REQUEST_CODE);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.tv_save);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // The info bean goes to the delegate as read, which is null when the extra is missing.
        koiEnrollInfoBean = (KoiEnrollInfoBean) getIntent().getSerializableExtra("intent_01");
        getViewDelegate().replaceData(koiEnrollInfoBean);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // 问卷的数据
                KoiEnrollOrderBean koiEnrollOrderBean = getViewDelegate().getKoiEnrollOrderInfo();
                Intent intent = new Intent();
                intent.putExtra("intent_01", koiEnrollOrderBean);
                setResult(MSG_RESULT_CODE, intent);
                finish();
                break;
        }
    }
}
