/*
 * Binds address rows with recipient, phone, full address and a default-address toggle, and routes
 * the default, edit and delete taps to one onMangerListener. Each bind installs new click handlers
 * that capture that row's item. The default toggle changes the item's isDefault before notifying
 * the listener. None of the handlers redraw the row, so visual changes depend on the host
 * rebinding it.
 */
package com.fennotor.adapter.my;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.my.AddressListBean;

/**
 * 地址列表
 */

public class MyAddressAdapter extends BaseQuickAdapter<AddressListBean,BaseViewHolder> {

    /**
     * Checked on each click; while null, all three buttons do nothing and the default flag is not
     * toggled.
     */
    private onMangerListener listener;

    public MyAddressAdapter() {
        super(R.layout.layout_address_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressListBean item) {
        helper.setText(R.id.tv_name,item.getReceiveUser())
                .setText(R.id.tv_tel,item.getReceiveMobile())
                .setText(R.id.tv_details,item.getReceiveAddress()+item.getReceiveDetaisAddress());

        // Only isDefault == 1 counts as default; any other value gets the gray icon, gray text and
        // "set as default" label.
        Drawable left = mContext.getResources().getDrawable(item.getIsDefault()==1?R.mipmap.iv_koi_enroll_default_red_new:
            R.mipmap.iv_koi_enroll_default_gray_new);
        // setCompoundDrawables does not size the drawable itself, so bounds are set to its
        // intrinsic minimum size first, or it would not be drawn.
        left.setBounds(0,0, left.getMinimumWidth(),left.getMinimumHeight());
        TextView default_tv = helper.getView(R.id.tv_default);
        default_tv.setCompoundDrawables(null,null,left,null);

        helper.setText(R.id.tv_default,item.getIsDefault()==1?"已设为默认":"设为默认");
        ((TextView)helper.getView(R.id.tv_default)).setTextColor(item.getIsDefault()==1?
                mContext.getResources().getColor(R.color.color_FF6262):mContext.getResources().getColor(R.color.color_8A857C));

        helper.getView(R.id.tv_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // Flips the flag on the item before the listener sees it: 0 becomes 1, and any
                    // other value becomes 0. The row's icon and text stay as they are until
                    // rebound.
                    item.setIsDefault(item.getIsDefault()==0?1:0);
                    listener.onDefault(item);
                }
            }
        });

        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onEdit(item);
                }
            }
        });

        helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onDel(item);
                }
            }
        });

    }

    public void setListener(MyAddressAdapter.onMangerListener listener) {
        this.listener = listener;
    }

    public interface onMangerListener{
        void onDefault(AddressListBean bean);
        void onDel(AddressListBean bean);
        void onEdit(AddressListBean bean);
    }
}
