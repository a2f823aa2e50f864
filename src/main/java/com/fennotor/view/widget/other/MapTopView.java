/*
 * Shows three travel-mode tabs (car, bus, walk) and a left button for a navigation map, each tab
 * with an icon and a travel-time label. initView inflates the layout, sends all four clicks to
 * this view's onClick and starts with the car tab highlighted. For a tab click, onClick highlights
 * that tab and grays the other two. Every click, left button included, then passes the clicked
 * view's id to the listener given through setOnClickListener. The left button leaves the highlight
 * unchanged, and setMapTypeTime fills in a time label from outside.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.view.BaseFrameLayout;

/**
 * Describe:导航的地图view
 */
public class MapTopView extends BaseFrameLayout implements View.OnClickListener{

    private LinearLayout lay_car;
    private  LinearLayout lay_bus;
    private  LinearLayout lay_walk;
    private  LinearLayout ll_left_btn;
    private OnClickListener clickListener;

    public MapTopView(Context context) {
        super(context);
    }

    public MapTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Of the three constructors, only this one calls initView itself; the other two just call the
     * superclass constructor.
     */
    public MapTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.map_top_view, this);
        lay_car = findViewById(R.id.lay_car);
        lay_bus = findViewById(R.id.lay_bus);
        lay_walk = findViewById(R.id.lay_walk);
        ll_left_btn = findViewById(R.id.ll_left_btn);
        lay_car.setOnClickListener(this);
        lay_bus.setOnClickListener(this);
        lay_walk.setOnClickListener(this);
        ll_left_btn.setOnClickListener(this);
        setCarState(true);
        setBusState(false);
        setWalkState(false);
    }

    /**
     * type selects the label: 1 is car, 2 is bus, 3 is walk, and any other value changes nothing;
     * the time string is shown as given.
     */
    public void setMapTypeTime(int type, String time) {
        switch (type) {
            case 1: {
                ((TextView) get(R.id.tv_car_time)).setText(time);
                break;
            }
            case 2: {
                ((TextView) get(R.id.tv_bus_time)).setText(time);
                break;
            }
            case 3: {
                ((TextView) get(R.id.tv_walk_time)).setText(time);
                break;
            }
        }
    }

    /**
     * true shows the colored car icon and color_3DBED9 time text, false the gray icon and
     * color_666666 text; the bus and walk setters below do the same for their own tab.
     */
    private void setCarState(boolean state) {
        get(R.id.iv_map_car).setBackgroundResource(state ? R.mipmap.ic_map_car : R.mipmap.ic_map_car_gray);
        ((TextView) get(R.id.tv_car_time)).setTextColor(state ? getContext().getResources().getColor(R.color.color_3DBED9) : getContext().getResources().getColor(R.color.color_666666));
    }

    private void setBusState(boolean state) {
        get(R.id.iv_map_bus).setBackgroundResource(state ? R.mipmap.ic_map_bus : R.mipmap.ic_map_bus_gray);
        ((TextView) get(R.id.tv_bus_time)).setTextColor(state ? getContext().getResources().getColor(R.color.color_3DBED9) : getContext().getResources().getColor(R.color.color_666666));
    }

    private void setWalkState(boolean state) {
        get(R.id.iv_map_walk).setBackgroundResource(state ? R.mipmap.ic_map_walk : R.mipmap.ic_map_walk_gray);
        ((TextView) get(R.id.tv_walk_time)).setTextColor(state ? getContext().getResources().getColor(R.color.color_3DBED9) : getContext().getResources().getColor(R.color.color_666666));
    }

    /**
     * Takes this class's own OnClickListener type, not View's, so this overload stores the
     * mode-switch callback rather than a View click handler.
     */
    public void setOnClickListener(OnClickListener clickListener){
        this.clickListener = clickListener;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lay_car:
                setCarState(true);
                setBusState(false);
                setWalkState(false);
                break;
            case R.id.lay_bus:
                setCarState(false);
                setBusState(true);
                setWalkState(false);
                break;
            case R.id.lay_walk:
                setCarState(false);
                setBusState(false);
                setWalkState(true);
                break;
        }
        // Runs for every handled id, ll_left_btn included, so the receiver tells the tabs and the
        // left button apart by the id it gets.
        clickListener.setFilter(v.getId());
    }

    /**
     * 模块切换
     */
    public interface OnClickListener{

        /**
         * Receives the resource id of the clicked view, for example R.id.lay_bus after the bus tab
         * is tapped.
         */
        void setFilter(int v);
    }
}
