/*
 * Builds a product grid page with a two-column grid, a refresh layout and a dropdown category
 * chooser shown as a popup. initView creates the grid adapter and the popup once, and every later
 * public call uses them, so it must run first. Pages arrive through setData, which replaces the
 * grid, and addData, which appends to the kept listBeans copy. updateType01Data opens the popup
 * below one of two anchor rows and fills its rows. Tapping a row makes it the single checked
 * entry, closes the popup, writes its name into both category labels and passes the tapped
 * position to the registered onclickScreenListener.
 */
package com.fennotor.dlcode.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.dlcode.adapter.ActionListAdapterDl;
import com.fennotor.dlcode.adapter.RecommendScreenTypeAdapter;
import com.fennotor.dlcode.bean.ActionLandingBean;
import com.fennotor.dlcode.bean.CategoryRecommendItemBeanDl;
import com.fennotor.dlcode.utils.MyNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ActionLandingPageDelegateDl extends TitleDelegate {
    private String selectColor = "";
    @BindView(R.id.rv_good)
    RecyclerView rv_good;
    @BindView(R.id.image_ad)
    ImageView imageView;
    @BindView(R.id.nestview)
    public MyNestedScrollView myNestedScrollView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_child_goods)
    TextView tv_child_goods;
    @BindView(R.id.tv_child_goods_float)
    TextView tv_child_goods_float;
    private boolean isBannerAutoPlay;
    private boolean isScrollBannerAutoPlay;
    /**
     * Running copy of every item in the grid. addData appends here and hands the whole list to the
     * adapter, so it must match what setData last put on screen.
     */
    private List<ActionLandingBean.ListBean> listBeans = new ArrayList<>();


    private RecommendScreenTypeAdapter koiTypeMainAdapter01;
    private PopupWindow popupWindowType01;
    private CategoryRecommendItemBeanDl sectionListBean01;
    /**
     * Receives the index of the chosen category row. It may stay null, in which case taps only
     * update the labels.
     */
    private onclickScreenListener onclickScreenListener;
    ActionListAdapterDl categoryListAdapterDl;


    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    public void setMyTitle(String title) {
        setWhiteToolBar(title);
    }

    /**
     * Order matters: the grid must exist before pages are set, and the popup must exist before
     * updateType01Data shows it.
     */
    @Override
    public void initView() {
        setGoodsList();
        showPopopWindowType01();
    }


    private void setGoodsList() {
        //设置RecyclerView 对性能的提升
        rv_good.setHasFixedSize(true);
        //创建一个两列的网格布局管理器
        rv_good.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        //创建适配器，并且设置
        categoryListAdapterDl = new ActionListAdapterDl();
        rv_good.setAdapter(categoryListAdapterDl);
    }


    /**
     * Replaces the grid with a first page and resets listBeans to the same items. A null bean or
     * an empty list changes neither, so the items from the previous call stay on screen.
     */
    public void setData(ActionLandingBean bean) {
        if (bean != null) {
            if (bean.getList() != null && bean.getList().size() > 0) {
                categoryListAdapterDl.replaceData(bean.getList());
                listBeans.clear();
                listBeans.addAll(bean.getList());
            }
        }
    }

    /**
     * Appends a later page. For example, 20 items shown plus 10 new gives listBeans a size of 30,
     * and the adapter receives all 30 rather than only the new 10. Null or empty pages are
     * ignored.
     */
    public void addData(ActionLandingBean bean) {
        if (bean != null) {
            if (bean.getList() != null && bean.getList().size() > 0) {
                listBeans.addAll(bean.getList());
                categoryListAdapterDl.replaceData(listBeans);
            }
        }
    }

    /**
     * Returns the bound refresh layout so the caller can configure it.
     */
    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    /**
     * The popup is focusable (last constructor argument true), spans the full width and sizes its
     * height to its content. Its rows are filled later by updateType01Data.
     */
    public void showPopopWindowType01() {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_popup_window_koi_type_01_02_03, null, false);
        popupWindowType01 = new PopupWindow(view, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rv_type_main = view.findViewById(R.id.rv_type_main);
        rv_type_main.setLayoutManager(new LinearLayoutManager(getActivity()));
        koiTypeMainAdapter01 = new RecommendScreenTypeAdapter();
        rv_type_main.setAdapter(koiTypeMainAdapter01);
        koiTypeMainAdapter01.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every row's check flag first, so exactly the tapped row ends up checked.
                // notifyDataSetChanged then redraws all rows.
                List<CategoryRecommendItemBeanDl> sectionListBeans = koiTypeMainAdapter01.getData();
                for (CategoryRecommendItemBeanDl sectionListBean : sectionListBeans) {
                    sectionListBean.setChecked(false);
                }
                sectionListBean01 = koiTypeMainAdapter01.getData().get(position);
                sectionListBean01.setChecked(true);
                koiTypeMainAdapter01.notifyDataSetChanged();
                popupWindowType01.dismiss();
                // Both labels get the same name, so the normal and floating headers keep showing
                // the same category.
                tv_child_goods.setText(sectionListBean01.getCategoryName());
                tv_child_goods_float.setText(sectionListBean01.getCategoryName());
                screenListener(position);
            }
        });
        popupWindowType01.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // Tapping view_outer in the popup layout closes the popup without choosing a row.
        view.findViewById(R.id.view_outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowType01.dismiss();
            }
        });
    }

    public void setOnclickScreenListener(onclickScreenListener onclickScreenListener) {
        this.onclickScreenListener = onclickScreenListener;
    }

    /**
     * Forwards the tapped index only when a listener is registered.
     */
    private void screenListener(int position) {
        if (onclickScreenListener != null) {
            onclickScreenListener.onclick(position);
        }
    }

    /**
     * When type is 1 the popup anchors under ll_01; any other value anchors it under ll_03. The
     * popup is shown before its rows are replaced. A null or empty list keeps the rows from the
     * previous call.
     */
    public void updateType01Data(List<CategoryRecommendItemBeanDl> list, int type) {
        if (type == 1) {
            popupWindowType01.showAsDropDown(get(R.id.ll_01));
        } else {
            popupWindowType01.showAsDropDown(get(R.id.ll_03));
        }
        if (list != null && list.size() > 0) {
            koiTypeMainAdapter01.replaceData(list);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_action_landing_page_dl;
    }

    /**
     * Callback for category taps. The position indexes the popup adapter's current data list.
     */
    public interface onclickScreenListener {
        void onclick(int position);
    }
}
