/*
 * Screen for forwarding a post: it shows the original post's image, name and text, and collects
 * the text typed for the forward. initView creates the TorwardBean, each setData fills in the
 * forwarded post's id and type, and getTorwardBean adds the typed text when it is called. setTopic
 * keeps a topic name in the text field exactly once.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.bean.community.TopicBean;
import com.fennotor.bean.community.TorwardBean;
import com.fennotor.bean.community.TorwardDetailsBean;
import com.fennotor.comm.CommunityConstants;
import com.fennotor.view.widget.communciton.DynamicBottomBar;

/**
 * 转发
 */

public class TorwardDelegate extends TitleDelegate {
    @BindView(R.id.edt_dynamic)
    EditText mEdtDynamic;
    @BindView(R.id.layout_bottom)
    DynamicBottomBar mLayoutBottom;
    private TorwardBean torwardBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_torward;
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.community_torward));
        setRightTitle(getRes().getString(R.string.community_submit));
        setLeftTitle(getRes().getString(R.string.community_topic_cancel));
        mLayoutBottom.goneImg();
        // Created here, so setData and getTorwardBean must run after initView or torwardBean is
        // still null.
        torwardBean = new TorwardBean();


    }

    public void setData(CommunityListBean bean) {
        torwardBean.setRetweetPostId(bean.getId());
        torwardBean.setSocialType("TRANSPOD");
        LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_header), bean.getUserImage());
        setText(R.id.tv_name, bean.getUserName());
        // Every text-type resource overwrites tv_content in turn, so the last one in the list is
        // what shows. With no list, or with no text entry, the view keeps its previous text.
        if (bean.getSocialListResourcesPicDtos() != null) {
            for (int i = 0; i < bean.getSocialListResourcesPicDtos().size(); i++) {
                if (TextUtils.equals(bean.getSocialListResourcesPicDtos().get(i).getResourceType(), CommunityConstants.RES_TEXT)) {
                    setText(R.id.tv_content, bean.getSocialListResourcesPicDtos().get(i).getResourceBody());
                }
            }
        }
    }

    public void setData(TorwardDetailsBean bean) {
        torwardBean.setRetweetPostId(bean.getId());
        torwardBean.setSocialType(bean.getSocialType());
        LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_header), bean.getCoverUrl());
        setText(R.id.tv_name, bean.getTitle());
        setText(R.id.tv_content, bean.getContent());
    }

    public DynamicBottomBar getmLayoutBottom() {
        return mLayoutBottom;
    }

    public TorwardBean getTorwardBean() {
        // Reads the field at the moment of the call, so the body holds whatever is typed when the
        // bean is fetched.
        torwardBean.setResourceBody(mEdtDynamic.getText().toString());
        return torwardBean;
    }



    public void setTopic(TopicBean bean) {
        // Removes the first existing copy of the name, then inserts it at the cursor, so it ends
        // up in the text once. Example: name "Run", text "Run b", cursor at 5. The delete of 0..3
        // leaves " b" with the cursor shifted to 2, and the insert gives " bRun" with the cursor
        // moved to the end, 5.
        if (mEdtDynamic.getText().toString().contains(bean.getName())) {
            int start = mEdtDynamic.getText().toString().indexOf(bean.getName());
            mEdtDynamic.getText().delete(start, start + bean.getName().length());
        }
        int index = mEdtDynamic.getSelectionStart();
        mEdtDynamic.getText().insert(index, bean.getName());
        mEdtDynamic.setSelection(mEdtDynamic.length());
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }


}
