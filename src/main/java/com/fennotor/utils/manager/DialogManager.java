/*
 * Builds and shows the app's dialogs through one path. build makes a BaseDialog 80% of the screen
 * wide and centered, then sets or hides the title and sets the message. Each public method then
 * adds buttons or a content view and calls show. Buttons wired to dismiss() close themselves.
 * Buttons handed to a caller's listener leave closing to that listener. Input dialogs check their
 * text before calling back, and the image and web dialogs wrap a view created in code.
 */
package com.fennotor.utils.manager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.koi.KoiDetailsBean;
import com.fennotor.bean.koi.KoiEnrollInfoBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.comm.Res;
import com.fennotor.ui.activity.login.LoginActivity;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.SharePreUtil;
import com.fennotor.utils.other.ToastUtils;
import com.fennotor.utils.other.ValidateUtil;

import java.util.List;

/**
 * 应用内各种提示框：确认、规则说明、输入、图片、选择器。都基于 BaseDialog，构建后立即显示
 */
public class DialogManager {

    /**
     * 客服电话
     */
    public static final String SERVICE_TEL = "400 000 0000";

    private static BaseDialog build(Context context, String title, String message) {
        BaseDialog dialog = new BaseDialog(context);
        // Example: a 1080 px wide screen gives an 864 px dialog; the cast drops any fraction.
        dialog.setDialogSize((int) (AppUtils.getScreenWidth(context) * 0.8), 0, DialogInter.CENTER);
        // A null or empty title hides the title area. A null or empty message is left unset, which
        // the content-view dialogs rely on by passing null.
        if (TextUtils.isEmpty(title))
            dialog.isTitleVisibility(false);
        else
            dialog.setTitle(title);
        if (!TextUtils.isEmpty(message))
            dialog.setMessage(message);
        return dialog;
    }

    /**
     * Used for every button that only needs to close its dialog.
     */
    private static DialogInter.OnClickListeners dismiss() {
        return (dialog, which) -> dialog.dismiss();
    }

    /**
     * 单个“知道了”按钮的说明框
     */
    private static BaseDialog showInfo(Context context, String title, String message) {
        BaseDialog dialog = build(context, title, message);
        dialog.setPositiveButton("知道了", dismiss());
        dialog.show();
        return dialog;
    }

    public static void showAskDialog(Context context, String message, DialogInter.OnClickListeners listener) {
        // Empty title, so build hides the title area.
        showAskDialog(context, "", message, "确定", listener);
    }

    public static void showAskDialog(Context context, String title, String message, DialogInter.OnClickListeners listener) {
        showAskDialog(context, title, message, "确定", listener);
    }

    /**
     * “取消”关闭；okText 按钮交给 listener（由其关闭对话框）
     */
    public static void showAskDialog(Context context, String title, String message, String okText,
                                     DialogInter.OnClickListeners listener) {
        BaseDialog dialog = build(context, title, message);
        dialog.setNegativeButton("取消", dismiss());
        dialog.setPositiveButton(okText, listener);
        dialog.show();
    }

    /**
     * cancelText 关闭对话框后回调 onCancleClick；okText 回调 onOkClick（由其关闭对话框）
     */
    public static void showAskDialog(Context context, String title, String message, String cancelText,
                                     String okText, DialogInter.OnButtonClickListener listener) {
        BaseDialog dialog = build(context, title, message);
        dialog.setNegativeButton(cancelText, (d, which) -> {
            d.dismiss();
            listener.onCancleClick();
        });
        dialog.setPositiveButton(okText, (d, which) -> listener.onOkClick(d, which));
        dialog.show();
    }

    /**
     * Plain alias of the four-argument showAskDialog with the default OK label.
     */
    public static void showStandardDialog(Context context, String title, String message,
                                          DialogInter.OnClickListeners listener) {
        showAskDialog(context, title, message, "确定", listener);
    }

    public static void showStandardDialog(Context context, String title, String message, String okText,
                                          DialogInter.OnClickListeners listener) {
        showAskDialog(context, title, message, okText, listener);
    }

    /**
     * 只有一个按钮的提示
     */
    public static BaseDialog sendHintDialog(Context context, String title, String message, String buttonText,
                                            DialogInter.OnClickListeners listener) {
        // With no negative button, the dialog stays open after the tap unless listener dismisses
        // it.
        BaseDialog dialog = build(context, title, message);
        dialog.setPositiveButton(buttonText, listener);
        dialog.show();
        return dialog;
    }

    /**
     * 按钮关闭对话框
     */
    public static BaseDialog sendHintDialog(Context context, String title, String message, String buttonText) {
        return sendHintDialog(context, title, message, buttonText, dismiss());
    }

    /**
     * 拨打商家电话
     */
    public static void sendOrgNumberDialog(Context context, Res res, String tel) {
        // An empty or null number shows a toast instead of a dialog, so dial never gets an empty
        // number from here.
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast(context, "商家暂未提供联系电话");
            return;
        }
        // The number itself is shown as the message, and the same string is dialed.
        showAskDialog(context, "联系商家", tel, "拨打", (dialog, which) -> {
            dialog.dismiss();
            dial(context, tel);
        });
    }

    /**
     * 拨打客服电话
     */
    public static void sendCustomerServiceDialog(Context context, Res res) {
        showAskDialog(context, res.getString(R.string.open_consumer_hotline), SERVICE_TEL, "拨打", (dialog, which) -> {
            dialog.dismiss();
            dial(context, SERVICE_TEL);
        });
    }

    private static void dial(Context context, String tel) {
        // Spaces are stripped before building the tel: URI, e.g. "021 1234" becomes tel:0211234.
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.replace(" ", "")));
        // Starting an activity from a non-Activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 未登录提示，确定后进入登录页
     */
    public static void showLoginDialog(Context context, Res res) {
        // Closes the dialog before login starts, so coming back from login does not show it again.
        showAskDialog(context, "提示", "您还未登录，请先登录", "去登录", (dialog, which) -> {
            dialog.dismiss();
            LoginActivity.newInstance(context);
        });
    }

    public static void showSprintOrderListRuleDialog(Context context, String title, String content) {
        showInfo(context, title, content);
    }

    public static void showRuleTipDialog(Context context, String rule) {
        showInfo(context, Res.getRes().getString(R.string.rule), rule);
    }

    /**
     * type：0 鲤享返现规则，1 课程返现规则，2 兑换码使用规则；rules 每条一行
     */
    public static void showKoiCashBackRuleDialog(Context context, String[] rules, int type) {
        // Only type 2 gets its own title; 0, 1 and any other value share the cash-back title. A
        // null rules array gives an empty message, which build leaves unset.
        String title = type == 2 ? "兑换码使用规则" : "返现规则";
        showInfo(context, title, rules == null ? "" : TextUtils.join("\n", rules));
    }

    /**
     * 退款规则：开始前 days 天（含）以前可申请退款
     */
    public static void showRefundDialog(int days, Context context) {
        // Example: days 7 gives a message starting 开始前7天; zero or negative values are shown as
        // they are.
        showInfo(context, "退款说明", "开始前" + days + "天可申请退款，退款将原路退回；之后不支持退款");
    }

    /**
     * 非 WiFi 播放提示；继续播放后记住选择，以后不再提示
     */
    public static void showNotWifiTipDialog(Context context, DialogInter.OnClickListeners1 listener) {
        // Only the continue button stores the flag; 取消 just closes, so the tip comes back next
        // time. The flag is written before listener runs, and the dialog is not dismissed here, so
        // listener must close it.
        showAskDialog(context, "提示", "当前为非WiFi网络，播放将消耗手机流量", "继续播放", (dialog, which) -> {
            SharePreUtil.putBoolean(context, RelyConfig.PLAY_NOT_WIFI_TIP, true);
            listener.onClick(dialog);
        });
    }

    public static void showDeleteRecordTipDialog(Context context, String message, DialogInter.OnClickListeners1 listener) {
        // Not dismissed here; listener receives the dialog and must close it.
        showAskDialog(context, "提示", message, "删除", (dialog, which) -> listener.onClick(dialog));
    }

    public static OptionsPickerView<String> showOptionsPickerView(Context context, String title, List<String> items,
                                                                  OnOptionsSelectListener listener) {
        // Only built, not shown: the caller must call show on the returned picker. items fills a
        // single column.
        OptionsPickerView<String> picker = new OptionsPickerBuilder(context, listener).setTitleText(title).build();
        picker.setPicker(items);
        return picker;
    }

    /**
     * 佣金方式说明：1 按比例提佣，2 固定金额佣金
     */
    public static void showMoneyFlagTipDialog(Context context, int commissionMethod) {
        // Any value other than 2, including 1 and unknown codes, gets the percentage text.
        showInfo(context, "佣金说明", commissionMethod == 2
                ? "该商品按固定金额计算佣金，好友下单后佣金计入您的收益"
                : "该商品按成交金额的比例计算佣金，好友下单后佣金计入您的收益");
    }

    public static void showMoneyFlagTipDialog(Context context, String commissionMethod) {
        // Only an exact "2" maps to fixed amount; null, "1" or " 2" all get the percentage text.
        showMoneyFlagTipDialog(context, "2".equals(commissionMethod) ? 2 : 1);
    }

    public static void showMoneyFozenTipDialog(Context context) {
        // The action button closes the dialog and dials the same service number as
        // sendCustomerServiceDialog.
        showAskDialog(context, "冻结说明", Res.getRes().getString(R.string.freeze_hint), "联系客服", (dialog, which) -> {
            dialog.dismiss();
            dial(context, SERVICE_TEL);
        });
    }

    public static void showWelfareTaskSigninSuccessDialog(Context context, String result) {
        showInfo(context, "签到成功", result);
    }

    /**
     * 打卡奖励领取成功；receiveType 1 为红包，其它为积分
     */
    public static void showSigninGiftDialog(Activity activity, int receiveType) {
        // The Activity is only used as a Context here.
        showInfo(activity, "领取成功", receiveType == 1 ? "红包已放入“我的-红包卡券”" : "奖励已发放到您的账户");
    }

    public static void showGoGroupDialog(Context context, KoiDetailsBean bean) {
        // A null bean gives an empty message, which build leaves unset.
        showInfo(context, "拼团说明", bean == null ? "" : bean.getGroupStrategy());
    }

    private static EditText input(Context context, String text, String hint) {
        // Single-line field. text fills it only when non-empty, so otherwise the hint shows.
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine(true);
        if (!TextUtils.isEmpty(text))
            editText.setText(text);
        return editText;
    }

    private static LinearLayout column(Context context, EditText... inputs) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp at the sides and half that at top and bottom; if dip2px gives 48 px, the sides get
        // 48 and the top and bottom 24.
        int padding = DisplayUtil.dip2px(context, 16);
        layout.setPadding(padding, padding / 2, padding, padding / 2);
        // Each input fills the width and wraps its height, stacked in the order passed.
        for (EditText input : inputs)
            layout.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * 输入一行文字，非空时交给 listener（由其关闭对话框）
     */
    private static void showInputDialog(Context context, String title, String text, String hint, String emptyTip,
                                        DialogInter.OnClickListeners2 listener) {
        EditText editText = input(context, text, hint);
        BaseDialog dialog = build(context, title, null);
        dialog.setContentViews(column(context, editText));
        dialog.setNegativeButton("取消", dismiss());
        dialog.setPositiveButton("确定", (d, which) -> {
            // Trimmed, so input of only spaces counts as empty: the toast shows and the dialog
            // stays open. listener receives the trimmed value.
            String value = editText.getText().toString().trim();
            if (TextUtils.isEmpty(value))
                ToastUtils.showToast(context, emptyTip);
            else
                listener.onClick(d, value);
        });
        dialog.show();
    }

    public static void showRefuseActivateOrderDialog(Context context, DialogInter.OnClickListeners2 listener) {
        // null text leaves the field empty; the hint text is also the empty-input toast.
        showInputDialog(context, "拒绝理由", null, "请输入拒绝理由", "请输入拒绝理由", listener);
    }

    public static void showRedPacketRollOutTipDialog(Context context, DialogInter.OnClickListeners2 listener) {
        showInputDialog(context, "转出红包", null, "请输入对方手机号", "请输入对方手机号", listener);
    }

    public static void showPlatinumCommunityNicknNameEditTipDialog(Activity activity, String name,
                                                                   DialogInter.OnClickListeners2 listener) {
        // The current name fills the field for editing.
        showInputDialog(activity, Res.getRes().getString(R.string.mine_nickname_setting), name,
                Res.getRes().getString(R.string.please_fill_nickname),
                Res.getRes().getString(R.string.point_nickname_message), listener);
    }

    /**
     * 填写或修改身份信息（姓名、身份证号），校验通过后交给 listener 并关闭
     */
    public static void showKoiEnrollPersonIdTipDialog(Context context, KoiEnrollInfoBean.IdBean bean,
                                                      DialogInter.OnClickListeners3 listener) {
        EditText name = input(context, bean == null ? null : bean.getUserName(), "请输入姓名");
        EditText idCard = input(context, bean == null ? null : bean.getIdCard(), "请输入身份证号");
        // Plain text input, so the keyboard offers letters as well as digits.
        idCard.setInputType(InputType.TYPE_CLASS_TEXT);
        // A null bean means adding with empty fields; otherwise both fields start from the bean's
        // values.
        BaseDialog dialog = build(context, bean == null ? "添加身份信息" : "编辑身份信息", null);
        dialog.setContentViews(column(context, name, idCard));
        dialog.setNegativeButton("取消", dismiss());
        dialog.setPositiveButton("确定", (d, which) -> {
            String nameText = name.getText().toString().trim();
            String idText = idCard.getText().toString().trim();
            if (TextUtils.isEmpty(nameText)) {
                ToastUtils.showToast(context, "请输入姓名");
            } else if (ValidateUtil.isIdNO(context, idText)) {
                d.dismiss();
                listener.onClick(nameText, idText);
            }
        });
        dialog.show();
    }

    private static BaseDialog showImage(Context context, String title, String imageUrl) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        // Square box at 60% of screen width, e.g. 648 px on a 1080 px screen, inside the 80%
        // dialog from build.
        int size = (int) (AppUtils.getScreenWidth(context) * 0.6);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        LoaderManager.getLoader().loadNet(imageView, imageUrl);
        // Not shown here; callers add their button and then call show.
        BaseDialog dialog = build(context, title, null);
        dialog.setContentViews(imageView);
        return dialog;
    }

    /**
     * 等级图片，按钮交给 listener
     */
    public static void showMineLevelTipDialogNew(Context context, String imageUrl, DialogInter.OnClickListeners1 listener) {
        BaseDialog dialog = showImage(context, "", imageUrl);
        // The button does not dismiss; listener receives the dialog and must close it.
        dialog.setPositiveButton("知道了", (d, which) -> listener.onClick(d));
        dialog.show();
    }

    public static void showMineJoinPlatinumCilceTipDialog(Context context, String qrCodeUrl) {
        BaseDialog dialog = showImage(context, "扫码加入白金圈", qrCodeUrl);
        dialog.setPositiveButton("知道了", dismiss());
        dialog.show();
    }

    public static void showDarenLotteryTipDialog(Context context, String imageUrl) {
        BaseDialog dialog = showImage(context, Res.getRes().getString(R.string.order_lottery_tip_enter), imageUrl);
        dialog.setPositiveButton("知道了", dismiss());
        dialog.show();
    }

    /**
     * 缺少微信二维码时的提示；关闭时回调 dismissListener
     */
    public static void showDarenBangDingTipDialog(Context context, DialogInterface.OnDismissListener dismissListener) {
        BaseDialog dialog = build(context, "提示", "请先在个人资料中上传您的微信二维码");
        dialog.setPositiveButton("知道了", dismiss());
        // Also runs after the 知道了 button closes the dialog, so dismissListener fires however it is
        // closed.
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    /**
     * 报名服务协议（网页）
     */
    public static void showKoiEnrollRuleTipDialog(Context context, String url) {
        WebView webView = new WebView(context);
        // Full width and half the screen height, e.g. 1000 px on a 2000 px tall screen, so longer
        // pages scroll inside it.
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (AppUtils.getScreenHeight(context) * 0.5)));
        // An empty or null url leaves the page blank, but the dialog still shows.
        if (!TextUtils.isEmpty(url))
            webView.loadUrl(url);
        BaseDialog dialog = build(context, "服务协议", null);
        dialog.setContentViews(webView);
        dialog.setPositiveButton("我已阅读", dismiss());
        dialog.show();
    }
}
