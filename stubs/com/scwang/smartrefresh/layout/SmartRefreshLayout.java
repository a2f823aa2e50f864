// Stand-in for SmartRefreshLayout 1.x: wraps one content view; pulling it down past the header height refreshes, pulling it up (or scrolling to its end) loads more, and the listeners are called until finishRefresh/finishLoadMore end the state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int NONE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private final TextView header;
    private final TextView footer;
    private final int indicatorHeight;
    private final int touchSlop;
    private View content;
    private int state = NONE;
    private float downY;
    private float offset;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean loadMoreSetByHand;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = () -> {
        if (state == NONE && canLoadMore() && content != null
                && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            startLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicatorHeight = (int) (50 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Plain text views act as header and footer here; SmartRefreshLayout instead draws header
        // and footer views given by the app or by its default creators.
        header = indicator(context, Gravity.TOP);
        footer = indicator(context, Gravity.BOTTOM);
    }

    private TextView indicator(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xff666666);
        view.setVisibility(GONE);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight, gravity));
        return view;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && child != header && child != footer) content = child;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && loadMoreListener != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || state >= REFRESHING) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                    state = PULL_DOWN;
                    downY = ev.getY();
                    return true;
                }
                if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
                    state = PULL_UP;
                    downY = ev.getY();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != PULL_DOWN && state != PULL_UP) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - downY) / 2;
                offset = state == PULL_DOWN ? Math.max(0, dy) : Math.min(0, dy);
                if (state == PULL_DOWN) {
                    show(header, offset >= indicatorHeight ? "释放立即刷新" : "下拉刷新");
                } else {
                    show(footer, noMoreData ? "没有更多数据了" : -offset >= indicatorHeight ? "释放立即加载" : "上拉加载更多");
                }
                place(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean far = Math.abs(offset) >= indicatorHeight;
                if (state == PULL_DOWN && far && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    state = NONE;
                    startRefresh();
                } else if (state == PULL_UP && far && canLoadMore() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    state = NONE;
                    startLoadMore();
                } else {
                    reset();
                }
                return true;
        }
        return true;
    }

    private void show(TextView indicator, String text) {
        if (indicator.getParent() == null) addView(indicator);
        indicator.setText(text);
        indicator.setVisibility(VISIBLE);
    }

    private void place(float contentOffset) {
        offset = contentOffset;
        content.setTranslationY(contentOffset);
        header.setTranslationY(Math.min(0, contentOffset - indicatorHeight));
        footer.setTranslationY(Math.max(0, contentOffset + indicatorHeight));
    }

    private void reset() {
        state = NONE;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        if (content != null) place(0);
    }

    private void startRefresh() {
        if (state != NONE) return;
        state = REFRESHING;
        show(header, "正在刷新...");
        if (content != null) place(indicatorHeight);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (state != NONE) return;
        state = LOADING;
        show(footer, "正在加载...");
        if (content != null) place(-indicatorHeight);
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean autoRefresh() {
        if (state != NONE) return false;
        state = REFRESHING;
        show(header, "正在刷新...");
        post(() -> {
            state = NONE;
            startRefresh();
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (state == REFRESHING) reset();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (state == LOADING) reset();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreSetByHand = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSetByHand) enableLoadMore = listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }
}
