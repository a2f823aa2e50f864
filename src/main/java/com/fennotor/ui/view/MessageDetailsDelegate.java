/*
 * Fills a message detail page from a MessageListBean. setData sets the title, loads the icon by
 * URL into the head image, and writes the headline, creation time, subheading and body into their
 * text views. initView does nothing, so the page shows content only after setData.
 */
package com.fennotor.ui.view;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.my.MessageListBean;
import com.fennotor.utils.other.TimeUtil;

public class MessageDetailsDelegate extends TitleDelegate {
    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }


    public void setData(MessageListBean bean) {
        // A fromPage of 1 picks the message title, and any other value picks the notification
        // title.
        if (bean.getFromPage() == 1) {
            setWhiteToolBar(getRes().getString(R.string.message_list_message_details));
        } else {
            setWhiteToolBar(getRes().getString(R.string.message_list_notification_details));
        }
        LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_head), bean.getIconUrl());
        setText(R.id.txt_msg_title, bean.getHeadline());
        // The creation time is shown as stored, with no reformatting.
        setText(R.id.txt_msg_time, bean.getCreateTime());
        setText(R.id.txt_msg_content, bean.getSubheading());
        setText(R.id.txt_msg_details, bean.getMainBody());

    }

    private String getTime(String time) {
        try {
            String format = TimeUtil.stringDataStr(time, "yyyy.MM.dd HH:mm:ss", "yyyy.MM.dd");
            return new StringBuffer()
                    .append(format.substring(5, 7)).append("月")
                    .append(format.substring(8, 10)).append("日").toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_details;
    }
}
