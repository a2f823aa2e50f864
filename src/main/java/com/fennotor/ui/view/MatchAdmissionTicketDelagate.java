/*
 * Shows a match admission ticket. initView titles the white toolbar from the download-ticket
 * string resource. setDataView loads the ticket image from its URL through the shared loader, then
 * fills the match name, enrolment number, student, group and item text views. getLay_admission
 * hands callers the bound ticket image view.
 */
package com.fennotor.ui.view;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.order.MatchOrderDetailsBean;

/**
 * ================================================
 * 赛事 准考证
 */
public class MatchAdmissionTicketDelagate extends TitleDelegate {

    @BindView(R.id.lay_admission)
    LinearLayout lay_admission;
    @BindView(R.id.iv_imageUrl)
    ImageView iv_imageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_admission_ticket;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.download_admission_ticket));
    }

    public void setImageUrl(String url) {
        // Looks the view up again by the same id that iv_imageUrl is bound to, so it gets the same
        // ImageView.
        ImageView iv_imageUrl = get(R.id.iv_imageUrl);
        LoaderManager.getLoader().loadNet(iv_imageUrl, url);
    }

    /**
     * 加载页面
     */
    public void setDataView(MatchOrderDetailsBean matchdata) {
        setImageUrl(matchdata.getImageDownLoadUrl());
        setText(R.id.tv_matchName, matchdata.getMatchName());
        // A null enrolment number is shown as an empty string; the other fields are passed through
        // as they are.
        setText(R.id.tv_matchNo, matchdata.getEnrolmentNo() == null ? "" : matchdata.getEnrolmentNo());
        setText(R.id.tv_matchChild, matchdata.getStudentName());
        setText(R.id.tv_matchGroup, matchdata.getMatchGroupName());
        setText(R.id.tv_matchProject, matchdata.getMatchItemName());
    }

    public ImageView getLay_admission() {
        // Returns the image view, not the lay_admission layout its name refers to.
        return iv_imageUrl;
    }
}
