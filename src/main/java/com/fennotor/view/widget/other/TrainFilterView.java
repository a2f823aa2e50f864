/*
 * Shows a bar of three filter slots, each a LinearLayout holding a TextView, inflated from
 * layout_filter. Callers change a slot's label with setFilter using positions 1 to 3. Taps arrive
 * through the nested OnClickListener, which receives the tapped layout's view id rather than that
 * position.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;

public class TrainFilterView extends LinearLayout implements View.OnClickListener {
    private TextView tv_filter1;
    private TextView tv_filter2;
    private TextView tv_filter3;
    private LinearLayout lay_filter1;
    private LinearLayout lay_filter2;
    private LinearLayout lay_filter3;

    /**
     * Inside this class the name OnClickListener refers to the nested interface, not
     * View.OnClickListener.
     */
    private OnClickListener clickListener;

    /**
     * Each constructor inflates on its own instead of chaining, so initView runs exactly once per
     * instance.
     */
    public TrainFilterView(Context context) {
        super(context);
        initView();
    }

    public TrainFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TrainFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_filter, this);
        tv_filter1 = (TextView) findViewById(R.id.tv_filter1);
        tv_filter2 = (TextView) findViewById(R.id.tv_filter2);
        tv_filter3 = (TextView) findViewById(R.id.tv_filter3);
        lay_filter1 = (LinearLayout) findViewById(R.id.lay_filter1);
        lay_filter2 = (LinearLayout) findViewById(R.id.lay_filter2);
        lay_filter3 = (LinearLayout) findViewById(R.id.lay_filter3);

        // Clicks are taken on the containing layouts, so a tap anywhere in a slot, not only on its
        // text, reaches onClick.
        lay_filter1.setOnClickListener(this);
        lay_filter2.setOnClickListener(this);
        lay_filter3.setOnClickListener(this);

    }


    public void setFilter(int index, String name) {
        // Positions outside 1 to 3 are ignored without error.
        switch (index) {
            case 1:
                tv_filter1.setText(name);
                break;
            case 2:
                tv_filter2.setText(name);
                break;
            case 3:
                tv_filter3.setText(name);
                break;
        }
    }

    /**
     * This overloads rather than overrides View.setOnClickListener, because the parameter is the
     * nested interface; a plain View.OnClickListener passed here would register a click on the
     * whole view instead.
     */
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // Passes R.id.lay_filter1, lay_filter2 or lay_filter3, so receivers must map the id
            // back to a position before calling setFilter.
            clickListener.setFilter(v.getId());
        }
    }

    public interface OnClickListener {
        void setFilter(int id);
    }
}
