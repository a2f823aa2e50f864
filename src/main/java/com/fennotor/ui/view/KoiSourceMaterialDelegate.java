/*
 * Builds a material-sharing screen with three lists: a three-column image grid, a three-column
 * video grid and a vertical text list. setData stores the KoiSourceMaterialBean first, because
 * every helper it then calls reads materialBean. Each helper fills a fixed number of placeholder
 * slots with id -1, then copies the server items into the first slots. isShare decides the
 * download-all and add-goods views and is also passed to each adapter. The getters give outer code
 * the adapters and the bean.
 */
package com.fennotor.ui.view;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.main.KoiSourceMaterialPicAdapter;
import com.fennotor.adapter.main.KoiSourceMaterialTxtAdapter;
import com.fennotor.adapter.main.KoiSourceMaterialVideoAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.koi.KoiSourceMaterialBean;

import java.util.ArrayList;
import java.util.List;

public class KoiSourceMaterialDelegate extends TitleDelegate {

    @BindView(R.id.rv_pics)
    RecyclerView rv_pics;
    @BindView(R.id.rv_video)
    RecyclerView rv_video;
    @BindView(R.id.rv_txt)
    RecyclerView rv_txt;
    /**
     * The three adapters are created once in initView; after that, only their data is replaced.
     */
    private KoiSourceMaterialPicAdapter picAdapter;
    private KoiSourceMaterialVideoAdapter videoAdapter;
    private KoiSourceMaterialTxtAdapter txtAdapter;
    /**
     * Slot counts per list: 9 images make three rows of the 3-column grid, 3 videos make one row,
     * and 3 texts make three lines.
     */
    private int maxSelectPicNum = 9;
    private int maxSelectVideoNum = 3;
    private int maxSelectTxtNum = 3;
    /**
     * Null until setData runs. The setSource helpers and setGoodMangerStatus dereference it, so
     * they must not run before setData.
     */
    private KoiSourceMaterialBean materialBean;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_koi_source_material;
    }

    @Override
    public void initView() {
        setWhiteToolBar("分享素材");
        setTitleRightImagSrc(R.mipmap.iv_koi_details_share_more);
        rv_pics.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        picAdapter = new KoiSourceMaterialPicAdapter();
        rv_pics.setAdapter(picAdapter);
        rv_pics.setNestedScrollingEnabled(false);
        rv_pics.setFocusable(false);

        rv_video.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        videoAdapter = new KoiSourceMaterialVideoAdapter();
        rv_video.setAdapter(videoAdapter);
        rv_video.setNestedScrollingEnabled(false);
        rv_video.setFocusable(false);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv_txt.setLayoutManager(manager);
        txtAdapter = new KoiSourceMaterialTxtAdapter();
        rv_txt.setAdapter(txtAdapter);
        rv_txt.setNestedScrollingEnabled(false);
        rv_txt.setFocusable(false);

    }

    public void setData(KoiSourceMaterialBean data) {
        this.materialBean = data;
        setGone(R.id.tv_down_all, data.getIsShare() == 0);
        setSourcePicData();
        setSourceVideoData();
        setSourceTextData();
        setGoodMangerStatus();
    }

    private void setSourcePicData() {
        List<KoiSourceMaterialBean.DtoListBean> pics = new ArrayList<>();
        pics.clear();
        // Starts with nine IMAGE placeholders with id -1, so the grid keeps nine cells even when
        // there are fewer images.
        for (int i = 0; i < maxSelectPicNum; i++) {
            KoiSourceMaterialBean.DtoListBean bean = new KoiSourceMaterialBean.DtoListBean();
            bean.setActivityMaterialListId(-1L);
            bean.setListType("IMAGE");
            pics.add(bean);
        }
        // With 4 images, slots 0 to 3 take the server id, activity, content and type, and slots 4
        // to 8 stay placeholders. A null list or more than nine items skips both the copy and the
        // adapter update, so the adapter keeps its previous data and isShare.
        if (materialBean.getImageDtoList() != null && materialBean.getImageDtoList().size() <= maxSelectPicNum) {
            // i runs from 1 and every access uses i - 1, so indices 0 to size - 1 are read.
            for (int i = 1; i <= materialBean.getImageDtoList().size(); i++) {
                KoiSourceMaterialBean.DtoListBean bean = materialBean.getImageDtoList().get(i - 1);
                pics.get(i - 1).setActivityId(bean.getActivityId());
                pics.get(i - 1).setActivityMaterialListId(bean.getActivityMaterialListId());
                pics.get(i - 1).setListContext(bean.getListContext());
                pics.get(i - 1).setListType(bean.getListType());
            }
            picAdapter.replaceData(pics);
            // isShare is assigned after replaceData as a plain field on the adapter.
            picAdapter.isShare = materialBean.getIsShare();
        }
    }

    private void setSourceVideoData() {
        rv_video.removeAllViews();
        List<KoiSourceMaterialBean.DtoListBean> videos = new ArrayList<>();
        videos.clear();
        // Follows the image rule with three VIDEO slots; more than three videos leave the video
        // grid unchanged.
        for (int i = 0; i < maxSelectVideoNum; i++) {
            KoiSourceMaterialBean.DtoListBean bean = new KoiSourceMaterialBean.DtoListBean();
            bean.setActivityMaterialListId(-1L);
            bean.setListType("VIDEO");
            videos.add(bean);
        }
        if (materialBean.getVideoDtoList() != null && materialBean.getVideoDtoList().size() <= maxSelectVideoNum) {
            for (int i = 1; i <= materialBean.getVideoDtoList().size(); i++) {
                KoiSourceMaterialBean.DtoListBean bean = materialBean.getVideoDtoList().get(i - 1);
                videos.get(i - 1).setActivityId(bean.getActivityId());
                videos.get(i - 1).setActivityMaterialListId(bean.getActivityMaterialListId());
                videos.get(i - 1).setListContext(bean.getListContext());
                videos.get(i - 1).setListType(bean.getListType());
            }
            videoAdapter.replaceData(videos);
            videoAdapter.isShare = materialBean.getIsShare();
        }
    }

    private void setSourceTextData() {
        rv_txt.removeAllViews();
        List<KoiSourceMaterialBean.DtoListBean> txts = new ArrayList<>();
        txts.clear();
        for (int i = 0; i < maxSelectTxtNum; i++) {
            KoiSourceMaterialBean.DtoListBean bean = new KoiSourceMaterialBean.DtoListBean();
            bean.setActivityMaterialListId(-1L);
            bean.setListType("TEXT");
            txts.add(bean);
        }
        // Follows the same rule with three TEXT slots, except that content is copied only when it
        // is non-empty. A blank server text therefore leaves the slot's content unset, while its
        // id, activity and type are still copied.
        if (materialBean.getTextDtoList() != null && materialBean.getTextDtoList().size() <= maxSelectTxtNum) {
            for (int i = 1; i <= materialBean.getTextDtoList().size(); i++) {
                KoiSourceMaterialBean.DtoListBean bean = materialBean.getTextDtoList().get(i - 1);
                if (!TextUtils.isEmpty(bean.getListContext()))
                    txts.get(i - 1).setListContext(bean.getListContext());
                txts.get(i - 1).setActivityId(bean.getActivityId());
                txts.get(i - 1).setActivityMaterialListId(bean.getActivityMaterialListId());
                txts.get(i - 1).setListType(bean.getListType());
            }
            txtAdapter.replaceData(txts);
            txtAdapter.isShare = materialBean.getIsShare();
        }
    }

    private void setGoodMangerStatus() {
        // isMy is true when getMyActivityId is null, and it picks the background, the icon and the
        // label together.
        boolean isMy = materialBean.getMyActivityId() == null;
        // setGone receives true for the add-goods bar when isShare is 1.
        setGone(R.id.lay_add_goods, materialBean.getIsShare() == 1);
        get(R.id.lay_add_goods).setBackground(isMy ? getRes().getDrawable(R.drawable.bg_fb3c4c_20)
                : getRes().getDrawable(R.drawable.bg_fe6747_20));
        Drawable drawable = getRes().getResources().getDrawable(isMy ?
                R.mipmap.iv_add_goods_up : R.mipmap.iv_add_goods_down);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ((TextView) get(R.id.tv_add_goods)).setCompoundDrawables(drawable, null, null, null);
        setText(R.id.tv_add_goods, isMy ? "添加到发现好物" : "从发现好物下架");
    }

    /**
     * Exposes the adapters so callers can work with the slots, including the -1 placeholders.
     */
    public KoiSourceMaterialPicAdapter getPicAdapter() {
        return picAdapter;
    }

    public KoiSourceMaterialVideoAdapter getVideoAdapter() {
        return videoAdapter;
    }

    public KoiSourceMaterialTxtAdapter getTxtAdapter() {
        return txtAdapter;
    }

    public KoiSourceMaterialBean getMaterialBean() {
        // Before setData, this returns a new empty bean instead of null, and each such call
        // creates another instance.
        return materialBean == null ? new KoiSourceMaterialBean() : materialBean;
    }
 }
