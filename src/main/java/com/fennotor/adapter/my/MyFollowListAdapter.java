/*
 * Binds follow/fan rows with nickname, age text, description and avatar, plus a follow button
 * shown only when type is 1. The button is hidden on the current user's own row and styled by the
 * item's isFollow value. Taps on the button go to onSubscribeListener, which receives the item and
 * decides what to do.
 */
package com.fennotor.adapter.my;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.my.FollowFansBean;

public class MyFollowListAdapter extends BaseQuickAdapter<FollowFansBean,BaseViewHolder> {

    /**
     * Set by the host before binding; only 1 shows the follow button, and any other value hides it
     * on every row.
     */
    public int type ;

    private onSubscribeListener subscribeListener;

    public MyFollowListAdapter() {
        super(R.layout.item_my_follow_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FollowFansBean item) {
        helper.setText(R.id.tv_title, item.getNickName())
                .setText(R.id.tv_info, item.getAgeDesc())
                .setText(R.id.tv_content, item.getDesc() == null ? "" : item.getDesc());
        LoaderManager.getLoader().loadNet((ImageView)helper.getView(R.id.iv_head), item.getUserImage());
        if (type == 1) {
            //关注列表使用isFollow字段(1表示已关注，0表示未关注)
            if (MainApplication.getUserId_2() == item.getUid()){
                helper.getView(R.id.tv_follow).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.tv_follow).setVisibility(View.VISIBLE);
                if (item.getIsFollow() == 1) {
                    helper.setText(R.id.tv_follow, mContext.getString(R.string.app_followed));
                } else {
                    helper.setText(R.id.tv_follow, mContext.getString(R.string.app_follow));
                }

                // Background uses isFollow == 0 for the follow style and any other value for the
                // gray style. Text uses isFollow == 1 for "followed" and anything else for
                // "follow".
                helper
                        .getView(R.id.tv_follow)
                        .setBackground(
                                mContext
                                        .getResources()
                                        .getDrawable(
                                                item.getIsFollow() == 0 ?
                                                        R.drawable.btn_there
                                                        : R.drawable.redius_gary_dc
                                        )
                        );
            }

        } else {
            helper.getView(R.id.tv_follow).setVisibility(View.GONE);
        }

        // Attached on every row, but a GONE button cannot be tapped, so only visible buttons reach
        // the listener, and only when one has been set.
        helper.getView(R.id.tv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subscribeListener!=null){
                    subscribeListener.onSubscribe(item);
                }
            }
        });

    }

    public void setSubscribeListener(MyFollowListAdapter.onSubscribeListener listener){
        this.subscribeListener = listener;
    }

    public interface onSubscribeListener{
        void onSubscribe(FollowFansBean item);
    }
}
