/*
 * Hosts a list screen with a search box, a refreshable list and three drop-down filter tabs (type,
 * sort order, screening), each shown as a PopupWindow anchored under the tab bar. initView builds
 * the list adapter and all three popups once, so the show methods (updateTypeData,
 * updateMultipleData, updateScreenData) must only run after it. Each show method first records
 * which tab is active in the type field; that code then decides which tab label updateSelectImag
 * and updateSelectType restyle, including from the dismiss listeners. The owner supplies data
 * through the setters, reads selections back through the adapter getters, and hears screening
 * reset and submit taps through onScreenListener.
 */
package com.fennotor.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.daren.CommonScreenTypeAdapter;
import com.fennotor.adapter.koi.KoiSearchScreenAgeAdapter;
import com.fennotor.adapter.koi.KoiSearchScreenAreaAdapter;
import com.fennotor.adapter.koi.KoiTypeMainAdapter;
import com.fennotor.adapter.koi.KoiTypeSubAdapter;
import com.fennotor.adapter.main.MainTabKoiListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.addres.CountyListBean;
import com.fennotor.bean.addres.DistrictListBean;
import com.fennotor.bean.daren.CommonScreenBean;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.bean.koi.KoiTypeBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.widget.edittext.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class KoiListTypeDelegate extends TitleDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edit_search)
    ClearEditText editSearch;
    @BindView(R.id.tv_koi_multiple)
    TextView tv_koi_multiple;
    @BindView(R.id.tv_koi_type)
    TextView tv_koi_type;
    @BindView(R.id.tv_koi_screen)
    TextView tv_koi_screen;

    private MainTabKoiListAdapter koiListAdapter;
    private PopupWindow popupWindowMultiple;
    private PopupWindow popupWindowScreen;
    private PopupWindow popupWindow;

    /**
     * Tracks whether the active tab's arrow currently points up; updateSelectImag flips it on
     * every call, so one call on show and one on dismiss leave it false again.
     */
    private boolean isSelectType;
    private KoiTypeMainAdapter koiTypeMainAdapter;
    private KoiTypeSubAdapter koiTypeSubAdapter;
    private KoiTypeBean koiTypeBean;
    /**
     * Main-category list supplied by setTypeMainData; the main-category click handler indexes it
     * by adapter position, so it must be the same list handed to koiTypeMainAdapter in
     * updateTypeData.
     */
    private List<KoiTypeBean> koiTypeBeans;
    private CommonScreenTypeAdapter multipleAdapter;
    private KoiSearchScreenAgeAdapter ageAdapter;
    private KoiSearchScreenAreaAdapter areaAdapter;

    /**
     * Sort options built from a string array in showPopopWindowMultiple; multipleId is the
     * option's index.
     */
    private List<CommonScreenBean> typeList = new ArrayList<>();
    private List<CommonScreenBean> ageList = new ArrayList<>();
    private List<CommonScreenBean> areaList = new ArrayList<>();
    private List<CountyListBean> countyList;
    /**
     * Non-empty city lists parsed from the bundled province asset; an empty list means the area
     * options have not been built yet.
     */
    private List<List<DistrictListBean>> districtList = new ArrayList<>();
    /**
     * Current sort choice; starts as the first option and is read when the sort popup closes.
     */
    private CommonScreenBean multipleScreenBean;
    private onScreenListener onScreenListener;
    /**
     * Active tab code: 0 type, 1 sort, 2 screening. Set by each show method before its popup
     * opens.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_koi_list_type;
    }

    @Override
    public void initView() {
        // The empty-state layout is filled with a "no data" message.
        setText(R.id.empty_text, "暂无数据");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) get(R.id.rt_top_view).getLayoutParams();
        // Pushes the top view down by the status bar height so it is not drawn under the status
        // bar.
        layoutParams.setMargins(0, AppUtils.getStatusHeight(getActivity()), 0, 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        koiListAdapter = new MainTabKoiListAdapter();
        recyclerView.setAdapter(koiListAdapter);

        tv_koi_type.setText("类型 ");
        tv_koi_multiple.setText("综合排序 ");

        // Popups are created here once and reused; every later show call depends on these fields
        // being non-null.
        showPopopWindowType();
        showPopopWindowMultiple();
        showPopopWindowScreen();
    }

    public void setEditorActionListener(TextView.OnEditorActionListener actionListener) {
        editSearch.setOnEditorActionListener(actionListener);
    }

    /**
     * Null lists are ignored, so the current rows stay on screen.
     */
    public void replaceData(List<KoiListBean> koiListBeans) {
        if (koiListBeans != null) {
            koiListAdapter.replaceData(koiListBeans);
        }
    }

    public void addData(List<KoiListBean> koiListBeans) {
        if (koiListBeans != null) {
            koiListAdapter.addData(koiListBeans);
        }
    }

    /**
     * Passes opposite flags to the list and the empty layout, so the two are switched together.
     */
    public void statusEmptyContentView(boolean status) {
        setGone(R.id.recyclerView, status);
        setGone(R.id.lt_empty, !status);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public KoiTypeSubAdapter getKoiTypeSubAdapter() {
        return koiTypeSubAdapter;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public PopupWindow getPopupWindowMultiple() {
        return popupWindowMultiple;
    }

    public PopupWindow getPopupWindowScreen() {
        return popupWindowScreen;
    }

    public List<KoiListBean> getData() {
        return koiListAdapter.getData();
    }

    public ClearEditText getEditSearch() {
        return editSearch;
    }

    public KoiTypeMainAdapter getKoiTypeMainAdapter() {
        return koiTypeMainAdapter;
    }

    public void setKoiTypeBean(KoiTypeBean koiTypeBean) {
        this.koiTypeBean = koiTypeBean;
    }

    public KoiTypeBean getKoiTypeBean() {
        return koiTypeBean;
    }

    public CommonScreenTypeAdapter getTypeAdapter() {
        return multipleAdapter;
    }

    public KoiSearchScreenAgeAdapter getAgeAdapter() {
        return ageAdapter;
    }

    public KoiSearchScreenAreaAdapter getAreaAdapter() {
        return areaAdapter;
    }

    public void setTypeMainData(List<KoiTypeBean> koiTypeBeans) {
        this.koiTypeBeans = koiTypeBeans;
    }

    public void setMultipleScreenBean(CommonScreenBean multipleScreenBean) {
        this.multipleScreenBean = multipleScreenBean;
    }

    /**
     * 类型PopupWindow
     */
    private void showPopopWindowType() {
        // Builds the two-column type picker: a main-category list on one side and its
        // sub-categories on the other.
        LayoutInflater lay = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = lay.inflate(R.layout.layout_popup_window_koi_type, null, false);
        // The final true makes the popup focusable, so it can be dismissed by touches outside or
        // the back key.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rvTypeMain = popupView.findViewById(R.id.rv_type_main);
        rvTypeMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        koiTypeMainAdapter = new KoiTypeMainAdapter();
        rvTypeMain.setAdapter(koiTypeMainAdapter);
        RecyclerView rvTypeSub = popupView.findViewById(R.id.rv_type_sub);
        rvTypeSub.setLayoutManager(new LinearLayoutManager(getActivity()));
        koiTypeSubAdapter = new KoiTypeSubAdapter();
        rvTypeSub.setAdapter(koiTypeSubAdapter);

        koiTypeMainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (KoiTypeBean typeBean : koiTypeBeans) {
                    typeBean.isSelectMain = false;
                }
                koiTypeBean = koiTypeBeans.get(position);
                koiTypeBean.isSelectMain = true;
                koiTypeMainAdapter.notifyDataSetChanged();

                koiTypeSubAdapter.replaceData(koiTypeSubAdapter.getData());
                koiTypeSubAdapter.notifyDataSetChanged();

                if (koiTypeBean != null && koiTypeBean.getActivityFishCategoryLists() != null) {
                    koiTypeSubAdapter.replaceData(koiTypeBean.getActivityFishCategoryLists());
                    for (KoiTypeBean.ActivityFishCategoryListsBean subBean : koiTypeBean.getActivityFishCategoryLists()) {
                        subBean.isSelectSub = false;
                    }
                    koiTypeSubAdapter.notifyDataSetChanged();
                }
            }
        });

        // Flips the arrow back down once the popup closes by any route.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateSelectImag();
            }
        });

        // A tap on the dimmed area around the content closes the popup.
        popupView.findViewById(R.id.view_outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    public void updateTypeData() {
        // Set before showing so that the dismiss listener and updateSelectImag restyle the type
        // tab.
        type = 0;
        popupWindow.showAsDropDown(get(R.id.lay_tab));
        koiTypeMainAdapter.replaceData(koiTypeBeans);
        // Restores the sub list for the previously chosen main category, if any.
        if (koiTypeBean != null && koiTypeBean.getActivityFishCategoryLists() != null) {
            koiTypeSubAdapter.replaceData(koiTypeBean.getActivityFishCategoryLists());
        }
        updateSelectImag();
    }

    /**
     * 综合排序PopupWindow
     */
    private void showPopopWindowMultiple() {
        LayoutInflater lay = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Reuses a generic single-column list layout for the sort options.
        View popupView = lay.inflate(R.layout.layout_popup_window_account_details_type, null, false);
        popupWindowMultiple = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rvType = popupView.findViewById(R.id.rv_type);
        rvType.setLayoutManager(new LinearLayoutManager(getActivity()));
        multipleAdapter = new CommonScreenTypeAdapter();
        multipleAdapter.type = 1;
        rvType.setAdapter(multipleAdapter);

        String[] stringArr = getRes().getStringArray(R.array.koi_search_list_multiple);
        for (int i = 0; i < stringArr.length; i++) {
            CommonScreenBean screenBean = new CommonScreenBean();
            screenBean.multipleName = stringArr[i];
            screenBean.multipleId = i;
            // The first option starts selected and becomes the default multipleScreenBean.
            if (i == 0) {
                screenBean.multipleIsSelect = true;
                multipleScreenBean = screenBean;
            }
            typeList.add(screenBean);
        }

        popupWindowMultiple.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateSelectImag();
                // Runs after updateSelectImag because that call resets the sort tab to gray;
                // updateSelectType then paints it highlighted only when a non-default option is
                // chosen. Example: index 0 leaves it gray, index 2 turns it highlighted and shows
                // that option's name.
                updateSelectType(multipleScreenBean.multipleName, multipleScreenBean.multipleId != 0);
            }
        });

        popupView.findViewById(R.id.view_outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMultiple.dismiss();
            }
        });
    }

    public void updateMultipleData() {
        type = 1;
        popupWindowMultiple.showAsDropDown(get(R.id.lay_tab));
        multipleAdapter.replaceData(typeList);
        updateSelectImag();
    }

    /**
     * 筛选PopupWindow
     */
    private void showPopopWindowScreen() {
        // Builds the screening popup with four-column grids of age and area options, plus reset
        // and submit buttons.
        LayoutInflater lay = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = lay.inflate(R.layout.layout_popup_window_koi_search_screen, null, false);
        popupWindowScreen = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        RecyclerView rv_age = popupView.findViewById(R.id.rv_age);
        rv_age.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ageAdapter = new KoiSearchScreenAgeAdapter();
        rv_age.setAdapter(ageAdapter);

        RecyclerView rv_area = popupView.findViewById(R.id.rv_area);
        rv_area.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        areaAdapter = new KoiSearchScreenAreaAdapter();
        rv_area.setAdapter(areaAdapter);

        popupWindowScreen.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateSelectImag();
            }
        });

        popupView.findViewById(R.id.view_outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowScreen.dismiss();
            }
        });

        popupView.findViewById(R.id.tv_init).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears every age and area selection and redraws both grids.
                for (CommonScreenBean ageBean : ageList) {
                    ageBean.ageIsSelect = false;
                }
                ageAdapter.notifyDataSetChanged();
                for (CommonScreenBean areaBean : areaList) {
                    areaBean.areaIsSelect = false;
                }
                areaAdapter.notifyDataSetChanged();

                // The tab text is left empty and grayed only when a listener is set; with type 2,
                // updateSelectType changes only the color.
                if (onScreenListener != null) {
                    onScreenListener.onInitClick();
                    updateSelectType("", false);
                }
            }
        });

        popupView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onScreenListener != null) {
                    onScreenListener.onSubmitClick();
                }
            }
        });

        // Registering an empty listener makes the content panel clickable, so taps on it are
        // consumed there instead of reaching the views underneath.
        popupView.findViewById(R.id.lay_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    public void updateScreenData() {
        type = 2;
        popupWindowScreen.showAsDropDown(get(R.id.lay_tab));
        updateSelectImag();

        // Age options are built only on the first opening; ageId starts at 1, so the third entry
        // gets id 3.
        if (ageList.size() == 0) {
            String[] stringArr = getRes().getStringArray(R.array.koi_search_list_age);
            for (int i = 0; i < stringArr.length; i++) {
                CommonScreenBean screenBean = new CommonScreenBean();
                screenBean.ageName = stringArr[i];
                screenBean.ageId = i + 1;
                ageList.add(screenBean);
            }
        }
        ageAdapter.replaceData(ageList);

        // Area options are built only once, from the bundled province asset; empty city lists are
        // skipped.
        if (districtList.size() == 0) {
            String proJson = AppUtils.getAssetsData(getActivity(), "province.json");
            countyList = GsonUtil.jsonToList(proJson, CountyListBean.class);
            for (int i = 0; i < countyList.size(); i++) {
                List<DistrictListBean> district = countyList.get(i).getCity();
                if (district != null && district.size() > 0) {
                    districtList.add(district);
                }
            }

            // Only the first collected city list supplies area options, and ids ending in "200000"
            // are skipped. Each kept id is parsed as an integer, so a non-numeric id throws
            // NumberFormatException.
            for (DistrictListBean districtLis : districtList.get(0)) {
                if (!districtLis.getNameId().endsWith("200000")) {
                    CommonScreenBean areaBean = new CommonScreenBean();
                    areaBean.areaName = districtLis.getName();
                    areaBean.areaId = Integer.valueOf(districtLis.getNameId());
                    areaList.add(areaBean);
                }
            }
        }
        areaAdapter.replaceData(areaList);
    }


    /**
     * Restyles the tab chosen by type: highlighted color when isSelect is true, gray otherwise.
     * Tabs 0 and 1 also get the given text plus a trailing space, and tab 2 only changes color.
     */
    public void updateSelectType(String text, boolean isSelect) {
        switch (type) {
            case 0:
                setText(R.id.tv_koi_type, text + " ");
                ((TextView) get(R.id.tv_koi_type)).setTextColor(isSelect ? getRes().getColor(R.color.color_3DBED9) : getRes().getColor(R.color.color_666666));
                break;
            case 1:
                tv_koi_multiple.setText(text + " ");
                ((TextView) get(R.id.tv_koi_multiple)).setTextColor(isSelect ? getRes().getColor(R.color.color_3DBED9) : getRes().getColor(R.color.color_666666));
                break;
            case 2:
                ((TextView) get(R.id.tv_koi_screen)).setTextColor(isSelect ? getRes().getColor(R.color.color_3DBED9) : getRes().getColor(R.color.color_666666));
                break;
        }
    }

    /**
     * 切换当前标签的箭头图标（向上/向下）
     */
    public void updateSelectImag() {
        if (isSelectType) {
            isSelectType = false;
            // Drawables need bounds before setCompoundDrawables, otherwise they are not drawn; the
            // intrinsic minimum size is used.
            Drawable drawable = getRes().getResources().getDrawable(R.mipmap.iv_koi_type_arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            switch (type) {
                case 0:
                    tv_koi_type.setCompoundDrawables(null, null, drawable, null);
                    break;
                case 1:
                    tv_koi_multiple.setCompoundDrawables(null, null, drawable, null);
                    // Closing the sort or screening tab also grays its label; the type tab keeps
                    // its color.
                    tv_koi_multiple.setTextColor(getRes().getColor(R.color.color_666666));
                    break;
                case 2:
                    tv_koi_screen.setCompoundDrawables(null, null, drawable, null);
                    tv_koi_screen.setTextColor(getRes().getColor(R.color.color_666666));
                    break;
            }
        } else {
            isSelectType = true;
            Drawable drawable = getRes().getResources().getDrawable(R.mipmap.iv_koi_type_arrow_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            switch (type) {
                case 0:
                    tv_koi_type.setCompoundDrawables(null, null, drawable, null);
                    break;
                case 1:
                    tv_koi_multiple.setCompoundDrawables(null, null, drawable, null);
                    // Opening the sort or screening tab highlights its label along with the up
                    // arrow.
                    tv_koi_multiple.setTextColor(getRes().getColor(R.color.color_3DBED9));
                    break;
                case 2:
                    tv_koi_screen.setCompoundDrawables(null, null, drawable, null);
                    tv_koi_screen.setTextColor(getRes().getColor(R.color.color_3DBED9));
                    break;
            }
        }
    }

    /**
     * Only the screening popup's reset and submit buttons report to this listener.
     */
    public void setOnScreenListener(onScreenListener onScreenListener) {
        this.onScreenListener = onScreenListener;
    }

    public interface onScreenListener {
        void onInitClick();

        void onSubmitClick();
    }
}
