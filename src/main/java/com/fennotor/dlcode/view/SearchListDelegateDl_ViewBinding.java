/*
 * Fills the delegate's bound view fields from a source view and later clears them. The constructor
 * looks up each id under source with ButterKnife's findRequiredViewAsType, which fails with an
 * error naming the field when a view is missing or has the wrong type. unbind nulls every bound
 * field and may run only once per binding.
 */
package com.fennotor.dlcode.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.fennotor.R;
import com.fennotor.view.widget.edittext.ClearEditText;
import com.fennotor.view.widget.other.AdjustSizeLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchListDelegateDl_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value means the bindings are already
     * cleared.
     */
    private SearchListDelegateDl target;

    public SearchListDelegateDl_ViewBinding(SearchListDelegateDl target, View source) {
        this.target = target;

        // Each id and class here must match the @BindView declaration on the same field in
        // SearchListDelegateDl, because the found view is cast to that class.
        target.mlabels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'mlabels'", LabelsView.class);
        target.mlabelsHot = Utils.findRequiredViewAsType(source, R.id.labels_hot, "field 'mlabelsHot'", LabelsView.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", ClearEditText.class);
        target.adjustLayout = Utils.findRequiredViewAsType(source, R.id.adjust_layout, "field 'adjustLayout'", AdjustSizeLinearLayout.class);
        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.lt_top_search, "field 'mSearchLayout'", LinearLayout.class);

        target.rv_koi = Utils.findRequiredViewAsType(source, R.id.rv_koi, "field 'rv_koi'", RecyclerView.class);
        target.rv_course = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rv_course'", RecyclerView.class);
        target.rv_org = Utils.findRequiredViewAsType(source, R.id.rv_org, "field 'rv_org'", RecyclerView.class);
        target.rv_use = Utils.findRequiredViewAsType(source, R.id.rv_use, "field 'rv_use'", RecyclerView.class);
        target.rv_community = Utils.findRequiredViewAsType(source, R.id.rv_community, "field 'rv_community'", RecyclerView.class);
        target.rv_activity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'rv_activity'", RecyclerView.class);
        target.rv_match = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'rv_match'", RecyclerView.class);

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.lt_item_list = Utils.findRequiredViewAsType(source, R.id.lt_item_list, "field 'lt_item_list'", NestedScrollView.class);

    }

    @Override
    public void unbind() {
        SearchListDelegateDl target = this.target;
        // target is cleared before the fields are nulled, so a second call to unbind throws
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mlabels = null;
        target.mlabelsHot = null;
        target.editSearch = null;
        target.adjustLayout = null;
        target.mSearchLayout = null;

        target.rv_koi = null;
        target.rv_course = null;
        target.rv_org = null;
        target.rv_use = null;
        target.rv_community = null;
        target.rv_activity = null;
        target.rv_match = null;

        target.mRefresh = null;
        target.lt_item_list = null;
    }
}
