/*
 * Shows a bottom dialog with commission details and a list of poster templates for one activity,
 * and has the server render the chosen poster for saving, copying or sharing. The constructor
 * inflates the layout and calls getXcxSharePoster at once. When that request succeeds, it fills
 * the labels, selects the first template and calls createXcxSharePoster, which stores koiShareBean
 * and postUrl. The copy, save and share clicks read that stored state. Picking another template in
 * the list runs createXcxSharePoster again and replaces the poster, the copy text and postUrl.
 */
package com.fennotor.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.adapter.activity.CustomCommissionDialogListAdapter;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.bean.koi.KoiShareBean;
import com.fennotor.bean.share.CommissionShareBean;
import com.fennotor.flutter.FlutterManger;
import com.fennotor.ui.activity.koi.KoiSourceMaterialActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.DownloadSaveImg;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

//定制佣金海报弹窗
public class CustomCommissionDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Activity id sent as totalId when fetching the poster list, as activityId when rendering a
     * poster, and passed on to the source material page.
     */
    private int totalId;
    private RecyclerView rv_poster;
    private CustomCommissionDialogListAdapter adapter;
    private View view;
    /**
     * Template currently selected; it stays null until a response with a non-empty list arrives,
     * and while null createXcxSharePoster sends nothing.
     */
    private CommissionShareBean.ListDTO listDTO;
    /**
     * Result of the last successful render; the copy button does nothing while it is null.
     */
    private KoiShareBean koiShareBean;
    /**
     * Starts as an empty bean so the sprint, course and ratio handlers can call its getters before
     * the first response replaces it.
     */
    private CommissionShareBean commissionShareBean = new CommissionShareBean();
    /**
     * Activity used to start other pages and to show the rule and share dialogs.
     */
    Activity context;

    public CustomCommissionDialog(@NonNull Activity context, int totalId) {
        super(context);
        this.context=context;
        this.totalId = totalId;
        initData();
    }

    private void initData() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_commission_dialog, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        // Full screen width, screen height minus 40dp, anchored at the bottom; for example, if
        // dip2px(40) gives 120 px on a 2000 px tall screen, the dialog is 1880 px tall.
        setDialogSize(AppUtils.getScreenWidth(getContext()), AppUtils.getScreenHeight(getContext()) - DisplayUtil.dip2px(40), Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);
        // A transparent root lets only the inflated layout's own background show around the bottom
        // sheet.
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        rv_poster = findViewById(R.id.rv_poster);
        // A grid with a span count of 1 places the templates in a single column.
        rv_poster.setLayoutManager(new GridLayoutManager(getContext(), 1));
        adapter = new CustomCommissionDialogListAdapter();
        rv_poster.setAdapter(adapter);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.tv_sprint_prive).setOnClickListener(this);
        view.findViewById(R.id.tv_course_prive).setOnClickListener(this);
        view.findViewById(R.id.tv_royalty_ratio).setOnClickListener(this);
        view.findViewById(R.id.btn_sc).setOnClickListener(this);

        view.findViewById(R.id.btn_save).setOnClickListener(this);
        view.findViewById(R.id.btn_copy).setOnClickListener(this);
        view.findViewById(R.id.lay_platinum_details).setOnClickListener(this);
        view.findViewById(R.id.btn_share).setOnClickListener(this);
        // The request starts during construction, so its callback may fill the views before or
        // after show() is called.
        getXcxSharePoster();

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.btn_sc:
               KoiSourceMaterialActivity.newInstance(context,totalId,"");
                break;
            case R.id.tv_sprint_prive:
                // This label is visible only when the reward id is non-empty, so the value parsed
                // here comes from a loaded response.
                FlutterManger.getInstance().openFlutterPageSprintDetails( Integer.valueOf(commissionShareBean.getXzbSalesVolumeRewardId()));
                break;
            case R.id.tv_course_prive:
                WebViewActivity.newInstance(context, commissionShareBean.getWelfareUrl());
                break;
            case R.id.tv_royalty_ratio:
                // Shows the rule dialog titled "规则" with the royalty ratio detail text from the
                // response.
                DialogManager.showSprintOrderListRuleDialog(context, "规则",commissionShareBean.getRoyaltyRatioDetail());
                break;
            case R.id.btn_copy:
                if (koiShareBean == null) {
                    break;
                }
                // Copies the same title plus share text that createXcxSharePoster puts into
                // edit_copy.
                FileUtils.copyCode(koiShareBean.getWebShareTitle() + koiShareBean.getShareText(), context);
                break;
            case R.id.btn_save:
                // Downloads the poster from the last rendered postUrl; both callbacks are empty,
                // so this handler gives no result feedback.
                DownloadSaveImg.getInstance().donwloadImgToLocal(context, postUrl, new DownloadSaveImg.downImageListener() {
                    @Override
                    public void onFinish(String mImgFilPath) {

                    }

                    @Override
                    public void onError() {
                    }
                });
                break;
            case R.id.btn_share:
                // Only WeChat and WeChat Moments are handled; any other media chosen in the share
                // dialog does nothing.
                new ShareDialog.Builder(context, 2).setShareListener(new ShareDialog.OnShareClickListener() {
                    @Override
                    public void shareListener(SHARE_MEDIA media) {
                        switch (media){
                            case WEIXIN:
                                ShareUtil.getInstance(context).shareImg(context, SHARE_MEDIA.WEIXIN, postUrl);
                                break;
                            case WEIXIN_CIRCLE:
                                ShareUtil.getInstance(context).shareImg(context, SHARE_MEDIA.WEIXIN_CIRCLE, postUrl);
                                break;
                        }
                    }
                }).creat().show();

                break;

        }
    }


    /**
     * 获取佣金信息及海报列表
     */
    String postUrl;
    /**
     * Fetches commission data and templates for totalId with type ACTIVITY, then fills the dialog
     * from the result.
     */
    public void getXcxSharePoster() {
        RequestParams params = new RequestParams();
        params.addParams("totalId", totalId);
        params.addParams("type", "ACTIVITY");
        URLRequest.getUrlRequest().getXcxSharePoster(this, params, new ResponseCallback<CommissionShareBean>() {
            @Override
            public void onSuccess(CommissionShareBean response) {

                // A null response leaves every view and field as it was.
                if (response != null) {
                    commissionShareBean = response;
                    LoaderManager.getLoader().loadNet(view.findViewById(R.id.iv_commission_label), response.getCommissionLabelUrl());
                    ((TextView) view.findViewById(R.id.tv_commission)).setText(response.getCommissionInfo());
                    ((TextView) view.findViewById(R.id.tv_extra_prize_tip)).setVisibility(TextUtils.isEmpty(response.getDrawSecretary()) ? View.GONE : View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tv_extra_prize_tip)).setText(AppUtils.fillColor(context, response.getDrawSecretary() + response.getDrawMoney(), response.getDrawMoney(), R.color.color_fb3c4c));
                    ((TextView) view.findViewById(R.id.tv_sprint_prive)).setVisibility(TextUtils.isEmpty(response.getXzbSalesVolumeRewardId()) ? View.GONE : View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tv_course_prive)).setVisibility(TextUtils.isEmpty(response.getWelfareUrl()) ? View.GONE : View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tv_platnium_bouns)).setVisibility(TextUtils.isEmpty(response.getBonusRatioInfo()) ? View.GONE : View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tv_platnium_bouns)).setText("养老金比例:" + response.getBonusRatioInfo());
                    ((TextView) view.findViewById(R.id.tv_royalty_ratio)).setVisibility(TextUtils.isEmpty(response.getRoyaltyRatioInfo()) ? View.GONE : View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tv_royalty_ratio)).setText("小转大比例:" + response.getRoyaltyRatioInfo());
                    // The reward block is hidden only when all five fields are empty; for example,
                    // a response with only welfareUrl set shows the block with just the course
                    // label.
                    view.findViewById(R.id.rel_exprt_prive).setVisibility(TextUtils.isEmpty(response.getDrawSecretary()) && TextUtils.isEmpty(response.getXzbSalesVolumeRewardId()) && TextUtils.isEmpty(response.getWelfareUrl()) && TextUtils.isEmpty(response.getBonusRatioInfo()) && TextUtils.isEmpty(response.getRoyaltyRatioInfo()) ? View.GONE : View.VISIBLE);
                    //铂金团队
                    ((TextView) view.findViewById(R.id.tv_platnium_team)).setVisibility(!TextUtils.isEmpty(response.getPlatinumTeamRatioInfo()) ? View.VISIBLE : View.GONE);
                    ((TextView) view.findViewById(R.id.tv_platnium_team)).setText("铂队战队业绩:" + response.getPlatinumTeamRatioInfo());
                    // The platinum details row needs isPlatinumTeam == 1, while the team block
                    // below is also shown when only the team ratio text is present.
                    view.findViewById(R.id.lay_platinum_details).setVisibility(response.getIsPlatinumTeam() == 1 ? View.VISIBLE : View.GONE);
                    view.findViewById(R.id.rel_team_prive).setVisibility(response.getIsPlatinumTeam() == 1 || !TextUtils.isEmpty(response.getPlatinumTeamRatioInfo()) ? View.VISIBLE : View.GONE);
                    // Only a non-empty list resets the selection to the first template; with an
                    // empty list listDTO keeps its old value (null on first load), so the
                    // createXcxSharePoster call below sends nothing.
                    if (response != null && response.getList().size() > 0) {
                        adapter.currentSelect = 0;
                        listDTO = response.getList().get(adapter.currentSelect);
                        adapter.replaceData(response.getList());
                        // The listener captures this response's list, so a position indexes that
                        // list; it moves the highlight and renders the newly chosen template.
                        adapter.setListener(new CustomCommissionDialogListAdapter.selectPicListener() {
                            @Override
                            public void selectItem(int postion) {
                                listDTO = response.getList().get(postion);
                                adapter.currentSelect = postion;
                                adapter.notifyDataSetChanged();
                                createXcxSharePoster();
                            }
                        });

                    }
                    // The source material button is shown only when isShare == 1.
                    view.findViewById(R.id.btn_sc).setVisibility(response.getIsShare() == 1 ? View.VISIBLE : View.GONE);
                    // Renders the template selected above, normally the first one.
                    createXcxSharePoster();
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }


            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 生成图片资源
     */
    public void createXcxSharePoster() {
        // 没有可选海报时不生成
        if (listDTO == null) {
            // Without a template there is no sharePicUrl to send.
            return;
        }
        RequestParams params = new RequestParams();
        params.addParams("sharePicUrl", listDTO.getSharePicUrl());
        params.addParams("activityId", totalId);
        // group is 1 for a GROUP_POSTER template and 0 for any other list type.
        params.addParams("group", listDTO.getListType().equals("GROUP_POSTER") ? 1 : 0);
        URLRequest.getUrlRequest().createShareIcon(this, params, new ResponseCallback<KoiShareBean>() {
            @Override
            public void onSuccess(KoiShareBean response) {
                if (response != null) {

                    koiShareBean = response;
                    // Later save and share clicks read postUrl from here.
                    postUrl = response.getShareImageUrl();
                    // The same image is used as placeholder and error image while the poster
                    // loads.
                    LoaderManager.getLoader().loadNet(view.findViewById(R.id.iv_poster), postUrl, new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg));
                    ((EditText) view.findViewById(R.id.edit_copy)).setText(koiShareBean.getWebShareTitle() + koiShareBean.getShareText());
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

}
