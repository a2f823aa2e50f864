/*
 * Wraps a LabelsView in a dialog with a tip text and a confirm button, sized to a fraction of the
 * screen width. Callers fill the labels, attach listeners and read back the selection through thin
 * pass-throughs to the LabelsView. Each of these relies on initView having run, which the
 * constructor guarantees.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.utils.other.AppUtils;

import java.util.List;

public class CompetitionItemDialog extends BaseDialog {
    private TextView confirm, tip;
    private LabelsView labelsView;
    private String tipStr;

    public CompetitionItemDialog(Context context, String s) {
        this(context, R.style.MyDialog, s);
    }

    public CompetitionItemDialog(Context context, int themeResId, String s) {
        super(context, themeResId);
        tipStr = s;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_competiton_item_view, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);//是否显示底部按钮
        confirm = (TextView) view.findViewById(R.id.confirm);
        labelsView = (LabelsView) view.findViewById(R.id.labels);
        tip = (TextView) view.findViewById(R.id.tv_tip);
        tip.setText(tipStr);

        // Takes 78% of the screen width, truncated by the int cast: a 1080 px screen gives 842.4,
        // laid out as 842 px, with the height wrapping its content.
        double width = 0.78 * ((double) AppUtils.getScreenWidth(getContext()));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) width, FrameLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
    }

    /**
     * The dialog does not dismiss itself on confirm; the supplied listener decides that.
     */
    public void setConfirmOnClickListener(View.OnClickListener onClickListener) {
        confirm.setOnClickListener(onClickListener);
    }

    public <T> void setLabels(List<T> list, LabelsView.LabelTextProvider<T> listener) {
        labelsView.setLabels(list, listener);
    }

    public void setOnLabelSelectChangeListener(LabelsView.OnLabelSelectChangeListener listener) {
        labelsView.setOnLabelSelectChangeListener(listener);
    }

    public <T> List<T> getSelectLabelDatas() {
        return labelsView.getSelectLabelDatas();
    }

    /**
     * Returns the indices of the selected labels, whereas getSelectLabelDatas returns the data
     * items themselves.
     */
    public List<Integer> getSelectfLabelPostion() {
        return labelsView.getSelectLabels();
    }
}
