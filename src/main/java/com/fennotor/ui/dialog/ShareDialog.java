/*
 * A bottom-sheet share picker that fills a four-column grid with share targets chosen by an
 * integer share type. getShareData pairs one of the icon arrays with a string array resource by
 * index to build shareBeanList, and setShareCommunityGone binds that list to a ShareGvAdapter. A
 * tap on a grid item maps its icon to a SHARE_MEDIA constant, passes it to the listener and
 * dismisses. The listener is set through Builder, which creates the dialog in its constructor.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.community.ShareGvAdapter;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.bean.share.ShareBean;
import com.fennotor.utils.other.AppUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹窗
 */
public class ShareDialog extends BaseDialog implements View.OnClickListener {

    private View view;
    private OnShareClickListener shareClickListener;
    /**
     * Each icon array is read alongside the string array with the matching suffix, so each string
     * array needs at least as many entries as its icon array.
     */
    private int[] icon1 = new int[]{R.mipmap.icon_share_circle_of_friends};
    private int[] icon1_1 = new int[]{R.mipmap.icon_share_wechat};
    private int[] icon2 = new int[]{R.mipmap.icon_share_wechat, R.mipmap.icon_share_circle_of_friends};
    private int[] icon3 = new int[]{R.mipmap.icon_share_wechat, R.mipmap.icon_share_circle_of_friends, R.mipmap.icon_share_copy};
    private int[] icon4 = new int[]{R.mipmap.icon_share_wechat, R.mipmap.icon_share_circle_of_friends, R.mipmap.icon_share_community, R.mipmap.icon_share_copy};
    private int[] icon4_1 = new int[]{R.mipmap.icon_share_wechat, R.mipmap.icon_share_circle_of_friends, R.mipmap.icon_share_copy, R.mipmap.icon_share_down_business_poster};
    private int[] icon6 = new int[]{R.mipmap.icon_share_wechat, R.mipmap.icon_share_circle_of_friends, R.mipmap.icon_share_community, R.mipmap.icon_share_copy};


    /**
     * Rebuilt from scratch on each getShareData call; the grid adapter's data is replaced with
     * this list.
     */
    private List<ShareBean> shareBeanList = new ArrayList<>();
    private RecyclerView recycle_share;

    /**
     * The theme argument is not forwarded; super is called with the context only.
     */
    public ShareDialog(Context context, int theme, int shareType) {
        super(context);
        setLayout(shareType);
    }

    public ShareDialog(Context context, int shareType) {
        this(context, R.style.MyDialog, shareType);

    }

    private void setLayout(int shareType) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, null);
        setContentView(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        setDialogSize(AppUtils.getScreenWidth(getContext()), 0, Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        recycle_share = view.findViewById(R.id.recycle_share);
        // Builds the list and the grid at construction, using the share type given to the
        // constructor.
        setShareCommunityGone(shareType);
    }

    //按分享类型填充分享列表
    public void setShareCommunityGone(int shareType) {
        // Fills shareBeanList first, because replaceData below copies whatever the list holds at
        // that moment.
        getShareData(shareType);
        ShareGvAdapter adapter = new ShareGvAdapter();
        // Four columns, so the four-entry types fill exactly one row; for example, type 2 yields
        // two cells, WeChat followed by circle of friends.
        recycle_share.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycle_share.setAdapter(adapter);
        adapter.replaceData(shareBeanList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Chooses the action by the tapped entry's icon id rather than its position, so
                // reordering an array does not change the meaning. shareClickListener must be set
                // before any tap.
                switch (shareBeanList.get(position).getIcon()) {
                    case R.mipmap.icon_share_wechat://微信
                        shareClickListener.shareListener(SHARE_MEDIA.WEIXIN);
                        dismiss();
                        break;
                    case R.mipmap.icon_share_report://举报
                        // The SHARE_MEDIA values act as selection codes for the caller; for
                        // example, the report icon is sent as VKONTAKTE and the copy icon as
                        // DROPBOX.
                        shareClickListener.shareListener(SHARE_MEDIA.VKONTAKTE);
                        dismiss();
                        break;
                    case R.mipmap.icon_share_circle_of_friends://微信朋友圈
                        shareClickListener.shareListener(SHARE_MEDIA.WEIXIN_CIRCLE);
                        dismiss();
                        break;
                    case R.mipmap.icon_share_community://社区
                        shareClickListener.shareListener(SHARE_MEDIA.MORE);
                        dismiss();
                        break;
                    case R.mipmap.icon_share_copy://复制口令
                        shareClickListener.shareListener(SHARE_MEDIA.DROPBOX);
                        dismiss();
                        break;
                    case R.mipmap.icon_share_down_business_poster://下载商家海报
                        shareClickListener.shareListener(SHARE_MEDIA.KAKAO);
                        dismiss();
                        break;
                    case R.mipmap.icon_share_shield://屏蔽
                        shareClickListener.shareListener(SHARE_MEDIA.DINGTALK);
                        dismiss();
                        break;
                    // Icons with no matching case do nothing and leave the dialog open.
                    default:
                        break;

                }
            }
        });
    }

    public void getShareData(int shareType) {
        // Clearing first keeps a repeated call from appending a second set of entries.
        shareBeanList.clear();
        switch (shareType) {
            // Type 1 yields a single circle-of-friends entry titled by share_type_1[0].
            case 1:
                for (int i = 0; i < icon1.length; i++) {
                    ShareBean shareBean = new ShareBean();
                    shareBean.setTitle(getContext().getResources().getStringArray(R.array.share_type_1)[i]);
                    shareBean.setIcon(icon1[i]);
                    shareBeanList.add(shareBean);
                }
                break;
            case 2:
                for (int i = 0; i < icon2.length; i++) {
                    ShareBean shareBean = new ShareBean();
                    shareBean.setTitle(getContext().getResources().getStringArray(R.array.share_type_2)[i]);
                    shareBean.setIcon(icon2[i]);
                    shareBeanList.add(shareBean);
                }
                break;
            case 3:
                for (int i = 0; i < icon3.length; i++) {
                    ShareBean shareBean = new ShareBean();
                    shareBean.setTitle(getContext().getResources().getStringArray(R.array.share_type_3)[i]);
                    shareBean.setIcon(icon3[i]);
                    shareBeanList.add(shareBean);
                }
                break;
            case 4:
                for (int i = 0; i < icon4.length; i++) {
                    ShareBean shareBean = new ShareBean();
                    shareBean.setTitle(getContext().getResources().getStringArray(R.array.share_type_4)[i]);
                    shareBean.setIcon(icon4[i]);
                    shareBeanList.add(shareBean);
                }
                break;
            case 6:
                for (int i = 0; i < icon6.length; i++) {
                    ShareBean shareBean = new ShareBean();
                    shareBean.setTitle(getContext().getResources().getStringArray(R.array.share_type_6)[i]);
                    shareBean.setIcon(icon6[i]);
                    shareBeanList.add(shareBean);
                }
                break;
            // Type 11 loops over the length of icon1 but reads icon1_1; both have one element, so
            // it yields a single WeChat entry.
            case 11:
                for (int i = 0; i < icon1.length; i++) {
                    ShareBean shareBean = new ShareBean();
                    shareBean.setTitle(getContext().getResources().getStringArray(R.array.share_type_1_1)[i]);
                    shareBean.setIcon(icon1_1[i]);
                    shareBeanList.add(shareBean);
                }
                break;
            // Type 41 yields WeChat, circle of friends, copy and download business poster, in that
            // order.
            case 41:
                for (int i = 0; i < icon4_1.length; i++) {
                    ShareBean shareBean = new ShareBean();
                    shareBean.setTitle(getContext().getResources().getStringArray(R.array.share_type_4_1)[i]);
                    shareBean.setIcon(icon4_1[i]);
                    shareBeanList.add(shareBean);
                }
                break;
            // Any other type, such as 5, leaves the list empty, and the grid shows no items.
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // With no listener set, cancel does nothing, so the dialog closes only by other means.
        if (shareClickListener == null) return;
        switch (v.getId()) {
            case R.id.tv_cancel://取消
                dismiss();
                break;
        }


    }

    /**
     * Creates the dialog as soon as it is constructed; setShareListener and creat both work on
     * that same instance.
     */
    public static class Builder {

        private ShareDialog dialog;

        public Builder(Context context, int shareType) {
            this.dialog = new ShareDialog(context, shareType);
        }

        public Builder setShareListener(OnShareClickListener clickListener) {
            dialog.shareClickListener = clickListener;
            return this;
        }

        /**
         * Returns the dialog without showing it; the caller must call show.
         */
        public ShareDialog creat() {
            return dialog;
        }


    }

    /**
     * Receives the selection code for the tapped target; see the mapping in the item click
     * handler.
     */
    public interface OnShareClickListener {
        void shareListener(SHARE_MEDIA share_media);
    }

}
