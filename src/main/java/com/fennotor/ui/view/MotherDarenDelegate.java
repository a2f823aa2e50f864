/*
 * Fills the partner-details screen from one DarenDetailsBean and handles its taps. initView() must
 * run first: it builds the four-column type grid and its adapter, then opens the leader panel.
 * setData() then stores the bean and runs the profile, leader, type-grid and QR-code steps in
 * order, all reading from that stored bean. Click listeners registered here read the bean or a
 * captured list item when they are tapped, and start an image download when the URL is not empty.
 * When the bean has no own WeChat QR, a tip dialog is shown and the host activity finishes when it
 * is dismissed.
 */
package com.fennotor.ui.view;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.daren.DaRenTypeAdapter;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.daren.DaRenTypeBean;
import com.fennotor.bean.daren.DarenDetailsBean;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.DownloadSaveImg;
import com.fennotor.utils.other.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MotherDarenDelegate extends TitleDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;

    @BindView(R.id.rel_top)
    RelativeLayout rel_top;

    private DaRenTypeAdapter typeAdapter;
    private DarenDetailsBean darenDetailsBean;
    /**
     * Starts false, and initView() toggles it once, so the leader panel begins in its open state.
     */
    private boolean isOpenLeaderDetailsFlag = false; // 标记打开关闭领袖团队
    /**
     * Parsed from the bean in setUseInfo() and used both to pick the badge icon and to decide
     * whether the bonus amount is shown.
     */
    private int currentLevel; //当前等级

    /**
     * Indexed directly by level 0 to 5; setUseInfo() checks the range so that other levels skip
     * the icon instead of overrunning the array.
     */
    private int[] drawableLevel = new int[]{// 等级图标
            R.mipmap.iv_daren_grade_00,
            R.mipmap.iv_daren_grade_01,
            R.mipmap.iv_daren_grade_02,
            R.mipmap.iv_daren_grade_03,
            R.mipmap.iv_daren_grade_04,
            R.mipmap.iv_daren_grade_05
    };

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("领袖合伙人");
        initBgLayout();
        setDaRenLeaderDetails();
    }

    private void initBgLayout() {
        // The four-column grid fits one row for the three fixed entries plus the optional lottery
        // entry from setTypeData().
        rv_type.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        typeAdapter = new DaRenTypeAdapter();

        rv_type.setAdapter(typeAdapter);
        // Turning off focus and nested scrolling stops the grid from grabbing focus or scrolling
        // on its own inside the outer scrolling layout.
        rv_type.setFocusable(false);
        rv_type.setNestedScrollingEnabled(false);
    }

    /**
     * Expects a non-null bean and needs initView() to have run first, because setTypeData() writes
     * into the adapter created there. Calling it again re-renders everything and replaces the
     * earlier click listeners.
     */
    public void setData(DarenDetailsBean darenDetailsBean) {
        this.darenDetailsBean = darenDetailsBean;
        setUseInfo();
        setDaRenLeaderDetailsData();
        setTypeData();
        setQCodeInfo();
        // An empty own-QR field triggers the tip dialog after the screen is filled; dismissing it
        // closes the whole activity, not just the dialog.
        if (TextUtils.isEmpty(darenDetailsBean.getUserQrWeChat())) {
            DialogManager.showDarenBangDingTipDialog(getActivity(), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    getActivity().finish();
                }
            });
        }
    }

    // 填充用户信息
    private void setUseInfo() {
        ILoader.Options options = new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg);
        LoaderManager.getLoader().loadNet(((ImageView) get(R.id.iv_head)), darenDetailsBean.getAvatar(), options);//头像
        // The trailing space keeps a gap between the name and the level icon that is drawn on its
        // right side.
        setText(R.id.tv_name, darenDetailsBean.getExpertName() + " "); // 名字
        currentLevel = Integer.valueOf(darenDetailsBean.getExpertLevel());
        // For example, level 3 selects iv_daren_grade_03, while level 6 or -1 leaves the name with
        // no icon.
        if (currentLevel < 6 && currentLevel >= 0) {
            Drawable drawable = getRes().getResources().getDrawable(drawableLevel[currentLevel]);
            // setCompoundDrawables uses the drawable's own bounds, so they are set from its
            // minimum size here; without bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) get(R.id.tv_name)).setCompoundDrawables(null, null, drawable, null);//名字右侧等级icon
        }

        setText(R.id.tv_integral, darenDetailsBean.getExpertExp() + "积分 ");

        setText(R.id.tv_invite_code, "邀请码  " + darenDetailsBean.getInviteCode() + " "); // 邀请码

        // 积分任务
        LoaderManager.getLoader().loadResource(((ImageView) get(R.id.iv_integral_task)), R.drawable.iv_daren_details_integral_task_bg, new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg));

        // 预计佣金
        setText(R.id.tv_tomonth_forecast_earnings, TextUtils.isEmpty(darenDetailsBean.getToMonthForecastEarnings()) ? "¥0" : "¥" + darenDetailsBean.getToMonthForecastEarnings());

        // 预计分红
        if (currentLevel >= 2) {
            setText(R.id.tv_tomonth_forecast_bonus, TextUtils.isEmpty(darenDetailsBean.getToMonthForecastBonus()) ? "¥0" : "¥" + darenDetailsBean.getToMonthForecastBonus());
            ((TextView) get(R.id.tv_tomonth_forecast_bonus)).setTextSize(18);
        } else { // 黄金以上才能分红
            setText(R.id.tv_tomonth_forecast_bonus, "黄金以上可参与分红");
            ((TextView) get(R.id.tv_tomonth_forecast_bonus)).setTextSize(15);
        }

        // 提示
        setText(R.id.tv_tip, TextUtils.isEmpty(darenDetailsBean.getHint()) ? " " : darenDetailsBean.getHint());
        setText(R.id.tv_fans_agent, darenDetailsBean.getAgentCount() + "");
        setText(R.id.tv_fans, darenDetailsBean.getFansCount() + "");
        setText(R.id.tv_source, darenDetailsBean.getGoodsCount() + "");
    }

    // 点击展开关闭领袖团队
    public void setDaRenLeaderDetails() {
        if (isOpenLeaderDetailsFlag) {// 打开
            isOpenLeaderDetailsFlag = false;
            ((ImageView) get(R.id.iv_agent_bg)).setImageResource(R.mipmap.iv_daren_details_agent_bg);
        } else {
            isOpenLeaderDetailsFlag = true;
            ((ImageView) get(R.id.iv_agent_bg)).setImageResource(R.mipmap.iv_daren_details_agent_bg_close);
        }
        setGone(R.id.rel_leader_details, !isOpenLeaderDetailsFlag);
        ((ImageView) get(R.id.iv_leader_details_arrow)).setImageResource(isOpenLeaderDetailsFlag ? R.mipmap.iv_mother_daren_leader_down_arrow_white : R.mipmap.iv_mother_daren_leader_up_arrow_white);
    }

    private void setDaRenLeaderDetailsData() {
        // The leader block is passed to setGone based on whether a leader DTO exists, and the rest
        // of this method runs only when it does.
        setGone(R.id.include_leader, (darenDetailsBean.getSuperExpertUserDto() != null));
        if (darenDetailsBean.getSuperExpertUserDto() != null) {
            LoaderManager.getLoader().loadNet(((ImageView) get(R.id.iv_head_leader)), darenDetailsBean.getSuperExpertUserDto().getSuperUserImage());
            setText(R.id.tv_leader_name, darenDetailsBean.getSuperExpertUserDto().getSuperUserName());
            setText(R.id.tv_leader_tel, darenDetailsBean.getSuperExpertUserDto().getSuperUserContact());
            // The QR area for the leader is shown only when the leader has a QR image URL; the
            // image is loaded either way.
            setVisiable(R.id.lay_qr_code_leader, !TextUtils.isEmpty(darenDetailsBean.getSuperExpertUserDto().getSuperWeChatQrImg()));
            ILoader.Options options = new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg);
            LoaderManager.getLoader().loadNet(((ImageView) get(R.id.iv_leader_qcode)), darenDetailsBean.getSuperExpertUserDto().getSuperWeChatQrImg(), options);
            get(R.id.tv_qr_code_down).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the stored bean when the button is tapped, so it uses the bean from
                    // the latest setData() call. An empty URL shows a "picture does not exist"
                    // toast instead of downloading.
                    if (!TextUtils.isEmpty(darenDetailsBean.getSuperExpertUserDto().getSuperWeChatQrImg())) {
                        DownloadSaveImg.getInstance().donwloadImgToLocal(getActivity(), darenDetailsBean.getSuperExpertUserDto().getSuperWeChatQrImg(), new DownloadSaveImg.downImageListener() {
                            @Override
                            public void onFinish(String imgUri) {

                            }

                            @Override
                            public void onError() {

                            }
                        });
                    } else {
                        ToastUtils.showToast(getActivity(), "图片不存在");
                    }
                }
            });
        }
    }

    /**
     * Builds the grid entries again on each call. Every clickIndex is an id that the adapter's
     * users receive, not a position in the list.
     */
    private void setTypeData() {

        List<DaRenTypeBean> datas = new ArrayList<>();
        DaRenTypeBean typeBean1 = new DaRenTypeBean();
        typeBean1.setTitle("邀请合伙人");
        typeBean1.setDrawblwId(R.mipmap.iv_da_ren_yqhhr);
        typeBean1.setClickIndex(0); // 邀请合伙人
        datas.add(typeBean1);

        DaRenTypeBean typeBean2 = new DaRenTypeBean();
        typeBean2.setTitle("每日报表");
        typeBean2.setDrawblwId(R.mipmap.iv_da_ren_mrbb);
        typeBean2.setClickIndex(1); // 每日报表
        datas.add(typeBean2);

        DaRenTypeBean typeBean3 = new DaRenTypeBean();
        typeBean3.setTitle("新手手册");
        typeBean3.setDrawblwId(R.mipmap.iv_da_ren_xssc);
        typeBean3.setClickIndex(2); // 新手手册
        datas.add(typeBean3);


        // A selfLuckId of -1 means there is no lottery, so the fourth entry with clickIndex 3 is
        // added only for other values.
        if (darenDetailsBean.getSelfLuckId() != -1) {
            DaRenTypeBean typeBean4 = new DaRenTypeBean();
            typeBean4.setTitle("抽奖");
            typeBean4.setDrawblwId(R.mipmap.iv_da_ren_zfcj);
            typeBean4.setClickIndex(3); // 抽奖
            datas.add(typeBean4);
        }

        // Replaces all earlier entries, so repeated setData() calls do not create duplicate tiles.
        typeAdapter.replaceData(datas);
    }

    public DarenDetailsBean getDarenDetailsBean() {
        // Returns a new empty bean on each call until setData() runs, so callers never get null,
        // but any change they make to that placeholder is not kept.
        return darenDetailsBean == null ? new DarenDetailsBean() : darenDetailsBean;
    }

    private void setQCodeInfo() { // 设置二维码
        // Only a non-null, non-empty list shows the QR area; a null or empty list goes to the else
        // branch.
        if (darenDetailsBean != null && darenDetailsBean.getWeChatQrImageList() != null && darenDetailsBean.getWeChatQrImageList().size() > 0) {
            setGone(R.id.lay_qr_code, true);

            // This is always true inside the outer check, so the first image always goes to the
            // left slot.
            if (darenDetailsBean.getWeChatQrImageList().size() >= 1) { // 赋值左边二维码
                setGone(R.id.rel_qcode_left, true);

                DarenDetailsBean.WXQrImageListBean wxQrImageListBean = darenDetailsBean.getWeChatQrImageList().get(0);
                ILoader.Options options = ILoader.Options.defaultOptions();
                options.loadErrorResId = R.mipmap.ic_load_img_bg;
                options.loadingResId = R.mipmap.ic_load_img_bg;
                LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_qcode_left), wxQrImageListBean.getWeChatQrImg(), options);
                get(R.id.iv_qr_code_left_down).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener keeps this list item, not the index, so it downloads the
                        // URL from the item that was loaded.
                        if (!TextUtils.isEmpty(wxQrImageListBean.getWeChatQrImg())) {
                            DownloadSaveImg.getInstance().donwloadImgToLocal(getActivity(), wxQrImageListBean.getWeChatQrImg(), new DownloadSaveImg.downImageListener() {
                                @Override
                                public void onFinish(String imgUri) {

                                }

                                @Override
                                public void onError() {

                                }
                            });
                        } else {
                            ToastUtils.showToast(getActivity(), "图片不存在");
                        }
                    }
                });

            }
            // The second item fills the right slot only when the list holds exactly two entries.
            if (darenDetailsBean.getWeChatQrImageList().size() == 2) {
                setGone(R.id.rel_qcode_right, true);

                DarenDetailsBean.WXQrImageListBean wxQrImageListBean = darenDetailsBean.getWeChatQrImageList().get(1);
                ILoader.Options options = ILoader.Options.defaultOptions();
                options.loadErrorResId = R.mipmap.ic_load_img_bg;
                options.loadingResId = R.mipmap.ic_load_img_bg;
                LoaderManager.getLoader().loadNet(((ImageView) get(R.id.iv_qcode_right)), wxQrImageListBean.getWeChatQrImg(), options);
                get(R.id.iv_qr_code_right_down).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(wxQrImageListBean.getWeChatQrImg())) {
                            DownloadSaveImg.getInstance().donwloadImgToLocal(getActivity(), wxQrImageListBean.getWeChatQrImg(), new DownloadSaveImg.downImageListener() {
                                @Override
                                public void onFinish(String imgUri) {

                                }

                                @Override
                                public void onError() {

                                }
                            });
                        } else {
                            ToastUtils.showToast(getActivity(), "图片不存在");
                        }
                    }
                });
            }
        } else {
            setGone(R.id.lay_qr_code, false);
        }
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public DaRenTypeAdapter getTypeAdapter() {
        return typeAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mother_daren;
    }
}
