/*
 * Lists video entries with a single-choice selector. The shared index current marks the chosen
 * row. Tapping a row's selector moves current, redraws every row and passes the row's content to
 * the registered listener. Tapping the rest of the row passes the same content through a separate
 * callback. setInitData reports the default selection, which is row 0.
 */
package com.fennotor.adapter.koi;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.koi.KoiSourceMaterialBean;

public class KoiDetailsVideoAdapter extends BaseQuickAdapter<KoiSourceMaterialBean.DtoListBean, BaseViewHolder> {

    videoListener listener;

    public KoiDetailsVideoAdapter() {
        super(R.layout.item_koi_details_new_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, KoiSourceMaterialBean.DtoListBean item) {

        ImageView ivSelect =  helper.getView(R.id.iv_select);

        // This row shows the selected icon only when its position equals current, so exactly one
        // position is marked.
        ivSelect.setImageResource(current==helper.getAdapterPosition()? R.mipmap.iv_koi_details_select_red:R.mipmap.iv_koi_details_select_red_no);

        //选中效果
        helper.getView(R.id.lay_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // notifyDataSetChanged redraws every row, so the previously selected row loses its
                // icon before the listener is told about the new choice.
                current = helper.getAdapterPosition();
                notifyDataSetChanged();

                if(listener!=null){
                    listener.onSelect(item.getListContext());
                }

            }
        });


        helper.getView(R.id.rel_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(listener!=null){
                    listener.onItem(item.getListContext());
                }

            }
        });

    }

    /**
     * This is the index of the selected row. It starts at 0 and is changed only by selector taps.
     */
    private int current = 0;
    /**
     * This reports the entry at current to the listener. Call it after the data and the listener
     * are set: with no listener nothing happens, and with an empty list get throws.
     */
    public void setInitData() {
        if(listener!=null){
            listener.onSelect(getData().get(current).getListContext());
        }
    }

    public void setListener(videoListener listener) {
        this.listener = listener;
    }

    public interface videoListener{

        void onSelect(String url);
        void onItem(String url);
    }
}
