/*
 * Shows material pictures with a single-selection marker. The index in current is shared by all
 * rows: binding compares it with each row's position to pick the red or plain marker, and a marker
 * tap moves it and redraws the list. setInitData reports the current choice. Selection changes go
 * to videoListener.onSelect with the item's content string, while taps on the picture go to onItem
 * without changing the selection.
 */
package com.fennotor.adapter.koi;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.koi.KoiSourceMaterialBean;
import com.fennotor.utils.other.DisplayUtil;

public class KoiDetailsPicAdapter extends BaseQuickAdapter<KoiSourceMaterialBean.DtoListBean, BaseViewHolder> {

    /**
     * Selected position, starting at the first item; nothing here resets it when the data changes.
     */
    private int current = 0;
    videoListener listener;

    public void setListener(videoListener listener) {
        this.listener = listener;
    }

    public KoiDetailsPicAdapter() {
        super(R.layout.item_koi_details_new_pic);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final KoiSourceMaterialBean.DtoListBean item) {
        LoaderManager.getLoader().RoundedCornersTransformation(item.getListContext(), (ImageView) helper.getView(R.id.iv_pic),
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(8));

        ((ImageView) helper.getView(R.id.iv_select)).setImageResource(
                current == helper.getAdapterPosition() ? R.mipmap.iv_koi_details_select_red : R.mipmap.iv_koi_details_select_red_no);
        helper.getView(R.id.lay_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current = helper.getAdapterPosition();
                // A full refresh is needed so the previously selected row also rebinds and drops
                // its red marker.
                notifyDataSetChanged();
                if (listener != null)
                    listener.onSelect(item.getListContext());
            }
        });

        helper.getView(R.id.rel_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItem(item.getListContext(), helper.getAdapterPosition());
                }
            }
        });

    }

    public interface videoListener {
        void onSelect(String item);
        void onItem(String item, int position);
    }

    /**
     * Reports the preselected item to the listener: index 0 unless a tap changed it. Call it after
     * both setListener and the data are set. With a null listener it does nothing; with empty
     * data, or with no more than current items, get throws IndexOutOfBoundsException.
     */
    public void setInitData() {
        if (listener != null) {
            listener.onSelect(getData().get(current).getListContext());
        }

    }
}
