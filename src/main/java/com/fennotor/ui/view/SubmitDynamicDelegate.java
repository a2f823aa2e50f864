/*
 * Backs the screen for posting a dynamic: a text field, a four-column grid of selected media with
 * at most nine items, and a bottom bar. selectList is shared with the grid adapter. The host
 * replaces it through setList or appends to it through setLocalMedia, and each of these refreshes
 * the whole grid. Item taps open a preview of the tapped media. getSubmitDynamicBean copies the
 * current text into a bean that is created once in initView.
 */
package com.fennotor.ui.view;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.GridImageAdapter;
import com.fennotor.adapter.manager.FullyGridLayoutManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.community.AblumBean;
import com.fennotor.bean.community.SubmitDynamicBean;
import com.fennotor.bean.community.TopicBean;
import com.fennotor.view.widget.communciton.DynamicBottomBar;
import com.fennotor.view.widget.edittext.REditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SubmitDynamicDelegate extends TitleDelegate {
    @BindView(R.id.layout_bottom)
    DynamicBottomBar mLayoutBottom;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.edt_dynamic)
    REditText mEdtDynamic;

    GridImageAdapter gridImageAdapter;
    private SubmitDynamicBean submitDynamicBean;
    /**
     * Holds the AblumBean entries; initView adds one of type 3.
     */
    private List<AblumBean> list = new ArrayList<>();
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Passed to the grid adapter as its selection limit.
     */
    private int maxSelectNum = 9;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.community_submit_dynamic));
        setRightTitle(getRes().getString(R.string.community_submit));
        setLeftTitle(getRes().getString(R.string.community_topic_cancel));
        submitDynamicBean = new SubmitDynamicBean();
        AblumBean ablumBean = new AblumBean();
        ablumBean.setType(3);
        list.add(ablumBean);
        initListView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initListView() {
        // Four columns, vertical, not reversed.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(),
                4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        gridImageAdapter = new GridImageAdapter(getActivity());
        // The adapter gets the same list object that setLocalMedia later appends to, so both see
        // the same items.
        gridImageAdapter.setList(selectList);
        gridImageAdapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Taps are ignored while nothing is selected. Otherwise the tapped media's picture
                // type decides the action: type 1 opens a preview of the whole selection at the
                // tapped position, type 2 plays the item from its path, and type 3 only shows a
                // toast.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            PictureSelector.create(getActivity())
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, selectList);
                            break;
                        case 2:
                            PictureSelector.create(getActivity())
                                    .externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            toast("正在开发中,敬请期待");
                            break;
                    }
                }
            }
        });
    }

    public DynamicBottomBar getmLayoutBottom() {
        return mLayoutBottom;
    }

    public GridImageAdapter getGridImageAdapter() {
        return gridImageAdapter;
    }

    public REditText getmEdtDynamic() {
        return mEdtDynamic;
    }

    /**
     * Refreshes the title from the text field on every call and returns the same bean each time.
     */
    public SubmitDynamicBean getSubmitDynamicBean() {
        submitDynamicBean.setTitle(mEdtDynamic.getText().toString());
        return submitDynamicBean;
    }

    /**
     * Same as in the article screen: a non-empty str removes one character before the selection
     * end, then the topic name goes in at the cursor and the cursor moves to the end.
     */
    public void setTopic(TopicBean topicBean,String str) {
        Editable editable = mEdtDynamic.getText();
        if (!TextUtils.isEmpty(str)) {
            int end = mEdtDynamic.getSelectionEnd();
            editable.replace(end - 1, end, "");
        }
        editable.insert(mEdtDynamic.getSelectionStart(), topicBean.getName());
        mEdtDynamic.setSelection(mEdtDynamic.length());
    }

    /**
     * Replaces the shared list reference itself, so later setLocalMedia calls append to the list
     * passed in here. getList also returns that list.
     */
    public void setList(List<LocalMedia> selectList) {
        this.selectList = selectList;
        gridImageAdapter.setList(selectList);
        gridImageAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show up in the grid after
     * the next refresh.
     */
    public List<LocalMedia> getList() {
        return selectList;
    }

    /**
     * Appends one media item and rebinds the entire grid.
     */
    public void setLocalMedia(LocalMedia media) {
        selectList.add(media);
        gridImageAdapter.setList(selectList);
        gridImageAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_dynamic;
    }
}
