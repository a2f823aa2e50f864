/*
 * Shows a label strip, inflated from a layout, in which an icon is shown for each category id.
 * setCateGoryIdsView maps each id from 100 to 105 to one icon and shows it through setGone.
 * setGone finds the view through get, which caches findViewById results in mViews so that repeated
 * lookups skip the tree search.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.fennotor.R;

public class InstitutionLabelView extends FrameLayout {

    /**
     * Cache from view id to found view, filled lazily by get.
     */
    final SparseArray<View> mViews = new SparseArray<>();


    public InstitutionLabelView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();

    }

    public InstitutionLabelView(Context context) {
        this(context, null);
    }

    public InstitutionLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        inflate(getContext(), R.layout.view_institution_label, this);
    }


    public void setCateGoryIdsView(Integer[] categoryIds) {
        // A null array does nothing; each element must be non-null, since intValue is called on
        // it.
        if (categoryIds != null) {
            for (int i = 0; i < categoryIds.length; i++) {
                // Ids outside 100 to 105 are ignored, and icons whose id is absent keep the
                // visibility set in the layout.
                switch (categoryIds[i].intValue()) {
                    case 100:
                        setGone(R.id.icon_art_j, true);
                        break;
                    case 101:
                        setGone(R.id.icon_science_j, true);
                        break;
                    case 102:
                        setGone(R.id.icon_sports_j, true);
                        break;
                    case 103:
                        setGone(R.id.icon_foreign_languages_j, true);
                        break;
                    case 104:
                        setGone(R.id.icon_preschool_j, true);
                        break;
                    case 105:
                        setGone(R.id.icon_subject_j, true);
                        break;
                }
            }
        }
    }


    /**
     * Despite the name, true makes the view VISIBLE and false makes it GONE.
     */
    public void setGone(int resId, boolean b) {
        get(resId).setVisibility(b ? View.VISIBLE : View.GONE);
    }


    public <T extends View> T get(int id) {
        View v = mViews.get(id);
        // A missing id yields null, which is cached but still triggers a fresh lookup next time.
        if (v == null) {
            v = findViewById(id);
            mViews.put(id, v);
        }
        // Unchecked cast: the caller's expected type must match the real view, or a
        // ClassCastException occurs at the call site.
        return (T) v;
    }


}
