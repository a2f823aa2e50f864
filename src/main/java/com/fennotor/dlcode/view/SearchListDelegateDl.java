/*
 * Drives a search screen built on TitleDelegate: an input field, a list of recent-history labels,
 * a list of hot-search labels, and seven RecyclerView sections that show one MainSearchResultBean.
 * initView must run after view binding. It attaches the label-click, keyboard-search and
 * keyboard-visibility listeners, then gives each section its layout manager and adapter. A query,
 * whether from the keyboard search key or a label click, opens CategoryLandingPageActivityDl and
 * finishes the host activity; search() also adds the query to the front of the history labels
 * after a delay. updateData fills each non-empty section, then switches between the result view
 * and the empty view.
 */
package com.fennotor.dlcode.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.donkingliang.labels.LabelsView;
import com.fennotor.R;
import com.fennotor.adapter.activity.MainActivityListAdapter;
import com.fennotor.adapter.community.CommunityListAdapter;
import com.fennotor.adapter.community.CommunitySearchUserListAdapter;
import com.fennotor.adapter.course.CourseCouponAdapter;
import com.fennotor.adapter.main.MainTabKoiListAdapter;
import com.fennotor.adapter.match.MainMatchListAdapter;
import com.fennotor.adapter.train.TrainBusinessListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.activity.ActivityListBean;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.bean.community.SearchCommuityUserBean;
import com.fennotor.bean.game.GameSignListBean;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.bean.main.SearchHistoryDetailsBean;
import com.fennotor.bean.search.MainSearchResultBean;
import com.fennotor.bean.train.BazaarTrainListBean;
import com.fennotor.bean.train.CourseCouponBean;
import com.fennotor.comm.CommunityConstants;
import com.fennotor.dlcode.activity.CategoryLandingPageActivityDl;
import com.fennotor.dlcode.bean.HomeSearchInfoBean;
import com.fennotor.utils.other.AnimationUtil;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.KeyBordKit;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.view.widget.edittext.ClearEditText;
import com.fennotor.view.widget.other.AdjustSizeLinearLayout;
import com.fennotor.view.widget.other.DividerGridItemDecoration;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchListDelegateDl extends TitleDelegate {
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
    @BindView(R.id.rv_course)
    RecyclerView rv_course;
    @BindView(R.id.rv_org)
    RecyclerView rv_org;
    @BindView(R.id.rv_use)
    RecyclerView rv_use;
    @BindView(R.id.rv_community)
    RecyclerView rv_community;
    @BindView(R.id.rv_activity)
    RecyclerView rv_activity;
    @BindView(R.id.rv_match)
    RecyclerView rv_match;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.lt_item_list)
    NestedScrollView lt_item_list;

    private MainTabKoiListAdapter koiListAdapter;
    private CourseCouponAdapter courseCouponAdapter;
    private TrainBusinessListAdapter trainBusinessListAdapter;
    private CommunitySearchUserListAdapter communitySearchUserListAdapter;
    private CommunityListAdapter communityListAdapter;
    private MainActivityListAdapter activityListAdapter;
    private MainMatchListAdapter matchListAdapter;

    private onSearchEditorListener listener;
    /**
     * Default hint; search() treats a hint equal to this as no hint, so only a hint set through
     * setSerchName with real text can become the query.
     */
    private String searchTipInfo = "请输入搜索内容";
    /**
     * Query chosen by the latest search() call; the delayed history update reads it when it runs.
     */
    private String searchText;
    /**
     * Set only by label clicks, and it gates setTierSwitch in the keyboard listener, so layers
     * switch only after a label has been clicked.
     */
    private boolean isHandled;
    /**
     * updateData resets this to false and sets it true once any section has data; the final value
     * is passed to statusEmptyContentView as hasData.
     */
    private boolean isEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_list_dl;
    }

    @Override
    public void initView() {
        initViewLabel();
        initEditText();
        initLayout();

        rv_koi.setLayoutManager(new LinearLayoutManager(getActivity()));
        koiListAdapter = new MainTabKoiListAdapter();
        rv_koi.setAdapter(koiListAdapter);
        rv_koi.setNestedScrollingEnabled(false);
        rv_koi.setFocusable(false);

        rv_course.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseCouponAdapter = new CourseCouponAdapter();
        rv_course.setAdapter(courseCouponAdapter);
        rv_course.setNestedScrollingEnabled(false);
        rv_course.setFocusable(false);

        rv_org.setLayoutManager(new LinearLayoutManager(getActivity()));
        trainBusinessListAdapter = new TrainBusinessListAdapter(getActivity());
        rv_org.setAdapter(trainBusinessListAdapter);
        rv_org.setNestedScrollingEnabled(false);
        rv_org.setFocusable(false);

        // Users appear in a five-column grid, with a 10dp white divider converted to pixels for
        // the item decoration.
        rv_use.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rv_use.addItemDecoration(new DividerGridItemDecoration(getActivity(), DisplayUtil.dip2px(getActivity(), 10f), R.color.white));
        communitySearchUserListAdapter = new CommunitySearchUserListAdapter();
        rv_use.setAdapter(communitySearchUserListAdapter);
        communitySearchUserListAdapter.type = 1;
        rv_use.setNestedScrollingEnabled(false);
        rv_use.setFocusable(false);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv_community.setLayoutManager(manager);
        // Built with null data; content arrives later through replaceData in updateData, after
        // formatList has assigned item types.
        communityListAdapter = new CommunityListAdapter(null);
        rv_community.setAdapter(communityListAdapter);
        rv_community.setNestedScrollingEnabled(false);
        rv_community.setFocusable(false);

        rv_activity.setLayoutManager(new LinearLayoutManager(getActivity()));
        activityListAdapter = new MainActivityListAdapter();
        rv_activity.setAdapter(activityListAdapter);
        rv_activity.setNestedScrollingEnabled(false);
        rv_activity.setFocusable(false);

        rv_match.setLayoutManager(new LinearLayoutManager(getActivity()));
        matchListAdapter = new MainMatchListAdapter();
        rv_match.setAdapter(matchListAdapter);
        rv_match.setNestedScrollingEnabled(false);
        rv_match.setFocusable(false);
    }

    /**
     * Both label lists act the same way on click: set isHandled, put the label text into the field
     * with the cursor at the end, open the landing page with that text and finish the host
     * activity.
     */
    private void initViewLabel() {
        mlabels.setOnLabelClickListener((label, data, position) -> {
            isHandled = true;
            editSearch.setText(data.toString());
            editSearch.setSelection(editSearch.getText().length());

            CategoryLandingPageActivityDl.newInstance(getActivity(), 0, data.toString(), 1);
            getActivity().finish();
        });
        mlabelsHot.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                isHandled = true;
                // Hot labels read the displayed TextView text, which setLabelsHot sets to the
                // bean's search text, rather than the data object.
                editSearch.setText(label.getText().toString());
                editSearch.setSelection(editSearch.getText().length());

                CategoryLandingPageActivityDl.newInstance(getActivity(), 0, label.getText().toString(), 1);
                getActivity().finish();
            }
        });
    }

    /**
     * Replaces the history labels, cutting each text to fit one line of the screen width minus
     * 46dp. getLineMaxNumber gives the number of characters that fit; longer text keeps textSize -
     * 2 characters plus "...". For example, a 25-character entry with a limit of 20 becomes 18
     * characters and an ellipsis, 21 in all.
     */
    public void setLabels(List<String> labels) {
        mlabels.setLabels(labels, (label, position, data) -> {
            int textSize = AppUtils.getLineMaxNumber(data, label.getPaint(), AppUtils.getScreenWidth(getActivity()) - DisplayUtil.dip2px(getActivity(), 46));
            if (data.length() > textSize) {
                String substring = data.substring(0, textSize - 2);
                data = substring + "...";
            }
            return data;
        });
    }

    /**
     * Returns the list held by LabelsView; search() copies it before adding to it.
     */
    public List<String> getLabels() {
        return mlabels.getLabels();
    }

    /**
     * Hot labels whose search type equals RED get the red background and red text colour; every
     * other type gets the grey style. getSearchType() must not return null, because equals is
     * called on it.
     */
    public void setLabelsHot(List<HomeSearchInfoBean> labels) {
        mlabelsHot.setLabels(labels, new LabelsView.LabelTextProvider<HomeSearchInfoBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, HomeSearchInfoBean homeSearchInfoBean) {
                label.setBackground(homeSearchInfoBean.getSearchType().equals("RED") ? getRes().getDrawable(R.drawable.bg_label_search_history_red)
                        : getRes().getDrawable(R.drawable.bg_label_search_history));
                label.setTextColor(homeSearchInfoBean.getSearchType().equals("RED") ? getRes().getColor(R.color.color_FF3535)
                        : getRes().getColor(R.color.color_999999));
                return homeSearchInfoBean.getSearchText();
            }
        });
    }

    public List<SearchHistoryDetailsBean.HomeRecommendSearchDtosBean> getLabelsHot() {
        return mlabelsHot.getLabels();
    }

    private void initEditText() {
        // Focus goes to the field during setup; the focus-change listener does nothing.
        editSearch.requestFocus();
        editSearch.setOnFocusChangeListener((view, b) -> {
        });

        // 设置搜索键
        editSearch.setOnEditorActionListener((view, i, keyEvent) -> {
            // Returning true only for IME_ACTION_SEARCH marks that key as handled; other editor
            // actions get false and are left to default handling.
            boolean isSearch = false;
            //点击搜索按键后的动作
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                isSearch = true;
                search();
            }
            return isSearch;
        });
    }

    public void search() {
        // An empty field with a real hint searches the hint: for example, hint "yoga" set by
        // setSerchName and no typed text gives "yoga". Otherwise the typed text is used, and if
        // that is empty the method only hides the keyboard.
        if (!TextUtils.isEmpty(editSearch.getHint().toString()) && !editSearch.getHint().toString().equals(searchTipInfo)
                && TextUtils.isEmpty(editSearch.getText().toString())) {
            searchText = editSearch.getHint().toString();
        } else {
            searchText = editSearch.getText().toString();
        }

        KeyBordKit.hideSoftKeyboard(editSearch);
        if (!TextUtils.isEmpty(searchText)) {
            // Runs later through RxTimerUtil with a delay argument of 500. A copy of the current
            // labels is checked for an exact match, and only a new query is put at the front, so
            // repeating a query neither duplicates it nor moves it.
            RxTimerUtil.timer(500, time -> {
                List<String> labels = new ArrayList<>();
                labels.addAll(getLabels());
                boolean isContain = false;
                for (String str : labels) {
                    if (str.equals(searchText)) {
                        isContain = true;
                        break;
                    }
                }
                if (!isContain) {
                    labels.add(0, searchText);
                    setLabels(labels);
                }
            });
            // The landing page opens and the activity finishes at once, without waiting for the
            // delayed history update.
            CategoryLandingPageActivityDl.newInstance(getActivity(), 0, searchText, 1);
            getActivity().finish();
        }
    }

    private void initLayout() {
        // Reports of the keyboard being shown or hidden from AdjustSizeLinearLayout switch layers
        // only once isHandled is set.
        adjustLayout.setSoftKeyBoardListener((isShown, height) -> {
            if (isHandled) {
                setTierSwitch(isShown);
            }
        });
    }

    /**
     * Cross-fades the history layer and the result list with a duration argument of 200. When the
     * keyboard is shown, history fades in and lt_item_list fades out; when it is hidden, the
     * reverse happens. The outgoing view becomes GONE only in onAnimationEnd, so it stays laid out
     * while it fades, while the incoming view is made VISIBLE at once.
     */
    public void setTierSwitch(boolean isShown) {
        View ltHistory = get(R.id.rt_serch_history);
        View ltItemList = get(R.id.lt_item_list);
        if (isShown) {
            AnimationUtil.visibleAnimate(ltHistory, 200);
            ltHistory.setVisibility(View.VISIBLE);

            AnimationUtil.goneAnimate(ltItemList, 200, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            ltItemList.setVisibility(View.GONE);
                        }
                    }
            );
        } else {
            AnimationUtil.visibleAnimate(ltItemList, 200);
            ltItemList.setVisibility(View.VISIBLE);

            AnimationUtil.goneAnimate(ltHistory, 200, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            ltHistory.setVisibility(View.GONE);
                        }
                    }
            );
        }
    }

    /**
     * 设置搜索提示
     */
    public void setSerchName(String searchHint) {
        // A null or empty hint falls back to the default tip, which search() then never uses as a
        // query.
        if (!TextUtils.isEmpty(searchHint)) {
            editSearch.setHint(searchHint);
        } else {
            editSearch.setHint(searchTipInfo);
        }
    }

    /**
     * These getters expose bound views and adapters so the host can work with them directly.
     */
    public ClearEditText getEditSearch() {
        return editSearch;
    }

    public RecyclerView getRv_community() {
        return rv_community;
    }

    public CommunityListAdapter getCommunityListAdapter() {
        return communityListAdapter;
    }

    public CommunitySearchUserListAdapter getCommunitySearchUserListAdapter() {
        return communitySearchUserListAdapter;
    }

    public NestedScrollView getLt_item_list() {
        return lt_item_list;
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    /**
     * Every section follows the same rule: setGone gets whether the list is non-null and
     * non-empty, and only a non-empty list replaces the adapter data. A null or empty list leaves
     * that adapter's earlier items untouched.
     */
    public void updateData(MainSearchResultBean resultBean) {
        // Reset on each call so that a result with no sections at all ends with hasData false.
        isEmpty = false;
        setGone(R.id.lay_koi, (resultBean.getActivityFishTotal() != null && resultBean.getActivityFishTotal().size() > 0));
        if (resultBean.getActivityFishTotal() != null && resultBean.getActivityFishTotal().size() > 0) {
            isEmpty = true;
            List<KoiListBean> data = resultBean.getActivityFishTotal();
            koiListAdapter.replaceData(data);
        }

        setGone(R.id.lay_course, resultBean.getCoursesTotal() != null && resultBean.getCoursesTotal().size() > 0);
        if (resultBean.getCoursesTotal() != null && resultBean.getCoursesTotal().size() > 0) {
            isEmpty = true;
            List<CourseCouponBean> data = resultBean.getCoursesTotal();
            courseCouponAdapter.replaceData(data);
        }

        setGone(R.id.lay_org, resultBean.getBusinessTotal() != null && resultBean.getBusinessTotal().size() > 0);
        if (resultBean.getBusinessTotal() != null && resultBean.getBusinessTotal().size() > 0) {
            isEmpty = true;
            List<BazaarTrainListBean> data = resultBean.getBusinessTotal();
            trainBusinessListAdapter.replaceData(data);
        }

        setGone(R.id.lay_user, resultBean.getUserTotal() != null && resultBean.getUserTotal().size() > 0);
        if (resultBean.getUserTotal() != null && resultBean.getUserTotal().size() > 0) {
            isEmpty = true;
            List<SearchCommuityUserBean> data = resultBean.getUserTotal();
            communitySearchUserListAdapter.replaceData(data);
        }

        setGone(R.id.lay_community, resultBean.getSocialTotal() != null && resultBean.getSocialTotal().size() > 0);
        if (resultBean.getSocialTotal() != null && resultBean.getSocialTotal().size() > 0) {
            isEmpty = true;
            List<CommunityListBean> data = resultBean.getSocialTotal();
            // Community beans need the item types from formatList before the adapter displays
            // them.
            communityListAdapter.replaceData(formatList(data));
        }

        setGone(R.id.lay_activity, resultBean.getActivityTotal() != null && resultBean.getActivityTotal().size() > 0);
        if (resultBean.getActivityTotal() != null && resultBean.getActivityTotal().size() > 0) {
            isEmpty = true;
            List<ActivityListBean> data = resultBean.getActivityTotal();
            activityListAdapter.replaceData(data);
        }

        setGone(R.id.lay_match, resultBean.getMathTotal() != null && resultBean.getMathTotal().size() > 0);
        if (resultBean.getMathTotal() != null && resultBean.getMathTotal().size() > 0) {
            isEmpty = true;
            List<GameSignListBean> data = resultBean.getMathTotal();
            matchListAdapter.replaceData(data);
        }

        // Shows the content view when at least one section had data, and the empty view otherwise.
        statusEmptyContentView(isEmpty);
    }

    /**
     * Sets each bean's item type in place from its social type and returns the same list. A null
     * or unknown social type falls through TextUtils.equals to TYPE_ORIGINAL; an empty list comes
     * back unchanged.
     */
    private List<CommunityListBean> formatList(List<CommunityListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            CommunityListBean bean = list.get(i);
            if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_TRANSPOD)) {
                bean.setItemType(CommunityListBean.TYPE_REPRINT);
            } else if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_ACTIVITY)) {
                bean.setItemType(CommunityListBean.TYPE_ACTIVITY);
            } else if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_ACTIVITYFISH)) {
                bean.setItemType(CommunityListBean.TYPE_ACTIVITY_KOI);
            } else if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_MATCH)) {
                bean.setItemType(CommunityListBean.TYPE_MATCH);
            } else if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_COURSES)) {
                bean.setItemType(CommunityListBean.TYPE_COURSES);
            } else {
                bean.setItemType(CommunityListBean.TYPE_ORIGINAL);
            }
        }
        return list;
    }

    //自定义TabLayout View Bean
    public static class TabTextEntity implements CustomTabEntity {

        /**
         * Tab entry that carries only a title; both icon getters return 0.
         */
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

    /**
     * 设置输入键盘搜索监听
     */
    public interface onSearchEditorListener {
        /**
         * Receives a search name; setListener stores the implementation in the listener field.
         */
        void onclick(String searchName);
    }

    /**
     * 更改监听
     */
    public void setListener(onSearchEditorListener listener) {
        this.listener = listener;
    }

    /**
     * 设置空视图状态
     *
     * @param hasData true 有数据，false 空数据
     */
    public void statusEmptyContentView(boolean hasData) {
        // true is passed to setGone for lay_search_content and false for lt_empty, and false
        // reverses both, so the two views always receive opposite values.
        setGone(R.id.lay_search_content, hasData);
        setGone(R.id.lt_empty, !hasData);
    }

    public void initSearchAnimation() {

    }
}
