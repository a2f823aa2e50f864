/*
 * Builds a two-tab switch whose left and right labels come from the CustomTabCommonView styleable
 * attributes. Each tab is half the screen width less 30dp wide and 30dp tall. Picking a tab swaps
 * the text colours and background drawables between the two sides, then reports the index to the
 * listener if one is set. It starts with the left tab's look applied but does not notify anyone.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;

/**
 * 左右两个标签切换的通用View
 */
public class CustomTabCommonView extends LinearLayout {

    private LinearLayout lay_left,lay_right;
    private TextView tv_left,tv_right;

    private String leftStr,rightStr;

    private onTabCommonListener commonListener;

    public CustomTabCommonView(Context context) {
        super(context,null);
    }

    public CustomTabCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTabCommonView);
        // Indices 0 and 1 follow the styleable's attribute order: left label first, then right
        // label.
        leftStr = typedArray.getString(0);
        rightStr = typedArray.getString(1);

        // initView reads leftStr and rightStr, so the attributes must be read first; initListener
        // needs the layouts that initView finds.
        initView();
        initListener();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_tab_view_pager_common, null);
        lay_left = view.findViewById(R.id.lay_left);
        lay_right = view.findViewById(R.id.lay_right);

        tv_left = view.findViewById(R.id.tv_left);
        tv_right = view.findViewById(R.id.tv_right);

        addView(view);

        //修改标题
        tv_left.setText(leftStr);
        tv_right.setText(rightStr);

        // Sets the same look as setTabIndex(0), but without calling the listener.
        tv_left.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        tv_right.setTextColor(getResources().getColor(R.color.color_E65252));

        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // If dip2px(30) returns 90, a 1080px-wide screen gives (1080 - 90) / 2 = 495px per tab.
        layoutParams1.width = (AppUtils.getScreenWidth(getContext()) - DisplayUtil.dip2px(30)) / 2;
        layoutParams1.height = DisplayUtil.dip2px(30);

        // One params object serves both tabs, so they get identical sizes.
        lay_left.setLayoutParams(layoutParams1);
        lay_right.setLayoutParams(layoutParams1);

        lay_left.setBackground(getResources().getDrawable(R.drawable.bg_e75656_left));
        lay_right.setBackground(getResources().getDrawable(R.drawable.bg_e75656_line_1_right));
    }

    private void initListener() {
        lay_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabIndex(0);
            }
        });

        lay_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabIndex(1);
            }
        });
    }

    /**
     * Any index other than 0 selects the right tab, so 5 acts like 1 and the listener receives 1.
     * Choosing the tab that is already selected still notifies the listener.
     */
    public void setTabIndex(int index) {
        if (index == 0) {
            tv_left.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            tv_right.setTextColor(getResources().getColor(R.color.color_E65252));

            lay_left.setBackground(getResources().getDrawable(R.drawable.bg_e75656_left));
            lay_right.setBackground(getResources().getDrawable(R.drawable.bg_e75656_line_1_right));

            if (commonListener != null)
                commonListener.onClick(0);
        } else {
            tv_left.setTextColor(getResources().getColor(R.color.color_E65252));
            tv_right.setTextColor(getResources().getColor(R.color.color_FFFFFF));

            lay_left.setBackground(getResources().getDrawable(R.drawable.bg_e75656_line_1_left));
            lay_right.setBackground(getResources().getDrawable(R.drawable.bg_e75656_right));

            if (commonListener != null)
                commonListener.onClick(1);
        }
    }

    /**
     * Passing null stops notifications, since setTabIndex checks for null before each call.
     */
    public void setCommonListener(onTabCommonListener commonListener) {
        this.commonListener = commonListener;
    }

    /**
     * Receives 0 for the left tab and 1 for the right tab.
     */
    public interface onTabCommonListener {
        void onClick(int index);
    }
}
