/*
 * Builds a search toolbar from a back button, a clearable search field and a filter label, set up
 * from XML attributes. initView reads the hint and two visibility flags, inflates the layout and
 * wires the back button and filter label to onClick. onClick forwards those taps as onBack and
 * onFilter to the listener set with setOnToolbarClickListener. The search field is exposed through
 * getters, and setOnKeyListeners attaches a key listener to it.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.edittext.ClearEditText;

public class MatchSearchToolbar extends LinearLayout implements View.OnClickListener {
    private TextView tv_filter;
    private ClearEditText editSearch;
    private String hint;
    private boolean showFilter;
    private boolean showBackArrow;
    private onToolbarClickListener mClickListener;
    private View.OnKeyListener keyListener;
    private RelativeLayout rt_searchar;

    /**
     * All constructors funnel into the three-argument one, so initView runs whether the toolbar is
     * created in code or from XML.
     */
    public MatchSearchToolbar(Context context) {
        this(context, null);
    }

    public MatchSearchToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchSearchToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(attrs);

    }

    private void initView(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MatchSearchToolbar);
        // Attributes are read by index: 0 is the hint, 1 the back-arrow flag, 2 the filter flag.
        // Both flags default to true, so a toolbar with no attributes shows both the back button
        // and the filter.
        hint = typedArray.getString(0);
        showFilter = typedArray.getBoolean(2, true);
        showBackArrow = typedArray.getBoolean(1, true);
        inflate(getContext(), R.layout.layout_match_toolbar, this);
        findViewById(R.id.ll_left_btn).setOnClickListener(this);
        rt_searchar = findViewById(R.id.rt_searchar);
        editSearch = findViewById(R.id.edit_search);
        // Applies a key listener only if one is already stored; setOnKeyListeners handles a
        // listener supplied after construction.
        if (keyListener!=null){
            editSearch.setOnKeyListener(keyListener);
        }
        if (!TextUtils.isEmpty(hint)) {
            editSearch.setHint(hint);
        }
        tv_filter = findViewById(R.id.tv_filter);
        tv_filter.setOnClickListener(this);
        // When the filter is hidden, the search area gets a 15dp right margin, converted to pixels
        // for the screen density.
        if (!showFilter) {
            tv_filter.setVisibility(GONE);
            RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) rt_searchar.getLayoutParams();
            ll.rightMargin = DisplayUtil.dip2px(getContext(),15);
            rt_searchar.setLayoutParams(ll);
        }
        if (!showBackArrow) {
            findViewById(R.id.ll_left_btn).setVisibility(GONE);
        }

    }

    public TextView getFilter() {
        return tv_filter;
    }

    public String getEditSearchText() {
        // Returns the current text as a String, which is the empty string when nothing has been
        // typed.
        return editSearch.getText().toString();
    }

    public void setOnToolbarClickListener(onToolbarClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public interface onToolbarClickListener {
        void onBack();

        void onFilter();
    }

    public ClearEditText getEditSearch(){
        return editSearch;
    }

    /**
     * Stores the listener for initView and applies it to the search field at once if the field
     * already exists.
     */
    public void setOnKeyListeners(View.OnKeyListener keyListener){
        this.keyListener = keyListener;
        if (editSearch!=null){
            editSearch.setOnKeyListener(keyListener);
        }
    }

    @Override
    public void onClick(View v) {
        // Both cases ignore the click when no toolbar listener has been set.
        switch (v.getId()) {
            case R.id.ll_left_btn:
                if (mClickListener != null) {
                    mClickListener.onBack();
                }
                break;
            case R.id.tv_filter:
                if (mClickListener != null) {
                    mClickListener.onFilter();
                }
                break;
        }
    }
}
