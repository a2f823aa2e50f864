/*
 * Binds community users with name, age text, description and avatar, plus a follow button styled
 * by follow state. The button is hidden on the row whose uid equals MainApplication.getUserId_2(),
 * the signed-in user's row. Follow taps and avatar taps go to the optional onSubscribeListener
 * with the tapped item.
 */
package com.fennotor.adapter.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.community.SearchCommuityUserBean;

/**
 *
 * Adapter 社群用户列表
 */

public class CommunityUserListAdapter extends BaseQuickAdapter<SearchCommuityUserBean, BaseViewHolder> {


    public CommunityUserListAdapter() {
        super(R.layout.item_activity_registed_list_vertical);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SearchCommuityUserBean item) {
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_age, item.getAgeDesc())
                .setText(R.id.tv_des, item.getDesc());
        LoaderManager.getLoader().loadNet((ImageView)helper.getView(R.id.iv_header), item.getUserImage());
        if(MainApplication.getUserId_2()==item.getUid()){
            helper.setGone(R.id.tv_follow,false);
        }else{
            // isFollow equal to 1 selects the followed text, the gray color and the gray
            // background; any other value shows the follow text with the other color and
            // background.
            helper.setGone(R.id.tv_follow,true);
            helper.setText(R.id.tv_follow, mContext.getString(item.getIsFollow() == 1 ? R.string.app_followed : R.string.app_follow));
            ((TextView)helper.getView(R.id.tv_follow)).setTextColor(mContext.getResources().getColor(item.getIsFollow() == 1 ? R.color.color_cccccc : R.color.color_3DBED9));
            helper.getView(R.id.tv_follow).setBackground(mContext.getResources().getDrawable(item.getIsFollow() == 1 ? R.drawable.bg_activity_state_gray : R.drawable.bg_activity_state));
        }

        // The listener is attached even when the button is hidden, and both taps do nothing if no
        // listener has been set.
        helper.getView(R.id.tv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subscribeListener!=null)subscribeListener.onSubscribe(item);
            }
        });
        helper.getView(R.id.iv_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subscribeListener!=null)subscribeListener.onClickHead(item);
            }
        });

    }


    /**
     * Receives follow and avatar taps with the tapped item; it may stay null, since both click
     * handlers check it first.
     */
    private onSubscribeListener subscribeListener;

    public void setSubscribeListener(onSubscribeListener subscribeListener) {
        this.subscribeListener = subscribeListener;
    }

    public interface onSubscribeListener {
        void onSubscribe(SearchCommuityUserBean item);

        void onClickHead(SearchCommuityUserBean item);
    }
}
