// Stand-in for BottomNavigationViewEx: the served material BottomNavigationView with icon size, icon top margin, label size and shifting switches, kept in step with a ViewPager.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BottomNavigationViewEx extends BottomNavigationView {
    private OnNavigationItemSelectedListener userListener;
    private ViewPager viewPager;

    public BottomNavigationViewEx(Context context) {
        this(context, null);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.bottomNavigationStyle);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnNavigationItemSelectedListener(item -> {
            if (viewPager != null) {
                for (int i = 0; i < getMenu().size(); i++) {
                    // The pager always jumps without smooth scrolling; the library's
                    // setupWithViewPager also has a form taking a smoothScroll flag, which this
                    // stub lacks.
                    if (getMenu().getItem(i) == item) viewPager.setCurrentItem(i, false);
                }
            }
            return userListener == null || userListener.onNavigationItemSelected(item);
        });
    }

    @Override
    public void setOnNavigationItemSelectedListener(@Nullable OnNavigationItemSelectedListener listener) {
        userListener = listener;
    }

    private List<BottomNavigationItemView> items() {
        List<BottomNavigationItemView> items = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BottomNavigationMenuView) {
                ViewGroup menuView = (ViewGroup) getChildAt(i);
                for (int j = 0; j < menuView.getChildCount(); j++) {
                    if (menuView.getChildAt(j) instanceof BottomNavigationItemView) {
                        items.add((BottomNavigationItemView) menuView.getChildAt(j));
                    }
                }
            }
        }
        return items;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public BottomNavigationViewEx setIconSize(float width, float height) {
        for (BottomNavigationItemView item : items()) {
            View icon = item.findViewById(com.google.android.material.R.id.icon);
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            params.width = dp(width);
            params.height = dp(height);
            icon.setLayoutParams(params);
        }
        return this;
    }

    public BottomNavigationViewEx setIconsMarginTop(int marginTop) {
        try {
            Field defaultMargin = BottomNavigationItemView.class.getDeclaredField("defaultMargin");
            defaultMargin.setAccessible(true);
            for (BottomNavigationItemView item : items()) {
                defaultMargin.setInt(item, marginTop);
                View icon = item.findViewById(com.google.android.material.R.id.icon);
                ((MarginLayoutParams) icon.getLayoutParams()).topMargin = marginTop;
                icon.requestLayout();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public BottomNavigationViewEx setTextSize(float sp) {
        for (BottomNavigationItemView item : items()) {
            ((TextView) item.findViewById(com.google.android.material.R.id.smallLabel)).setTextSize(sp);
            ((TextView) item.findViewById(com.google.android.material.R.id.largeLabel)).setTextSize(sp);
        }
        return this;
    }

    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        return this;
    }

    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < getMenu().size()) setSelectedItemId(getMenu().getItem(position).getItemId());
            }
        });
    }
}
