/*
 * Shows the author of one community entry: an avatar, a name and an age/sex line, plus a follow
 * button whose text and styling depend on the entry's follow state. setUserinfoData fills
 * everything from a CommunityListBean. It decides whether the button appears at all by comparing
 * the entry's user id with the logged-in id from MainApplication. Taps on the button or the avatar
 * go to an optional onCallback, and with none set they are dropped.
 */
package com.fennotor.view.widget.communciton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.comm.Res;

/**
 * 用户信息及订阅按钮
 */

public class SubscibeUserView extends LinearLayout implements View.OnClickListener {
    private TextView mTvSubscribe, mTvName, mTvInfo;
    private ImageView mIvPic;
    private onCallback callback;

    public SubscibeUserView(Context context) {
        this(context, null);
    }

    public SubscibeUserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubscibeUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is attached to this view. tv_family is the child that holds the age/sex line,
        // and only the follow button and the avatar get click handling.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_subscribe_user_view, this);
        mTvSubscribe = rootView.findViewById(R.id.tv_follow);
        mTvName = rootView.findViewById(R.id.tv_name);
        mTvInfo = rootView.findViewById(R.id.tv_family);
        mIvPic = rootView.findViewById(R.id.iv_pic);
        mTvSubscribe.setOnClickListener(this);
        mIvPic.setOnClickListener(this);
    }

    public void setUserinfoData(CommunityListBean data) {
        // In the shown branch, each call sets the button's text, color and background, so a reused
        // view never keeps the styling of a previous entry.
        LoaderManager.getLoader().loadNet(mIvPic, data.getUserImage());
        mTvName.setText(data.getUserName());
        mTvInfo.setText(data.getAgeSex());
        // A non-zero id from getUserId_2 is treated as logged in. The button is hidden on the
        // logged-in user's own entry and shown for anyone else's.
        if (MainApplication.getUserId_2() != 0 && MainApplication.getUserId_2() == data.getUserId()) {
            mTvSubscribe.setVisibility(GONE);
        } else {
            mTvSubscribe.setVisibility(VISIBLE);
            // An isFollow of 1 means already followed and gets the gray text, color and
            // background. Any other value gets the follow wording and accent styling.
            mTvSubscribe.setText(data.getIsFollow() == 1 ? Res.getRes().getString(R.string.app_followed) : Res.getRes().getString(R.string.app_follow));
            // Example: an isFollow of 1 gives color_cccccc on bg_activity_state_gray, and an
            // isFollow of 0 gives color_3DBED9 on bg_activity_state.
            mTvSubscribe.setTextColor(Res.getRes().getResources().getColor(data.getIsFollow() == 1 ? R.color.color_cccccc : R.color.color_3DBED9));
            mTvSubscribe.setBackground(Res.getRes().getResources().getDrawable(data.getIsFollow() == 1 ? R.drawable.bg_activity_state_gray : R.drawable.bg_activity_state));
        }
    }

    public void setCallback(onCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_follow://订阅
                // These null checks let the view be used for display only, with no callback
                // registered.
                if (callback != null) {
                    callback.onSubscribe();
                }
                break;
            case R.id.iv_pic://头像
                if (callback != null) {
                    callback.onClickHead();
                }
                break;
        }
    }

    public interface onCallback {
        void onSubscribe();//点击订阅

        void onClickHead();//点击头像
    }
}
