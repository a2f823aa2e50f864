/*
 * A bottom-sheet report menu whose six reason views share one click handler. That handler passes
 * the tapped view's text and tag to a listener set from outside. Only the cancel button dismisses
 * the dialog; choosing a reason leaves the listener to decide what happens next.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.impl.ReportViewClickListener;
import com.fennotor.utils.other.AppUtils;

public class ReportDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Optional; while it is null, taps on the reason views do nothing.
     */
    ReportViewClickListener reportViewClickListener;

    public ReportDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    /**
     * Builds the layout in the constructor, so the listener can be set at any time before a tap.
     */
    public ReportDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_report, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        setDialogSize(AppUtils.getScreenWidth(getContext()), 0, Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);
        // Cancel has its own lambda and does not reach onClick.
        view.findViewById(R.id.cancel).setOnClickListener(view1 -> dismiss());
        // Each reason view registered here must be a TextView with a tag set in the layout,
        // because onClick casts it and calls toString on its tag.
        view.findViewById(R.id.yellow_related).setOnClickListener(this);
        view.findViewById(R.id.illegal).setOnClickListener(this);
        view.findViewById(R.id.sterilitas).setOnClickListener(this);
        view.findViewById(R.id.swindle).setOnClickListener(this);
        view.findViewById(R.id.harmful).setOnClickListener(this);
        view.findViewById(R.id.content_copied).setOnClickListener(this);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));

    }

    @Override
    public void onClick(View view) {
        if (reportViewClickListener != null) {

            // The displayed text is the label and the tag is the second argument; the text shown
            // on screen is exactly the label the listener receives.
            reportViewClickListener.onReportViewClick(((TextView) view).getText().toString(), view.getTag().toString());
        }
    }

    /**
     * Replaces any earlier listener; passing null turns reason taps back into no-ops.
     */
    public void setOnReportViewClickListener(ReportViewClickListener reportViewClickListener) {
        this.reportViewClickListener = reportViewClickListener;
    }
}
