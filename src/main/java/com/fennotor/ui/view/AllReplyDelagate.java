/*
 * Shows one comment together with all of its replies. initView sets the white toolbar title and
 * puts a vertical list backed by a CommunityAppraiseAdapter on screen. setData then fills the
 * header views from the parent comment and swaps in the reply rows. initView must run before
 * setData, updataPraise or getReplyAdapter, because replyAdapter is only created there. The caller
 * gets the reply input field and the adapter to handle sending and item events.
 */
package com.fennotor.ui.view;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.community.CommunityAppraiseAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.community.CommunityCommentListBean;
import com.fennotor.view.widget.edittext.ClearEditText;

import java.util.List;

public class AllReplyDelagate extends TitleDelegate {
    @BindView(R.id.edit_reply)
    ClearEditText edit_reply;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stays null until initView runs; setData and getReplyAdapter rely on it already existing.
     */
    private CommunityAppraiseAdapter replyAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }




    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.community_commont_allreply));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        replyAdapter = new CommunityAppraiseAdapter();

        recyclerView.setAdapter(replyAdapter);
    }

    /**
     * The header views come from bean, and res becomes the list's full contents, replacing any
     * earlier rows.
     */
    public void setData(CommunityCommentListBean bean, List<CommunityCommentListBean> res){
        LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_head),bean.getUserImage());
        setText(R.id.tv_name,bean.getUserName());
        setText(R.id.tv_time,bean.getCreateAt());
        // The like count is shown with a plus sign, so a count of 12 reads "+12".
        setText(R.id.tv_praise,"+"+bean.getLikeNum());
        setText(R.id.tv_details,bean.getContent());
        setGone(R.id.tv_reply_more,false);
        replyAdapter.replaceData(res);
    }

    public CommunityAppraiseAdapter getReplyAdapter(){
        return replyAdapter;
    }

    /**
     * Only the like text is refreshed, so a like can update without rebuilding the header or the
     * reply list.
     */
    public void updataPraise(CommunityCommentListBean bean){
        setText(R.id.tv_praise,"+"+bean.getLikeNum());
    }

    public ClearEditText getEdit_reply() {
        return edit_reply;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_reply;
    }
}
