/*
 * Drives the after-sales request screen for an order. initView creates a new submit bean and a
 * four-column image grid bound to selectList. initData then shows the order and product, and the
 * service status decides whether the reason, description and submit button can be used and what
 * the button says. Edits to the reason and description are copied into serviceSubmitBean.
 * getServiceSubmitBean checks the reason and the images, collects the compressed image paths and
 * returns the bean, or null after a toast. initView must run first, since initData and
 * updateReasonData use the bean and adapter it creates.
 */
package com.fennotor.ui.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.GridImageAdapter;
import com.fennotor.adapter.manager.FullyGridLayoutManager;
import com.fennotor.adapter.order.ApplyServiceGridImageAdapter;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.order.ApplyServiceDetailsBean;
import com.fennotor.bean.order.ApplyServiceSubmitBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ApplyServiceDelegate extends TitleDelegate {
    @BindView(R.id.rv_img)
    RecyclerView recyclerView;
    @BindView(R.id.edt_info)
    EditText edt_info;

    ApplyServiceGridImageAdapter gridImageAdapter;

    /**
     * setList replaces this reference wholesale; the grid's click handler from initListView and
     * getServiceSubmitBean both read whatever list it holds at the time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Used both as the grid's column count and as the adapter's selection limit.
     */
    private int maxSelectNum = 4;
    /**
     * Gathers the reason, the description text and the image paths for submission; it is created
     * once in initView.
     */
    private ApplyServiceSubmitBean serviceSubmitBean;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("申请售后");
        serviceSubmitBean = new ApplyServiceSubmitBean();
        initListView();
    }

    public void initData(ApplyServiceDetailsBean bean){
        setText(R.id.tv_order_no,"订单号："+bean.getOrderNo());

        // The corner radius of 5dp is converted to pixels for the current display before loading
        // the product image.
        LoaderManager.getLoader().RoundedCornersTransformation(bean.getTotalUrl(), (ImageView) get(R.id.iv_pic), new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(getActivity(),5));
        setText(R.id.tv_product_name,bean.getTotalName());

        // Only the currency part is coloured red; a price of 9.9 shows "价格：¥9.9" with "¥9.9" in
        // red.
        setText(R.id.tv_price,AppUtils.fillColor(getActivity(),"价格："+"¥"+bean.getPrice(),"¥"+bean.getPrice(), R.color.color_ff0000));
        setText(R.id.tv_fare,AppUtils.fillColor(getActivity(),"快递费："+"¥"+bean.getFreightPrice(),"¥"+bean.getFreightPrice(), R.color.color_ff0000));

        // This goes through updateReasonData so the server's reason is both displayed and stored
        // in the submit bean.
        updateReasonData(bean.getServiceReason());

        //set详细描述
        edt_info.setText(bean.getServiceExplain());
        // The watcher is added after the preset text is set, so the server's description does not
        // reach the submit bean until the user edits the field.
        edt_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //s 详细描述
                serviceSubmitBean.setServiceExplain(s.toString());
            }
        });

        get(R.id.rel_reason).setClickable(bean.getServiceStatus()==0);
        // Only status 0, not yet applied, leaves the description editable; every other status
        // locks it along with the reason row and the button.
        edt_info.setCursorVisible(bean.getServiceStatus()==0);
        edt_info.setClickable(bean.getServiceStatus()==0);
        edt_info.setFocusable(bean.getServiceStatus()==0);

        get(R.id.btn_submit).setClickable(bean.getServiceStatus()==0);
        get(R.id.btn_submit).setAlpha(bean.getServiceStatus()==0?1:0.6f);
        ((Button)get(R.id.btn_submit)).setTextColor(bean.getServiceStatus()==0?getRes().getResources().getColor(R.color.white):getRes().getResources().getColor(R.color.black));
        // Picks the button label from the status; values outside 0 to 3 keep whatever label the
        // layout already had.
        switch (bean.getServiceStatus()){
            case 0:
                //未申请
                setText(R.id.btn_submit,"提交审核");
                break;
            case 1:
                //审核中
                setText(R.id.btn_submit,"审核中");
                break;
            case 2:
                //审核通过
                setText(R.id.btn_submit,"退款成功");
                break;
            case 3:
                //审核拒绝
                setText(R.id.btn_submit,"拒绝退款");
                // For a rejection, the refusal text is shown with the reason itself in red.
                setText(R.id.tv_refuse_reason_tip, AppUtils.fillColor(getActivity(),"拒绝理由：" + bean.getReplyExplain(), bean.getReplyExplain(), R.color.color_ff0000));
                break;
        }

        // Earlier images arrive as one comma-separated string; "a.jpg,b.jpg" becomes two
        // LocalMedia entries whose path and compress path are both the entry text.
        if(TextUtils.isEmpty(bean.getServiceImages()))return;
        String[] serviceImages = bean.getServiceImages().split(",");
        if (serviceImages==null)return;

        List<LocalMedia> list = new ArrayList<>();
        LocalMedia localMedia;
        for (int i = 0; i < serviceImages.length; i++) {
            localMedia = new LocalMedia();
            localMedia.setCompressPath(serviceImages[i]);
            localMedia.setPath(serviceImages[i]);
            list.add(localMedia);
        }

        gridImageAdapter.isHasSubmitFlag = true;
        // The grid now shows this local list, while selectList is left as it was, so
        // getServiceSubmitBean still builds its paths from selectList.
        gridImageAdapter.setList(list);
        gridImageAdapter.notifyDataSetChanged();
        // This replaces the listener set in initListView, so taps preview the server images in
        // list rather than in selectList.
        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (list.size() > 0) {
                    LocalMedia media = list.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    // Type 1 opens the image previewer at the tapped position, type 2 plays the
                    // video path, and any other type does nothing.
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(getActivity()).themeStyle(R.style.picture_default_style).openExternalPreview(position, list);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(getActivity()).externalPictureVideo(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * An empty or null reason shows the placeholder "请选择" but is still stored as is, so
     * getServiceSubmitBean will reject it.
     */
    public void updateReasonData(String reason){
        setText(R.id.tv_reason,TextUtils.isEmpty(reason)?"请选择":reason);
        serviceSubmitBean.setServiceReason(reason);
    }

    private void initListView() {
        // The column count equals maxSelectNum, so four images fit in one row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), maxSelectNum, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        gridImageAdapter = new ApplyServiceGridImageAdapter(getActivity());
        gridImageAdapter.setList(selectList);
        gridImageAdapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The empty check stops a tap from reading an item when nothing has been picked
                // yet.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(getActivity()).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(getActivity()).externalPictureVideo(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    public ApplyServiceGridImageAdapter getGridImageAdapter(){
        return gridImageAdapter;
    }

    /**
     * The caller's list is kept by reference and the grid is refreshed, so later changes to that
     * list show through getSelectList.
     */
    public void setList(List<LocalMedia> list){
        selectList = list;
        gridImageAdapter.setList(list);
        gridImageAdapter.notifyDataSetChanged();
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    /**
     * Returns null after a toast when the reason is empty or no image is selected. The paths are
     * rebuilt from the compressed paths of selectList on every call, so two picked images give two
     * paths.
     */
    public ApplyServiceSubmitBean getServiceSubmitBean(){
        if(TextUtils.isEmpty(serviceSubmitBean.getServiceReason())){
            toast("请选择售后原因");
            return null;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia bean : selectList) {
            paths.add(bean.getCompressPath());
        }
        serviceSubmitBean.setPaths(paths);
        if(serviceSubmitBean.getPaths().size()==0){
            toast("至少上传一张图片");
            return null;
        }
        return serviceSubmitBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_service_details;
    }
}
