/*
 * Shows a commission text inside an inflated layout and opens a commission dialog when that text
 * is tapped. setCommissionInfo writes the text and makes it visible, while setTotalId stores the
 * id and attaches the click listener, so taps do nothing until setTotalId has been called. The
 * listener reads totalId when the tap happens, so the latest stored id is the one used.
 */
package com.fennotor.view.widget.textview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.ui.dialog.CustomCommissionDialog;

public class CommissionText extends RelativeLayout {

    private Context context;
    private View view;
    /**
     * Read only inside the click listener, so changing it after the listener is attached still
     * takes effect on the next tap.
     */
    private int totalId;

    public CommissionText(Context context) {
        this(context, null);
    }

    public CommissionText(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // Only this constructor inflates the layout; the one-argument constructor delegates to it,
        // so view is set either way. A null parent drops the root layout params of the
        // XML.
        view = LayoutInflater.from(context).inflate(R.layout.custom_commission, null);
        addView(view);
    }

    public void setTotalId(int totalId) {
        this.totalId = totalId;
        initListener();
    }

    /**
     * 设置佣金信息并显示
     */
    public void setCommissionInfo(String content) {
        TextView textView = view.findViewById(R.id.tv_commissionInfo);
        textView.setText(content);
        ((TextView) view.findViewById(R.id.tv_commissionInfo)).setVisibility(VISIBLE);
    }

    /**
     * 设置监听
     */
    private void initListener() {
        ((TextView) view.findViewById(R.id.tv_commissionInfo)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the context given to the constructor to be an Activity; any other
                // Context throws ClassCastException on the first tap.
                new CustomCommissionDialog((Activity)context, totalId).show();
            }
        });
    }
}
