/*
 * Shows a list of custom questions for an enrollment and gathers the answers into an order object.
 * replaceData loads the questions into the adapter and toggles the empty placeholder.
 * getKoiEnrollOrderInfo first checks that every question with check type 1 has an answer, and only
 * then copies each item's submit bean into the order's customList.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.koi.KoiExamAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.game.GameSignApplyBean;
import com.fennotor.bean.koi.KoiEnrollInfoBean;
import com.fennotor.bean.koi.KoiEnrollOrderBean;

import java.util.ArrayList;

public class KoiEnrollQuestionDelegate extends TitleDelegate {
    @BindView(R.id.recycle_exam)
    RecyclerView recycle_exam;
    private KoiExamAdapter koiExamAdapter;
    private KoiEnrollInfoBean koiEnrollInfoBean;
    /**
     * One order instance is reused and returned by every successful getKoiEnrollOrderInfo call.
     */
    private KoiEnrollOrderBean orderBean = new KoiEnrollOrderBean();
    @Override
    public int getLayoutId() {
        return R.layout.activity_koi_enroll_question;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("问答题");
        setText(R.id.empty_text, "暂无数据");
        koiExamAdapter = new KoiExamAdapter();
        recycle_exam.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_exam.setAdapter(koiExamAdapter);
        recycle_exam.setNestedScrollingEnabled(false);
        recycle_exam.setFocusable(false);
    }

    public void replaceData(KoiEnrollInfoBean koiEnrollInfoBean) {
        this.koiEnrollInfoBean = koiEnrollInfoBean;
        // A null bean leaves the adapter and the empty view as they were.
        if (koiEnrollInfoBean == null) {
            return;
        }
        // A missing or empty list keeps the old rows in the adapter, though the status call below
        // still receives false.
        if(this.koiEnrollInfoBean.getCustomList() != null && this.koiEnrollInfoBean.getCustomList().size() > 0) {
            koiExamAdapter .replaceData(this.koiEnrollInfoBean.getCustomList());
        }
        statusEmptyContentView(koiEnrollInfoBean != null && this.koiEnrollInfoBean.getCustomList() != null &&  this.koiEnrollInfoBean.getCustomList().size() > 0);
    }

    /**
     * The list and the placeholder always get opposite flags.
     */
    public void statusEmptyContentView(boolean isNormal) {
        setGone(R.id.recycle_exam, isNormal);
        setGone(R.id.lt_empty, !isNormal);
    }

    // 外层接口需要的字段
    public void setSubmitExamList() {
        // A fresh list is built on each call, so repeated calls do not stack up duplicate answers.
        orderBean.customList = new ArrayList<>();
        for(GameSignApplyBean.MatchCustomListBean matchCustomListBean : koiExamAdapter.getData()) {
            orderBean.customList.add(matchCustomListBean.getSubmitMatchExamBean());
        }
    }

    /**
     * Returns false at the first item with check type 1 and no answers, after a toast naming that
     * item; returns true otherwise, including for an empty adapter.
     */
    public boolean getSubmitExamList() {
        for(GameSignApplyBean.MatchCustomListBean matchCustomListBean : koiExamAdapter.getData()) {
            if(matchCustomListBean.getCheckType() == 1 && (matchCustomListBean.getSubmitMatchExamBean().getCustomAnswerList() == null || matchCustomListBean.getSubmitMatchExamBean().getCustomAnswerList().size() == 0)) {
                toast(matchCustomListBean.getCustomTitle() + "  未作答");
                return false;
            }
        }
        return true;
    }

    public KoiEnrollOrderBean getKoiEnrollOrderInfo() {
        // Returns null when a required answer is missing, so callers must check before submitting.
        if(!getSubmitExamList()) {
            return null;
        }
        setSubmitExamList();
        return orderBean;
    }

}
