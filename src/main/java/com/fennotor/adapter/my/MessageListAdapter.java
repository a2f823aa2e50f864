/*
 * Binds message rows: an optional network icon, title, body and creation time.
 */
package com.fennotor.adapter.my;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.my.MessageListBean;

public class MessageListAdapter extends BaseQuickAdapter<MessageListBean,BaseViewHolder> {

    public MessageListAdapter() {
        super(R.layout.item_message_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean item) {
        // With an empty icon URL, no load is started and the image view is left untouched, so a
        // recycled row keeps its previous picture.
        if (!TextUtils.isEmpty(item.getIconUrl())){
            LoaderManager.getLoader().loadNet(
                    ((ImageView)helper.getView(R.id.iv_head)),
                    item.getIconUrl()
            );
        }

        helper.setText(R.id.txt_msg_title,item.getHeadline());
        helper.setText(R.id.txt_msg_content, item.getMainBody());
        helper.setText(R.id.txt_msg_time,item.getCreateTime());
    }
}
