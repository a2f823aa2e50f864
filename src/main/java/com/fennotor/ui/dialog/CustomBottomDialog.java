/*
 * Shows a bottom sheet with one row per string in contents plus a cancel control; tapping a row
 * reports its text and index to the listener given to setSelectListener, then dismisses. Rows are
 * built once, in the constructor, so items added to the list afterwards get no row.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.utils.other.AppUtils;

import java.util.List;

/**
 * 底部 dialog
 */
public class CustomBottomDialog extends BaseDialog {

    private List<String>  contents;
    private relationSelectListener selectListener;

    /**
     * Views are built at once; a null or empty list leaves only the cancel control.
     */
    public CustomBottomDialog(Context context, List<String>  contents) {
        super(context, R.style.MyDialog);
        this.contents=contents;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_bottom, null);
        setContentViews(view);

        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);//是否显示Button
        setDialogSize(AppUtils.getScreenWidth(getContext()), 0, Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        LinearLayout s=(LinearLayout) view.findViewById(R.id.parent);
        if(contents!=null&&contents.size()>0){
            for(int i=0;i<contents.size();i++){
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_custom_bottom, null);
                s.addView( itemView);
                TextView name = itemView.findViewById(R.id.item);
                name.setText(contents.get(i));
                // The loop index changes, so the row's position is copied into a local the click
                // listener can capture.
                int j=i;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setSelectListener must have been called before any row is tapped, since
                        // the listener is called without a null check.
                        selectListener.click(contents.get(j),j);
                        dismiss();

                    }
                });
                // The last row hides its divider; with three items, only the row at i == 2 does.
                if(contents.size()-1==i){
                    View line = itemView.findViewById(R.id.line);
                    line.setVisibility(View.GONE);
                }
            }
        }


    }

    public void setSelectListener(relationSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * position is the zero-based index of the tapped row in contents.
     */
    public  interface  relationSelectListener{
        void click(String content, int position);
    }
}
