/*
 * Runs a course search screen that swaps between a history and trending-keyword panel and a result
 * list whose rows can play video inline. History-label clicks, trending-label clicks and the
 * keyboard search action all put a keyword in the search box, hand it to the registered listener
 * and switch to the result list through setTierSwitch. Once setSerchName has wired the keyboard
 * listener, opening the soft keyboard brings the history panel back. The scroll listener and the
 * video callback share firstVisibleItem and lastVisibleItem to move the playing video between its
 * row and a small floating window. initView does not attach the search-box handlers; setSerchName
 * must run for them to exist.
 */
package com.fennotor.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.donkingliang.labels.LabelsView;
import com.fennotor.R;
import com.fennotor.adapter.courselist.CourseListItemAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.courselist.LightLessonListDtosBean;
import com.fennotor.bean.main.SearchHistoryDetailsBean;
import com.fennotor.utils.other.AnimationUtil;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.KeyBordKit;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.view.widget.edittext.ClearEditText;
import com.fennotor.view.widget.other.AdjustSizeLinearLayout;
import com.fennotor.view.widget.video.GSYVideoHelper;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Views arrive through the package-visible fields below, which the generated binding class fills;
 * the video helper, builder, adapter and layout manager are created in setVideoData during
 * initView.
 */
public class CourseListSearchDelegate extends TitleDelegate {
    @BindView(R.id.labels)
    LabelsView mlabels;

    @BindView(R.id.labels_hot)
    LabelsView mlabelsHot;

    @BindView(R.id.edit_search)
    ClearEditText editSearch;

    @BindView(R.id.adjust_layout)
    AdjustSizeLinearLayout adjustLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_course_list)
    RecyclerView rv_course_list;


    //封装的锁屏和滑动布局
    private GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;
    private CourseListItemAdapter courseListItemAdapter;
    private GSYVideoHelper smallVideoHelper;

    /**
     * Recomputed only when the scroll state changes while a video from this list is playing, and
     * read by the small-window callback; both stay 0 until then.
     */
    private int lastVisibleItem;
    private int firstVisibleItem;

    /**
     * Default prompt shown as the hint; search() treats a hint equal to this text as carrying no
     * keyword.
     */
    private String searchTipInfo = "请输入搜索内容";
    private onSearchEditorListener listener;
    /**
     * Keyword of the latest search, kept in a field so the delayed history update in search() can
     * read it.
     */
    private String searchText;
    private LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_list_search;
    }

    @Override
    public void initView() {
        // Labels and the video list are prepared here, but the search box and keyboard listeners
        // are only attached when setSerchName is called.
        setText(R.id.empty_text, "暂无数据");
        initViewLabel();
        setVideoData();
    }


    private void initViewLabel() {
        // A history click copies the label's data object rather than its displayed text, so a
        // label shortened with "..." still searches the full keyword; the caret moves to the end
        // and the result list is shown.
        mlabels.setOnLabelClickListener((view, o, i) -> {
            editSearch.setText(o.toString());
            editSearch.setSelection(editSearch.getText().length());
            if (listener != null) {
                listener.onclick(editSearch.getText().toString());
            }
            setTierSwitch(false);
        });

        mlabelsHot.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Trending labels copy the displayed text, which is the search text returned by
                // the provider in setLabelsHot.
                editSearch.setText(label.getText().toString());
                editSearch.setSelection(editSearch.getText().length());
                if (listener != null) {
                    listener.onclick(editSearch.getText().toString());
                }
                setTierSwitch(false);
            }

        });

    }

    /**
     * 历史搜索
     */
    public void setLabels(List<String> labelStrings) {

        mlabels.setLabels(labelStrings, (label, position, data) -> {
            // The available width is the screen width minus 46 dp converted to pixels, and
            // getLineMaxNumber gives the character limit for that width with this label's paint.
            // If the limit is 20 and the keyword has 25 characters, the label shows the first 18
            // characters plus "...", 21 in total.
            int lineMaxNumber = AppUtils.getLineMaxNumber(data, label.getPaint(), AppUtils.getScreenWidth(getActivity()) - DisplayUtil.dip2px(getActivity(), 46.0F));
            if (data.length() > lineMaxNumber) {
                data = data.substring(0, lineMaxNumber - 2) + "...";
            }
            return data;
        });
    }

    public List<String> getLabels() {
        return mlabels.getLabels();
    }

    /**
     * 大家都在搜
     */
    public void setLabelsHot(List<SearchHistoryDetailsBean.HomeRecommendSearchDtosBean> labels) {

        mlabelsHot.setLabels(labels, new LabelsView.LabelTextProvider<SearchHistoryDetailsBean.HomeRecommendSearchDtosBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, SearchHistoryDetailsBean.HomeRecommendSearchDtosBean data) {
                // A search type of "RED" gets the red background and red text; any other value
                // gets the grey style.
                label.setBackground(data.getSearchType().equals("RED") ? getRes().getDrawable(R.drawable.bg_label_search_history_red) : getRes().getDrawable(R.drawable.bg_label_search_history));
                label.setTextColor(data.getSearchType().equals("RED") ? getRes().getColor(R.color.color_FF3535) : getRes().getColor(R.color.color_999999));

                return data.getSearchText();
            }
        });
    }

    public List<SearchHistoryDetailsBean.HomeRecommendSearchDtosBean> getLabelsHot() {
        return mlabelsHot.getLabels();
    }


    /**
     * 初始化搜索框
     */
    private void initEditText() {
        // Focus is requested first; setSerchName removes it again when no hint is given.
        editSearch.requestFocus();
        editSearch.setOnFocusChangeListener((view, b) -> {
        });
        // Only the keyboard's search action is consumed; every other action returns false so it
        // keeps its default handling.
        editSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

    }

    private void initLayout() {
        adjustLayout.setSoftKeyBoardListener((shown, key) -> {
            // Keyboard shown switches to the history panel, keyboard hidden switches to the result
            // list.
            setTierSwitch(shown);
        });
    }


    public void search() {
        // An empty box falls back to the hint, but only when the hint is non-empty and differs
        // from searchTipInfo. For example, hint "math" with an empty box searches "math", while a
        // hint equal to searchTipInfo with an empty box searches the empty string.
        if (!TextUtils.isEmpty(editSearch.getHint().toString()) && !editSearch.getHint().toString().equals(searchTipInfo) && TextUtils.isEmpty(editSearch.getText().toString())) {
            searchText = (editSearch.getHint().toString());
        } else {
            searchText = (editSearch.getText().toString());
        }
        // Without a listener the keyword is not reported and the panels do not switch either.
        if (null != listener) {
            listener.onclick(searchText);
            setTierSwitch(false);
        }

        // 收起键盘
        KeyBordKit.hideSoftKeyboard(editSearch);

        // Empty keywords never enter the history.
        if (!TextUtils.isEmpty(searchText)) {
            // After 500 ms the current history labels are copied and the keyword is put first only
            // if no label equals it, then setLabels redraws; otherwise the list and its order stay
            // unchanged.
            RxTimerUtil.timer(500, l -> {
                List<String> labels = new ArrayList<>();
                labels.addAll(getLabels());
                boolean check = false;
                for (String label : labels) {
                    if (label.equals(searchText)) {
                        check = true;
                    }
                }
                if (!check) {
                    labels.add(0, searchText);
                    setLabels(labels);
                }
            });
        }
    }

    /**
     * @param isHistory 是否显示历史搜索
     */
    public void setTierSwitch(boolean isHistory) {
        // Both panels are looked up on every call. The incoming panel becomes VISIBLE at once,
        // while the outgoing one is set GONE only when its 200 ms fade ends; showing history also
        // pauses any playing video.
        View viewHistory = get(R.id.rt_serch_history);
        View viewList = get(R.id.lt_item_list);
        if (isHistory) {
            if (GSYVideoManager.instance().isPlaying()) {
                GSYVideoManager.onPause();
            }
            AnimationUtil.visibleAnimate(viewHistory, 200);
            viewHistory.setVisibility(View.VISIBLE);

            AnimationUtil.goneAnimate(viewList, 200, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    viewList.setVisibility(View.GONE);
                }
            });
        } else {
            editSearch.clearFocus();

            AnimationUtil.visibleAnimate(viewList, 200);
            viewList.setVisibility(View.VISIBLE);

            AnimationUtil.goneAnimate(viewHistory, 200, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    viewHistory.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Sets the title and hint and attaches the search-box and keyboard listeners. With a hint the
     * box keeps focus and the keyboard opens; without one the default prompt is shown and focus is
     * removed.
     */
    public void setSerchName(String hint, String TopTitle) {
        setText(R.id.tv_title, TopTitle);
        if (!TextUtils.isEmpty(hint)) {
            initEditText();
            initLayout();
            editSearch.setHint(hint);
            KeyBordKit.showSoftKeyboard(editSearch);
        } else {
            editSearch.setHint(searchTipInfo);
            initEditText();
            initLayout();
            editSearch.clearFocus();
        }
    }

    private void setVideoData() {
        //封装的锁屏和滑动布局
        smallVideoHelper = new GSYVideoHelper(getActivity());
        gsySmallVideoHelperBuilder = new GSYVideoHelper.GSYVideoHelperBuilder();
        gsySmallVideoHelperBuilder
                .setHideStatusBar(true)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setShowFullAnimation(false)
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onQuitSmallWidget(String url, Object... objects) {
                        super.onQuitSmallWidget(url, objects);
                        // When the small window closes while a row tagged "CourseListItemAdapter"
                        // is playing outside the last recorded visible range, the player is
                        // released and the whole list is rebound.
                        if (smallVideoHelper.getPlayPosition() >= 0) {
                            //当前播放的位置

                            if (smallVideoHelper.getPlayTAG().equals("CourseListItemAdapter")) {
                                int position = smallVideoHelper.getPlayPosition();
                                if (position < firstVisibleItem || position > lastVisibleItem) {
                                    //小窗口并且滑动出去了上面或者下面
                                    smallVideoHelper.releaseVideoPlayer();//移除视频
                                    courseListItemAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // Applies only in the small window.
                        if (smallVideoHelper.isSmall()) {
                            smallVideoHelper.getGsyVideoPlayer().setTopVisiable();
                        }
                    }
                });
        layoutManager = new LinearLayoutManager(getActivity());
        smallVideoHelper.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder);
        rv_course_list.setLayoutManager(layoutManager);
        courseListItemAdapter = new CourseListItemAdapter(getActivity(), smallVideoHelper, gsySmallVideoHelperBuilder);
        rv_course_list.setAdapter(courseListItemAdapter);

        rv_course_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only while a video from this list is playing. The visible range is read
                // again; if the playing row is back in view and shown small, playback returns to
                // the row, and if it is out of view and not yet small, a small window is opened
                // with x = dipTopx(160) and y = dipTopx(90).
                if (smallVideoHelper.getPlayPosition() >= 0) {
                    if (smallVideoHelper.getPlayTAG().equals("CourseListItemAdapter")) {
                        //当前播放的位置
                        int position = smallVideoHelper.getPlayPosition();
                        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) rv_course_list.getLayoutManager();
                        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                        lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
                        if (position >= firstVisibleItem && position <= lastVisibleItem) {
                            //大窗口，并且滑动回来了
                            if (smallVideoHelper.isSmall()) {
                                smallVideoHelper.smallVideoToNormal();//移除小窗口的movie并且大屏播放
                            }
                        } else {
                            if (!smallVideoHelper.isSmall()) { //如果没有显示小窗口
                                int moveHeight = dipTopx(160);
                                int moveWidth = dipTopx(90);
                                smallVideoHelper.showSmallVideo(new Point(moveHeight, moveWidth), false, false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    public ClearEditText getEditSearch() {
        return editSearch;
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    /**
     * Returns the course list adapter created in setVideoData.
     */
    public CourseListItemAdapter getKoiListAdapter() {
        return courseListItemAdapter;
    }

    /**
     * Values last recorded by the scroll listener; 0 before any qualifying scroll.
     */
    public int getFirstVisibleItem() {
        return firstVisibleItem;
    }

    public int getLastVisibleItem() {
        return lastVisibleItem;
    }

    public void setListener(onSearchEditorListener listener) {
        this.listener = listener;
    }

    public void replaceData(List<LightLessonListDtosBean> data) {
        courseListItemAdapter.replaceData(data);
    }

    public void addData(List<LightLessonListDtosBean> newData) {
        courseListItemAdapter.addData(newData);
    }

    /**
     * The list and the empty view always receive opposite flags, so they switch together.
     */
    public void statusEmptyContentView(boolean flag) {
        setGone(R.id.rv_course_list, flag);
        setGone(R.id.lt_empty, !flag);
    }


    /**
     * Receives each keyword the delegate submits, from label clicks and from search().
     */
    public interface onSearchEditorListener {
        void onclick(String key);
    }

    /**
     * Text-only tab entry; both icon getters return 0, which Android never assigns as a resource
     * id.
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
