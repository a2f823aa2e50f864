/*
 * Drives a search screen with two panels: a history and hot-label panel, and a result panel
 * holding a two-column grid of KoiListBean items. A search starts from a label tap or the keyboard
 * search action. Each path puts the query in editSearch, hands it to the registered
 * onSearchEditorListener and switches to the result panel. search() also stores new queries at the
 * front of the history labels. The isHandled flag, set by the first search or label tap, lets
 * later keyboard show and hide events from adjustLayout swap the panels; the caller supplies
 * results through replaceData, addData and statusEmptyContentView.
 */
package com.fennotor.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.donkingliang.labels.LabelsView;
import com.fennotor.R;
import com.fennotor.adapter.main.MainSearchTabKoiListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.bean.main.SearchHistoryDetailsBean;
import com.fennotor.utils.other.AnimationUtil;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.KeyBordKit;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.view.widget.edittext.ClearEditText;
import com.fennotor.view.widget.other.AdjustSizeLinearLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchListDelegate extends TitleDelegate {
    @BindView(R.id.labels)
    LabelsView mlabels;
    @BindView(R.id.labels_hot)
    LabelsView mlabelsHot;
    @BindView(R.id.edit_search)
    ClearEditText editSearch;
    @BindView(R.id.adjust_layout)
    AdjustSizeLinearLayout adjustLayout;
    @BindView(R.id.lt_top_search)
    LinearLayout mSearchLayout;
    @BindView(R.id.rv_koi)
    RecyclerView rv_koi;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.lt_item_list)
    NestedScrollView lt_item_list;

    /**
     * The last query that search() passed to the listener; the deferred history update reads it
     * again when it runs.
     */
    private String searchText;
    /**
     * The default hint; search() ignores the hint when it equals this text, so the prompt itself
     * is never searched.
     */
    private String searchTipInfo = "请输入搜索内容";
    private MainSearchTabKoiListAdapter koiListAdapter;
    /**
     * Stays false until the first label tap or search(), and until then the keyboard callback in
     * initLayout leaves the panels alone. No shown code sets it back to false.
     */
    private boolean isHandled;
    /**
     * May be null, and every call site checks it before calling.
     */
    private onSearchEditorListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    public void initView() {
        setText(R.id.empty_text, "暂无数据");
        initViewLabel();

        initEditText();
        initLayout();
        rv_koi.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        koiListAdapter = new MainSearchTabKoiListAdapter();
        rv_koi.setAdapter(koiListAdapter);
        // Nested scrolling is turned off, so scrolling is left to the enclosing scroll parent
        // rather than the grid; replaceData scrolls lt_item_list, not rv_koi.
        rv_koi.setNestedScrollingEnabled(false);
        rv_koi.setFocusable(false);
    }

    private void initViewLabel() {
        // For a history label, data is the full stored string, not the possibly shortened text
        // shown on the label, so a clipped entry still searches the whole query.
        mlabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                isHandled = true;
                editSearch.setText(data.toString());
                // Moves the cursor to the end of the inserted text.
                editSearch.setSelection(editSearch.getText().length());
                if (listener != null) {
                    listener.onclick(editSearch.getText().toString());
                }
                setTierSwitch(false);
            }
        });
        // A hot label uses its displayed text, which setLabelsHot sets to getSearchText() of the
        // item.
        mlabelsHot.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                isHandled = true;
                editSearch.setText(label.getText().toString());
                editSearch.setSelection(editSearch.getText().length());
                if (listener != null) {
                    listener.onclick(editSearch.getText().toString());
                }
                setTierSwitch(false);
            }
        });
    }

    public void setLabels(List<String> labels) {
        mlabels.setLabels(labels, (label, position, data) -> {
            String clipStr = data;
            // The available width is the screen width minus 46dp converted to pixels;
            // AppUtils.getLineMaxNumber turns it into a character count for this label's paint.
            int screenWidth = AppUtils.getScreenWidth(getActivity()) - DisplayUtil.dip2px(getActivity(), 46);
            int lineMaxNumber = AppUtils.getLineMaxNumber(clipStr, label.getPaint(), screenWidth);
            // Over-long text keeps lineMaxNumber - 2 characters plus an ellipsis. For example, a
            // limit of 10 on a 15-character query shows 8 characters and "...", 11 in all, while
            // the stored label keeps the full string.
            if (clipStr.length() > lineMaxNumber) {
                clipStr = clipStr.substring(0, lineMaxNumber - 2) + "...";
            }
            return clipStr;
        });
    }

    public List<String> getLabels() {
        return mlabels.getLabels();
    }

    public void setLabelsHot(List<SearchHistoryDetailsBean.HomeRecommendSearchDtosBean> labels) {
        mlabelsHot.setLabels(labels, new LabelsView.LabelTextProvider<SearchHistoryDetailsBean.HomeRecommendSearchDtosBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, SearchHistoryDetailsBean.HomeRecommendSearchDtosBean data) {
                // Items whose searchType is "RED" get the red background and text colour; any
                // other type gets the grey style.
                label.setBackground(data.getSearchType().equals("RED") ? getRes().getDrawable(R.drawable.bg_label_search_history_red) : getRes().getDrawable(R.drawable.bg_label_search_history));
                label.setTextColor(data.getSearchType().equals("RED") ? getRes().getColor(R.color.color_FF3535) : getRes().getColor(R.color.color_999999));
                return data.getSearchText();
            }
        });
    }

    public List<SearchHistoryDetailsBean.HomeRecommendSearchDtosBean> getLabelsHot() {
        return mlabelsHot.getLabels();
    }

    private void initEditText() {
        editSearch.requestFocus();
        editSearch.setOnFocusChangeListener((v, hasFocus) -> {

        });
        // Only the IME search action runs search() and returns true to consume the event; other
        // actions return false and keep their default handling.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean right = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                right = true;
                search();
            }
            return right;
        });
    }

    /**
     * Picks the query. The hint is used when the field is empty and the hint is neither empty nor
     * the default prompt; after setSerchName("koi") with nothing typed, the query is "koi".
     * Otherwise the typed text is used, even if it is empty.
     */
    public void search() {
        if (!TextUtils.isEmpty(editSearch.getHint().toString()) && !editSearch.getHint().toString().equals(searchTipInfo) && TextUtils.isEmpty(editSearch.getText().toString())) {
            searchText = editSearch.getHint().toString();
        } else {
            searchText = editSearch.getText().toString();
        }
        // From here on, keyboard visibility changes drive the panel switch.
        isHandled = true;
        // The panel switches to results only when a listener is set.
        if (listener != null) {
            listener.onclick(searchText);
            setTierSwitch(false);
        }
        KeyBordKit.hideSoftKeyboard(editSearch);
        // An empty query still goes to the listener but never enters the history.
        if (!TextUtils.isEmpty(searchText)) {
            // The history update is deferred through RxTimerUtil.timer with a 500 argument. It
            // reads searchText when it runs, so a newer search in between changes what is stored.
            RxTimerUtil.timer(500, l -> {
                // Copied into a new list, so inserting does not change the list returned by
                // getLabels() in place.
                List<String> labels = new ArrayList<>();
                labels.addAll(getLabels());
                // true when the search text is already in the history labels
                boolean canAdd = false;
                for (String key : labels) {
                    if (key.equals(searchText)) {
                        canAdd = true;
                        break;
                    }
                }
                // A new query goes to the front: history [a, b] plus "c" becomes [c, a, b]. A
                // query already present is left where it is.
                if (!canAdd) {
                    labels.add(0, searchText);
                    setLabels(labels);
                }
            });
        }
    }

    public interface onSearchEditorListener {
        void onclick(String msg);
    }

    private void initLayout() {
        // A shown keyboard brings up the history panel and a hidden keyboard brings up the
        // results, but only once isHandled is true.
        adjustLayout.setSoftKeyBoardListener((isShown, keyBoardHeight) -> {
            if (isHandled) {
                setTierSwitch(isShown);
            }
        });
    }

    /**
     * true fades history in and results out; false does the reverse. The incoming view becomes
     * VISIBLE at once, while the outgoing one is set GONE only when its 200 animation ends.
     */
    public void setTierSwitch(boolean isShown) {
        View mRl_serch_history = get(R.id.rt_serch_history);
        View mlt_item_list = get(R.id.lt_item_list);
        if (isShown) {
            AnimationUtil.visibleAnimate(mRl_serch_history, 200);
            mRl_serch_history.setVisibility(View.VISIBLE);
            AnimationUtil.goneAnimate(mlt_item_list, 200, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mlt_item_list.setVisibility(View.GONE);
                }
            });

        } else {
            AnimationUtil.visibleAnimate(mlt_item_list, 200);
            mlt_item_list.setVisibility(View.VISIBLE);
            AnimationUtil.goneAnimate(mRl_serch_history, 200, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mRl_serch_history.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * An empty or null name restores the default prompt, which search() will not treat as a query.
     */
    public void setSerchName(String serchName) {
        if (!TextUtils.isEmpty(serchName)) {
            editSearch.setHint(serchName);
        } else {
            editSearch.setHint(searchTipInfo);
        }
    }

    public ClearEditText getEditSearch() {
        return editSearch;
    }

    public NestedScrollView getLt_item_list() {
        return lt_item_list;
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public void initSearchAnimation() {

    }

    public void addData(List<KoiListBean> data) {
        koiListAdapter.addData(data);
    }

    public void replaceData(List<KoiListBean> data) {
        // Existing child views are dropped and the adapter is notified before the new data
        // arrives. lt_item_list is then sent back toward the top, so the new results start from
        // their first row.
        if (rv_koi.getChildCount() > 0) {
            rv_koi.removeAllViews();
            koiListAdapter.notifyDataSetChanged();
        }
        lt_item_list.fling(0);
        lt_item_list.smoothScrollTo(0, 0);
        koiListAdapter.replaceData(data);
    }

    /**
     * rv_koi and lt_empty always get opposite flags, so the grid and the empty view switch
     * together.
     */
    public void statusEmptyContentView(boolean hasData) {
        setGone(R.id.rv_koi, hasData);
        setGone(R.id.lt_empty, !hasData);
    }

    public void setListener(onSearchEditorListener listener) {
        this.listener = listener;
    }

    /**
     * Holds only a title for the CustomTabEntity interface; both icon getters return 0.
     */
    public static class TabTextEntity implements CustomTabEntity {

        private String name;

        public TabTextEntity(String name) {
            this.name = name;
        }

        @Override
        public String getTabTitle() {
            return name;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }

}
