/*
 * Binds picture slots of a material list in two modes chosen by the public isShare field: when it
 * is 1, an empty slot shows an upload placeholder and filled slots show a delete button; any other
 * value makes every slot view-only. Taps go to the one onItemClickListener set through
 * setListener: an empty slot in mode 1 asks for an upload, a filled slot asks to be opened with
 * its position stored on the item, and delete asks for confirmation first. With no listener set,
 * taps do nothing.
 */
package com.fennotor.adapter.main;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.koi.KoiSourceMaterialBean;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.DisplayUtil;

public class KoiSourceMaterialPicAdapter extends BaseQuickAdapter<KoiSourceMaterialBean.DtoListBean, BaseViewHolder> {
    /**
     * Read both when binding and when a tap arrives, so changing it without rebinding leaves the
     * shown slots and the tap behaviour out of step.
     */
    public int isShare;
    private onItemClickListener listener;

    public KoiSourceMaterialPicAdapter() {
        super(R.layout.koi_source_material_pic_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, KoiSourceMaterialBean.DtoListBean item) {
        if (isShare == 1) {
            if (TextUtils.isEmpty(item.getListContext())) {
                helper.setGone(R.id.rel_del, false);
                ((ImageView) helper.getView(R.id.iv_pic)).setImageDrawable(null);
                helper.getView(R.id.iv_pic).setBackgroundResource(R.mipmap.iv_koi_source_material_up_pic);
            } else {
                helper.setGone(R.id.rel_del, true);
                LoaderManager.getLoader().RoundedCornersTransformation(item.getListContext(),
                        (ImageView) helper.getView(R.id.iv_pic),
                        new ILoader.Options(R.mipmap.iv_koi_source_material_default,
                                R.mipmap.iv_koi_source_material_default),
                        DisplayUtil.dip2px(4.0F));
            }
        } else {
            // View-only mode never shows the delete button and hands the entry's content to the
            // loader whether or not it is empty.
            helper.setGone(R.id.rel_del, false);
            LoaderManager.getLoader().RoundedCornersTransformation(item.getListContext(),
                    (ImageView) helper.getView(R.id.iv_pic),
                    new ILoader.Options(R.mipmap.iv_koi_source_material_default,
                            R.mipmap.iv_koi_source_material_default),
                    DisplayUtil.dip2px(4.0F));
        }
        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Empty content in mode 1 asks for an upload; non-empty content in either mode
                    // opens the picture; an empty slot in view-only mode does nothing.
                    if (isShare == 1 && TextUtils.isEmpty(item.getListContext())) {
                        listener.onUpPic(item);
                    } else {
                        if (!TextUtils.isEmpty(item.getListContext())) {
                            // The position is read at tap time rather than bind time and stored on
                            // the item for the listener to use.
                            item.index = helper.getAdapterPosition();
                            listener.onOpenPic(item);
                        }
                    }
                }
            }
        });
        helper.getView(R.id.rel_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // onDelPic runs only after the confirm button of the dialog, and the callback
                    // then dismisses it.
                    DialogManager.showAskDialog(mContext, "提示", "是否要删除", "确定", new DialogInter.OnClickListeners() {
                        @Override
                        public void onClick(Dialog dialog, int which) {
                            listener.onDelPic(item);
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onUpPic(KoiSourceMaterialBean.DtoListBean info);

        void onDelPic(KoiSourceMaterialBean.DtoListBean info);

        void onOpenPic(KoiSourceMaterialBean.DtoListBean info);
    }
}
