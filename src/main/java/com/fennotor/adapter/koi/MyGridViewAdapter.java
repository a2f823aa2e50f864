/*
 * Splits one shared list of KoiListBean into fixed-size pages, one adapter per page, each mapping
 * its local positions onto a slice of the list. getCount gives the slice length, getItem and
 * getItemId add the page offset. getView fills a new or recycled cell from the item and opens that
 * item's detail screen on tap.
 */
package com.fennotor.adapter.koi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;

import java.util.List;

/**
 * 详情页推荐：一页 GridView 只显示整表中第 page 页的 pageSize 条
 */
public class MyGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<KoiListBean> listData;
    private int page;
    private int pageSize;

    public MyGridViewAdapter(Context context, List<KoiListBean> listData, int page, int pageSize) {
        this.context = context;
        this.listData = listData;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // With 10 items and pageSize 4, page 2 holds min(4, 10 − 8) = 2 items; page 3 would give
        // −2, clamped to 0, so a page past the end is empty.
        return Math.max(0, Math.min(pageSize, listData.size() - page * pageSize));
    }

    @Override
    public KoiListBean getItem(int position) {
        // The index is global: on page 2 with pageSize 4, position 1 reads element 9.
        return listData.get(page * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the same global index, so ids stay distinct across all pages built over one
        // list.
        return page * pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view keeps its old contents, so every field and the click listener are set
        // again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_koi_details_recommend_gv, parent, false);
        }
        final KoiListBean bean = getItem(position);
        LoaderManager.getLoader().loadNet((ImageView) convertView.findViewById(R.id.iv_pic), bean.getUrl(),
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg));
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getActivityName());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("¥" + bean.getPrice());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KoiDetailsNewActivity.newInstance(context, bean.getActivityId());
            }
        });
        return convertView;
    }
}
