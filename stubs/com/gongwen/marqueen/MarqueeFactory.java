// Stand-in for Marqueen: turns each data item into the view a MarqueeView flips through.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private final List<E> datas = new ArrayList<>();
    private final List<T> views = new ArrayList<>();
    private MarqueeView marqueeView;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        this.datas.clear();
        this.views.clear();
        if (datas != null) {
            for (E data : datas) {
                this.datas.add(data);
                views.add(generateMarqueeItemView(data));
            }
        }
        if (marqueeView != null) marqueeView.reload();
    }

    List<E> getData() {
        return datas;
    }

    List<T> getMarqueeViews() {
        return views;
    }

    void attachedTo(MarqueeView view) {
        marqueeView = view;
    }
}
