/*
 * Shows the home page's main column entries as a grid in a RecyclerView. initView inflates the
 * item_recyclerview layout and attaches a MainTypeAdapter. postBindView then builds the item list
 * from string and icon resources and hands it to that adapter, so the adapter must already exist
 * when binding happens.
 */
package com.fennotor.view.Module;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.adapter.main.MainTypeAdapter;
import com.fennotor.bean.main.MainTypeBean;
import com.tmall.wireless.tangram.structure.BaseCell;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page cell with the main column buttons, five per row, from the main_type_new titles.
 */
public class MainColumnModule extends BaseTangramCycle<MainTypeBean> {
    /**
     * Icons are paired with the main_type_new titles by index; reordering one array without the
     * other puts the wrong icon on a title.
     */
    private static final int[] ICONS = new int[]{
            R.mipmap.iv_main_new_zxkc,
            R.mipmap.iv_main_new_xxkb,
            R.mipmap.iv_main_new_jxkc,
            R.mipmap.iv_main_new_chwl,
            R.mipmap.iv_main_new_mfldm
    };
    private MainTypeAdapter typeAdapter;

    public MainColumnModule(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        inflate(getContext(), R.layout.item_recyclerview, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // Nested scrolling is off, so the grid does not scroll on its own inside the page's
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        typeAdapter = new MainTypeAdapter();
        recyclerView.setAdapter(typeAdapter);
    }

    @Override
    public void postBindView(JSONObject data, MainTypeBean bean) {
        String[] titles = getResources().getStringArray(R.array.main_type_new);
        List<MainTypeBean> list = new ArrayList<>();
        // The loop stops at the shorter of the two arrays: six titles with these five icons yield
        // five items.
        for (int i = 0; i < titles.length && i < ICONS.length; i++) {
            MainTypeBean item = new MainTypeBean();
            item.setDrawableId(ICONS[i]);
            item.setTitle(titles[i]);
            list.add(item);
        }
        // Each bind replaces the whole list, so a rebind does not add duplicate entries.
        typeAdapter.replaceData(list);
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
