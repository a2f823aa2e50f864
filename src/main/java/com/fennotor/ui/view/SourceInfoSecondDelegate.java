/*
 * Drives the second page of the source introduction form: name, type, optional age, cost, price,
 * description, up to nine images and an agreement checkbox. The host passes in the first page's
 * bean through setSourceSubmitBean, which also resets the type. Every setter writes into that
 * bean, so none may run before it. Selected images live in selectList, which the grid adapter
 * shares, and tapping a thumbnail opens a preview. getSourceSubmitBean validates the remaining
 * values and returns the bean, or toasts and returns null.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.GridImageAdapter;
import com.fennotor.adapter.source.SourceSubmitGridImageAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.source.SourceSubmitBean;
import com.fennotor.view.widget.edittext.SourceEditTextCustom;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 货源介绍 第二个界面
 */
public class SourceInfoSecondDelegate extends TitleDelegate {

    @BindView(R.id.edtSourceName)
    EditText edtSourceName;
    @BindView(R.id.edtAge)
    SourceEditTextCustom edtAge;
    @BindView(R.id.edtCost)
    SourceEditTextCustom edtCost;
    @BindView(R.id.edtPrice)
    SourceEditTextCustom edtPrice;
    @BindView(R.id.edtInfo)
    EditText edtInfo;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    // 自定义图像上传控件
    SourceSubmitGridImageAdapter gridImageAdapter;


    private SourceSubmitBean sourceSubmitBean;
    /**
     * Shared by reference with gridImageAdapter. setList swaps both together, and
     * getSourceSubmitBean builds the image paths from it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Upper limit handed to the adapter in initListView and exposed to the host through
     * getMaxSelectNum.
     */
    private int maxSelectNum = 9;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("货源介绍");
        initListView();
    }

    public void setSourceSubmitBean(SourceSubmitBean sourceSubmitBean) {
        this.sourceSubmitBean = sourceSubmitBean;
        // Type 0 hides the age field and clears any age, so each newly supplied bean starts
        // without one.
        setType("其他", 0); // 设置默认类型 其他
    }

    // 图片上传初始化
    private void initListView() {
        // Three thumbnails per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rv_img.setLayoutManager(manager);
        gridImageAdapter = new SourceSubmitGridImageAdapter(getActivity());
        gridImageAdapter.setList(selectList);
        gridImageAdapter.setSelectMax(maxSelectNum);
        rv_img.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // An empty selection skips the lookup, so get(position) is reached only when at
                // least one item exists.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    // A result of 1 opens the picture preview at the tapped index over the whole
                    // selection. A result of 2 plays the item's path as video. Any other value
                    // does nothing.
                    switch (pictureType) {
                        case 1:
                            PictureSelector.create(getActivity())
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, selectList);
                            break;
                        case 2:
                            PictureSelector.create(getActivity()).externalPictureVideo(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    public void setSourceName(String sourceName) {
        sourceSubmitBean.setSourceName(sourceName);
        // Length counter against a 100-character limit; a 7-character name shows 7/100.
        setText(R.id.tv_limit_source_name, sourceName.length() + "/100");
    }

    public void setType(String typeStr, int type) {
        // Type 6 is stored as 0, while the label passed in is still shown. For example,
        // setType(label, 6) saves source type 0 and hides the age field.
        if (type == 6) {
            sourceSubmitBean.setSourceType(0);
        } else {
            sourceSubmitBean.setSourceType(type);
        }
        setText(R.id.tv_select_type, typeStr);
        // The age input is visible only for types 1 and 4.
        edtAge.setVisibility(type == 1 || type == 4 ? View.VISIBLE : View.GONE);

        // Age is cleared in both the view and the bean on every type change, so a value typed
        // under one type never carries over.
        edtAge.setSev_value("");
        sourceSubmitBean.setAge("");
    }

    public void setSourceInfo(String info) {
        sourceSubmitBean.setInfo(info);
        // Length counter against a 400-character limit.
        setText(R.id.tv_limit_info, info.length() + "/400");
    }

    public void toggleAgreement() {
        // Flips the bean's flag and swaps the checkbox icon to match, so the icon follows the
        // stored value.
        if (sourceSubmitBean.isAgreement()) {
            sourceSubmitBean.setAgreement(false);
            ((ImageView)get(R.id.iv_source_agreement)).setImageResource(R.mipmap.iv_make_money_select_un);
        } else {
            sourceSubmitBean.setAgreement(true);
            ((ImageView)get(R.id.iv_source_agreement)).setImageResource(R.mipmap.iv_make_money_select);
        }
    }

    public void setList(List<LocalMedia> selectList) {
        // The reference is replaced, not copied, so later changes the caller makes to this list
        // appear in the grid and in submission.
        this.selectList = selectList;
        gridImageAdapter.setList(this.selectList);
        gridImageAdapter.notifyDataSetChanged();
    }

    public SourceSubmitBean getSourceSubmitBean() {
        // The name is read from the bean, so it counts only if setSourceName was called; the
        // description is never checked.
        if (TextUtils.isEmpty(sourceSubmitBean.getSourceName())) {
            toast("货源名称 为空");
            return null;
        }
        // 货源年龄
        if (!TextUtils.isEmpty(edtAge.getValue())) {
            // Copied only when non-empty; otherwise the bean keeps the empty age set by setType.
            sourceSubmitBean.setAge(edtAge.getValue());
        }
        // 预估成本
        if (TextUtils.isEmpty(edtCost.getValue())) {
            toast("预估成本 为空");
            return null;
        } else {
            sourceSubmitBean.setCost(edtCost.getValue());
        }
        // 预估售价
        if (TextUtils.isEmpty(edtPrice.getValue())) {
            toast("预估售价 为空");
            return null;
        } else {
            sourceSubmitBean.setPrice(edtPrice.getValue());
        }
        // 货源图片
        ArrayList<String> urlList = new ArrayList<>();
        // Each call rebuilds the list from the compressed path of every selected item, replacing
        // the previous list; two selected images give two paths.
        for (LocalMedia localMedia : selectList) {
            urlList.add(localMedia.getCompressPath());
        }
        sourceSubmitBean.setUrlList(urlList);
        // At least one image is required.
        if (sourceSubmitBean.getUrlList().size() == 0) {
            toast("货源凭证 为空");
            return null;
        }

        // The agreement is checked last, after all field values have been copied into the bean.
        if (!sourceSubmitBean.isAgreement()) {
            toast("请勾选 货源介绍协议");
            return null;
        }
        return sourceSubmitBean;
    }

    public EditText getEdtSourceName() {
        return edtSourceName;
    }

    public EditText getEdtInfo() {
        return edtInfo;
    }

    public SourceSubmitGridImageAdapter getGridImageAdapter() {
        return gridImageAdapter;
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_source_info_second;
    }
}
