/*
 * Shows a first-level label with a row of second-level labels beneath it. Taps on the first-level
 * label go to the registered listener together with the index set by setIndex, so callers can tell
 * which of several instances was tapped. setLabelOpt records the selected state, which getOpt
 * returns, and swaps the label's background to match. The second-level labels come from either a
 * string list or any list with a text provider. Callers can reach the underlying LabelsView
 * directly through getLabels.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.fennotor.R;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.view.BaseFrameLayout;

import java.util.List;

/**
 *描述: 一级标签
 */
public class FormLabelView extends BaseFrameLayout implements View.OnClickListener {
    public FormLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormLabelView(Context context) {
        this(context, null);
    }

    public FormLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private TextView tvLabel;
    private LabelsView labels;
    private boolean opt;
    /**
     * Stays at -1 until setIndex is called, and that value is what the listener receives.
     */
    private int index = -1;//设置标识
    @Override
    public void initView() {
        inflate(getContext(), R.layout.item_match_label_view, this);
        // The view's own params are set to full width and content height as soon as it inflates.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvLabel = get(R.id.tv_label);
        labels = get(R.id.labels);
        get(R.id.tv_label).setOnClickListener(this);
    }

    /**
     * 设置唯一标识
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public boolean getOpt() {
        return opt;
    }

    /**
     * 设置一级标签选中状态
     */
    public void setLabelOpt(boolean firstLabel) {
        // The flag is stored before the background changes, so getOpt reports the state that is
        // drawn.
        opt = firstLabel;
        tvLabel.setBackground(firstLabel ? getRes().getDrawable(R.drawable.redius_there_dp6) : getRes().getDrawable(R.drawable.redius_gary_dc));
    }

    public void setMainLabelText(String text, boolean opt) {
        setText(R.id.tv_label, text);
    }

    /**
     * 设置二级标签
     */
    public void setLabels(List<String> list) {
        labels.setLabels(list);
    }
    /**
     * 设置二级标签
     */
    public <T> void setLabels(List<T> list, LabelsView.LabelTextProvider<T> labelTextProvider) {
        labels.setLabels(list, labelTextProvider);
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before a listener is registered are ignored.
        if (onViewClickListeners != null) {
            onViewClickListeners.onClick(v, index);
        }
    }

    private OnViewClickListeners onViewClickListeners;

    /**
     * 设置一级标签的监听
     */
    public void setOnMainLabelClickListener(OnViewClickListeners onViewClickListener) {
        this.onViewClickListeners = onViewClickListener;
    }

    public LabelsView getLabels() {
        return labels;
    }
}
