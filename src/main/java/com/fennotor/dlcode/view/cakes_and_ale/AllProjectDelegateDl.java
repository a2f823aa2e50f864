/*
 * Builds a screen that lists goods, with a horizontal strip of category chips and three filter
 * tabs that each open a dropdown. initView creates the goods adapter, fills the two fixed sort
 * options and builds all three popups once, so the other public methods should run after it. The
 * host pushes data in through setData, addData, setRecommendList and updateType01Data/02/03. User
 * choices go back out through two listener interfaces: category chips report a category id, and
 * dropdown picks report a tab number (1–3) and a row position. The isSelectType flag and the type
 * field are shared by all three popups and decide how updateSelectStatus restyles the tab labels.
 */
package com.fennotor.dlcode.view.cakes_and_ale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.dlcode.adapter.cakes_ale.AleCategoryTypeAdapter;
import com.fennotor.dlcode.adapter.cakes_ale.AleCityTypeAdapter;
import com.fennotor.dlcode.adapter.cakes_ale.AlePackageGoodsListAdapterDl;
import com.fennotor.dlcode.bean.CategoryRecommendItemBeanDl;
import com.fennotor.dlcode.bean.cakes_ale.AleSearchGoodsBeanDl;
import com.fennotor.dlcode.bean.cakes_ale.CityCodeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AllProjectDelegateDl extends TitleDelegate {

    @BindView(R.id.rv_good)
    public RecyclerView rv_good;
    /**
     * Created in setGoodsList during initView, so setData and addData fail with a null adapter if
     * they are called before initView.
     */
    public AlePackageGoodsListAdapterDl categoryListAdapterDl;

    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    /**
     * Replaced by a new instance on each setRecommendList call, so it holds no state between
     * calls.
     */
    CategoryRecommendAdapterDl categoryRecommendAdapterDl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.empty_text)
    TextView tvEmpty;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_project_dl;
    }

    /**
     * The order matters: the goods adapter and the popup windows must exist before any data or
     * dropdown call, and listTypeO2 must be filled before updateType02Data shows it.
     */
    @Override
    public void initView() {
        setWhiteToolBar("全部项目");
        setGoodsList();

        tvEmpty.setText("暂无数据");

        CategoryRecommendItemBeanDl itemBeanDl01 = new CategoryRecommendItemBeanDl();
        itemBeanDl01.setCategoryName("智能排序");
        itemBeanDl01.setChecked(true);

        CategoryRecommendItemBeanDl itemBeanDl02 = new CategoryRecommendItemBeanDl();
        itemBeanDl02.setCategoryName("销量最多");
        itemBeanDl02.setChecked(false);

        // These two entries are the entire content of the second dropdown. The first starts
        // checked, so the first sort option shows as selected before the user picks anything.
        listTypeO2.add(itemBeanDl01);
        listTypeO2.add(itemBeanDl02);


        showPopopWindowType01();
        showPopopWindowType02();
        showPopopWindowType03();

    }

    public void setMyTitle(String title) {
        setWhiteToolBar(title);
    }

    private void setGoodsList() {
        rv_good.setLayoutManager(new LinearLayoutManager(getActivity()));
        categoryListAdapterDl = new AlePackageGoodsListAdapterDl();
        rv_good.setAdapter(categoryListAdapterDl);
    }


    /**
     * Replaces the whole list, as a first page or a new search, whereas addData appends to it.
     */
    public void setData(AleSearchGoodsBeanDl aleSearchGoodsBeanDl) {
        // A null or empty result clears the list, so an empty search shows no previous goods.
        if (aleSearchGoodsBeanDl != null && aleSearchGoodsBeanDl.getList() != null && aleSearchGoodsBeanDl.getList().size() > 0)
            categoryListAdapterDl.replaceData(aleSearchGoodsBeanDl.getList());
        else
            categoryListAdapterDl.replaceData(new ArrayList<>());
    }

    /**
     * Appends only a non-empty page. A null or empty page changes nothing, so the list keeps what
     * it already shows.
     */
    public void addData(AleSearchGoodsBeanDl aleSearchGoodsBeanDl) {
        if (aleSearchGoodsBeanDl != null && aleSearchGoodsBeanDl.getList() != null && aleSearchGoodsBeanDl.getList().size() > 0)
            categoryListAdapterDl.addData(aleSearchGoodsBeanDl.getList());
    }

    /**
     * Paired by index with typeId: typeNames[i] is the label for the category typeId[i]. Both
     * arrays must keep the same length and order.
     */
    public static String[] typeNames = {"推荐", "美食餐饮", "休闲娱乐", "丽人/美发", "景点/乐园", "酒店民宿", "亲子/玩乐", "生活服务"};
    /**
     * Entry 0 is the id of the first label, which setRecommendList also falls back to when no id
     * matches.
     */
    public static int[] typeId = {0, 326, 327, 328, 329, 330, 331, 332};


    /**
     * Receives the categoryId of the chip the user taps. When it is null, a tap only moves the
     * highlight.
     */
    RecommedListClickListener recommedListClickListener;

    //设置推荐列表
    public void setRecommendList(int mCategoryId) {
        // index starts at 0, so an id that matches no entry leaves every chip unchecked and
        // scrolls to the start. For example, mCategoryId 328 matches i = 3, checks that chip and
        // scrolls to position 3.
        List<CategoryRecommendItemBeanDl> list = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < typeNames.length; i++) {
            CategoryRecommendItemBeanDl itemBeanDl = new CategoryRecommendItemBeanDl();
            itemBeanDl.setCategoryName(typeNames[i]);
            itemBeanDl.setCategoryId(typeId[i]);
            if (typeId[i] == mCategoryId) {
                itemBeanDl.setChecked(true);
                index = i;
            } else {
                itemBeanDl.setChecked(false);
            }
            list.add(itemBeanDl);
        }

        // A new adapter is attached on every call, so the strip always shows exactly the list
        // built above.
        categoryRecommendAdapterDl = new CategoryRecommendAdapterDl();
        rv_recommend.setHasFixedSize(true);
        rv_recommend.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_recommend.setAdapter(categoryRecommendAdapterDl);
        categoryRecommendAdapterDl.replaceData(list);
        // Scrolls so the checked chip is visible in the horizontal strip.
        rv_recommend.smoothScrollToPosition(index);
    }

    public void setRecommedListClickListener(RecommedListClickListener _recommedListClickListener) {
        this.recommedListClickListener = _recommedListClickListener;
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    //==========================筛选区
    public interface onclickScreenListener {
        /**
         * type is 1, 2 or 3 for the tab whose dropdown was used, and position is the row picked
         * within that dropdown's current data.
         */
        void onclick(int type, int position);
    }

    public interface RecommedListClickListener {
        void onItemClick(int categoryId);
    }

    private onclickScreenListener onclickScreenListener;

    public void setOnclickScreenListener(AllProjectDelegateDl.onclickScreenListener mOnclickScreenListener) {
        onclickScreenListener = mOnclickScreenListener;
    }

    /**
     * Forwards a filter pick only when a listener is set. Otherwise the choice changes the labels
     * and nothing else.
     */
    private void screenListener(int type, int positon) {
        if (onclickScreenListener != null) {
            onclickScreenListener.onclick(type, positon);
        }
    }

    @BindView(R.id.tv_koi_type_01)
    TextView tv_koi_type_01;
    @BindView(R.id.tv_koi_type_02)
    TextView tv_koi_type_02;
    @BindView(R.id.tv_koi_type_03)
    TextView tv_koi_type_03;

    /**
     * Stays null until the user picks a row. updateSelectStatus uses null to mean "no choice",
     * which keeps the tab's default text and colour.
     */
    private CategoryRecommendItemBeanDl sectionListBean01;//筛选综合
    private CategoryRecommendItemBeanDl sectionListBean02;//筛选排序
    private CityCodeBean sectionListBean03;//筛选全城

    private CategoryRecommendItemBeanDl koiScreenDetailsBean;
    private int type;

    private AleCategoryTypeAdapter koiTypeMainAdapter01;
    private AleCategoryTypeAdapter koiTypeMainAdapter02;
    private AleCityTypeAdapter koiTypeMainAdapter03;

    private boolean isScrollBannerAutoPlay;
    private boolean isSelectType;
    private boolean isBannerAutoPlay;
    private String selectColor = "";

    private PopupWindow popupWindowType01;
    private PopupWindow popupWindowType02;
    private PopupWindow popupWindowType03;
    /**
     * The fixed source of the second dropdown. initView fills it once, and updateType02Data reuses
     * the same objects, so their checked flags persist between openings.
     */
    private List<CategoryRecommendItemBeanDl> listTypeO2 = new ArrayList<>();

    /**
     * 添加popWindow
     */
    @SuppressLint("InflateParams")
    private void showPopopWindowType01() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.layout_popup_window_koi_type_01_02_03, null, false);
        // The final true makes the popup focusable, so a touch outside it or the back key
        // dismisses it and fires the dismiss listener.
        popupWindowType01 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        RecyclerView rvTypeMain = contentView.findViewById(R.id.rv_type_main);

        rvTypeMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTypeMain.setAdapter(koiTypeMainAdapter01 = new AleCategoryTypeAdapter());
        // Single-choice selection: every row is unchecked and then the tapped row is checked and
        // remembered in sectionListBean01.
        koiTypeMainAdapter01.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (CategoryRecommendItemBeanDl screenItemBean : koiTypeMainAdapter01.getData()) {
                    screenItemBean.setChecked(false);
                }
                sectionListBean01 = koiTypeMainAdapter01.getData().get(position);
                sectionListBean01.setChecked(true);
                koiTypeMainAdapter01.notifyDataSetChanged();
                // Dismissing first runs onDismiss → updateSelectStatus, which relabels the tab
                // with the new choice before the host is told about it.
                popupWindowType01.dismiss();
                screenListener(1, position);
            }
        });

        // Every way of closing the popup, whether a pick, an outside touch or the outer view, goes
        // through here. This resets the tab to its closed style.
        popupWindowType01.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateSelectStatus();
            }
        });

        // view_outer is a view inside the popup layout. Tapping it closes the popup without
        // changing the selection.
        contentView.findViewById(R.id.view_outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowType01.dismiss();
            }
        });
    }

    @SuppressLint("InflateParams")
    private void showPopopWindowType02() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.layout_popup_window_koi_type_01_02_03, null, false);
        // Uses the same layout as the first popup. Only the adapter, the remembered selection
        // field and the tab number passed on differ.
        popupWindowType02 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        RecyclerView rvTypeMain = contentView.findViewById(R.id.rv_type_main);

        rvTypeMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTypeMain.setAdapter(koiTypeMainAdapter02 = new AleCategoryTypeAdapter());
        koiTypeMainAdapter02.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (CategoryRecommendItemBeanDl screenItemBean : koiTypeMainAdapter02.getData()) {
                    screenItemBean.setChecked(false);
                }
                sectionListBean02 = koiTypeMainAdapter02.getData().get(position);
                sectionListBean02.setChecked(true);
                koiTypeMainAdapter02.notifyDataSetChanged();
                popupWindowType02.dismiss();
                screenListener(2, position);
            }
        });

        popupWindowType02.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateSelectStatus();
            }
        });

        contentView.findViewById(R.id.view_outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowType02.dismiss();
            }
        });
    }

    @SuppressLint("InflateParams")
    private void showPopopWindowType03() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.layout_popup_window_koi_type_01_02_03, null, false);
        // The third popup holds CityCodeBean rows, whose checked flag and label come from
        // setIschecked and getName instead of the category bean's methods.
        popupWindowType03 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        RecyclerView rvTypeMain = contentView.findViewById(R.id.rv_type_main);

        rvTypeMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTypeMain.setAdapter(koiTypeMainAdapter03 = new AleCityTypeAdapter());
        koiTypeMainAdapter03.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (CityCodeBean screenItemBean : koiTypeMainAdapter03.getData()) {
                    screenItemBean.setIschecked(false);
                }
                // Remembered in sectionListBean03. updateSelectStatus shows getName() of this
                // object on the third tab.
                sectionListBean03 = koiTypeMainAdapter03.getData().get(position);
                sectionListBean03.setIschecked(true);
                koiTypeMainAdapter03.notifyDataSetChanged();
                popupWindowType03.dismiss();
                screenListener(3, position);
            }
        });

        popupWindowType03.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateSelectStatus();
            }
        });

        contentView.findViewById(R.id.view_outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowType03.dismiss();
            }
        });
    }

    /**
     * Toggles between an open style and a closed style for the tab picked by type. An
     * updateTypeNNData call opens it with a red label and an up arrow, and the popup's dismiss
     * switches it back. Each opening is followed by one dismiss, so calls always come in pairs and
     * the flag stays in step with whether a popup is showing.
     */
    public void updateSelectStatus() {

        if (!isSelectType) {
            isSelectType = true;
            Drawable drawable = getRes().getResources().getDrawable(R.mipmap.iv_koi_type_arrow_up);
            // Compound drawables set through setCompoundDrawables need explicit bounds, or they
            // are not drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            switch (type) {
                case 1:
                    tv_koi_type_01.setCompoundDrawables(null, null, drawable, null);
                    tv_koi_type_01.setTextColor(getRes().getColor(R.color.color_FB3C4C));
                    break;
                case 2:
                    tv_koi_type_02.setCompoundDrawables(null, null, drawable, null);
                    tv_koi_type_02.setTextColor(getRes().getColor(R.color.color_FB3C4C));
                    break;
                case 3:
                    tv_koi_type_03.setCompoundDrawables(null, null, drawable, null);
                    tv_koi_type_03.setTextColor(getRes().getColor(R.color.color_FB3C4C));
                    break;
            }

        } else {
            // Closed style: down arrow, plus the chosen row's name when one exists. The colour
            // stays red after a choice and goes back to the default dark grey when there is none.
            isSelectType = false;
            Drawable drawable = getRes().getResources().getDrawable(R.mipmap.iv_koi_type_arrow_down_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            switch (type) {
                case 1:
                    if (sectionListBean01 != null) {
                        tv_koi_type_01.setText(sectionListBean01.getCategoryName());
                    }

                    tv_koi_type_01.setCompoundDrawables(null, null, drawable, null);
                    tv_koi_type_01.setTextColor(sectionListBean01 == null ? getRes().getColor(R.color.color_343434) : getRes().getColor(R.color.color_FB3C4C));
                    break;
                case 2:
                    if (sectionListBean02 != null) {
                        tv_koi_type_02.setText(sectionListBean02.getCategoryName());
                    }

                    tv_koi_type_02.setCompoundDrawables(null, null, drawable, null);
                    tv_koi_type_02.setTextColor(sectionListBean02 == null ? getRes().getColor(R.color.color_343434) : getRes().getColor(R.color.color_FB3C4C));
                    break;
                case 3:
                    if (sectionListBean03 != null) {
                        tv_koi_type_03.setText(sectionListBean03.getName());
                    }
                    tv_koi_type_03.setCompoundDrawables(null, null, drawable, null);
                    tv_koi_type_03.setTextColor(sectionListBean03 == null ? getRes().getColor(R.color.color_343434) : getRes().getColor(R.color.color_FB3C4C));
                    break;
            }
        }
    }

    /**
     * type must be set before updateSelectStatus, because that method styles whichever tab type
     * names. The popup drops down below the view with id lay_tab, and its rows are replaced with
     * the given data.
     */
    public void updateType01Data(List<CategoryRecommendItemBeanDl> data) {
        type = 1;
        updateSelectStatus();
        popupWindowType01.showAsDropDown(get(R.id.lay_tab));
        koiTypeMainAdapter01.replaceData(data);
    }

    public void updateType02Data() {
        type = 2;
        updateSelectStatus();
        popupWindowType02.showAsDropDown(get(R.id.lay_tab));
        // Always shows the two fixed sort options from listTypeO2 instead of data from the caller.
        koiTypeMainAdapter02.replaceData(listTypeO2);
    }

    /**
     * Like updateType01Data, but for the third tab and with city entries as its rows.
     */
    public void updateType03Data(List<CityCodeBean> list) {
        type = 3;
        updateSelectStatus();
        popupWindowType03.showAsDropDown(get(R.id.lay_tab));
        koiTypeMainAdapter03.replaceData(list);
    }

    /**
     * Inner class, so click handling can reach recommedListClickListener on the enclosing screen.
     */
    class CategoryRecommendAdapterDl extends BaseQuickAdapter<CategoryRecommendItemBeanDl, BaseViewHolder> {
        public CategoryRecommendAdapterDl() {
            super(R.layout.item_category_recommed_dl);
        }

        @Override
        protected void convert(BaseViewHolder holder, CategoryRecommendItemBeanDl item) {
            TextView tv_title = holder.getView(R.id.tv_title);
            holder.setText(R.id.tv_title, item.getCategoryName());
            // The checked chip gets the selected background with white text, and all other chips
            // get the plain background with dark text.
            if (item.isChecked()) {
                holder.getView(R.id.tv_title).setBackgroundResource(R.drawable.bg_ale_recommed_tv_select_dl);
                tv_title.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.getView(R.id.tv_title).setBackgroundResource(R.drawable.bg_ale_recommed_tv_dl);
                tv_title.setTextColor(Color.parseColor("#333333"));
            }

            // A new listener is set on each bind, so a recycled view always reports the item it
            // currently shows.
            holder.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Makes the chips single-choice: all are cleared before the tapped one is
                    // checked, and the whole strip is redrawn.
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setChecked(false);
                    }
                    item.setChecked(true);
                    notifyDataSetChanged();
                    if (recommedListClickListener != null) {
                        recommedListClickListener.onItemClick(item.getCategoryId());
                    }
                }
            });
        }
    }

}
