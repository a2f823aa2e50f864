/*
 * Builds a topic search bar from layout_topic_toolbar: a ClearEditText with an optional hint and
 * magnifier icon, and a cancel text that reports onFinish to the host. The hint and the icon flag
 * come from XML attributes at construction. The key, text-change and editor-action listeners are
 * kept in fields, and their setters push them onto the edit field, so listeners set after
 * construction take effect at once. Other methods let the host read and replace the typed text.
 */
package com.fennotor.view.widget.communciton;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.view.widget.edittext.ClearEditText;

/**
 * 设置话题EdiText
 */
public class TopicSearchToolbar extends LinearLayout implements View.OnClickListener {
    /**
     * 搜索提示文字
     */
    private String hintStr;
    //    搜索栏
    private RelativeLayout mRelSearchar;
    private ClearEditText mEditSearch;
    //    取消按钮
    private TextView mTvCancel;
    //    是否显示放大镜
    private boolean showSearchImg;
    //    输入框文字变化事件
    private TextWatcher watcher;
    //    点击事件
    private onToolbarClickListener onToolbarClickListener;
    //    软键盘点击事件
    private View.OnKeyListener onKeyListener;
    //    软键盘搜索事件
    private TextView.OnEditorActionListener onEditorActionListener;

    public TopicSearchToolbar(Context context) {
        this(context, null);
    }

    public TopicSearchToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicSearchToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (onToolbarClickListener != null) {
                    onToolbarClickListener.onFinish();
                }
                break;

        }
    }

    private void initView(AttributeSet attrs) {
        // Attributes are read by index. Index 0 is the hint text and index 1 is the icon flag,
        // which defaults to false, so the magnifier is hidden unless XML turns it on.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TopicSearchToolbar);
        hintStr = typedArray.getString(0);
        showSearchImg = typedArray.getBoolean(1, false);
        // The static inflate attaches the layout to this view, and it must run before any of the
        // findViewById calls below.
        inflate(getContext(), R.layout.layout_topic_toolbar, this);
        mRelSearchar = findViewById(R.id.rt_searchar);
        mEditSearch = findViewById(R.id.edit_search);
        mTvCancel = findViewById(R.id.tv_cancel);
        if (onKeyListener != null) {
            mEditSearch.setOnKeyListener(onKeyListener);
        }
        if (watcher != null) {
            mEditSearch.addTextChangedListener(watcher);
        }
        if (!TextUtils.isEmpty(hintStr)) {
            mEditSearch.setHint(hintStr);
        }
        mTvCancel.setOnClickListener(this);
        if (!showSearchImg) {
            findViewById(R.id.ic_main_top_searcher).setVisibility(GONE);
        }

        mEditSearch.setOnEditorActionListener(onEditorActionListener);
    }

    /**
     * 设置软键盘的点击事件
     */
    @Override
    public void setOnKeyListener(OnKeyListener onKeyListener) {
        // Overrides View.setOnKeyListener so the key listener goes to the edit field instead of to
        // the toolbar itself. The null check covers a call that arrives before initView has found
        // the field.
        this.onKeyListener = onKeyListener;
        if (null != mEditSearch) {
            mEditSearch.setOnKeyListener(onKeyListener);
        }
    }

    /**
     * 获取输入框内容
     */
    public String getEditSearchText() {
        return mEditSearch.getText().toString();
    }

    /**
     * 设置输入框内容
     */
    public void setEditSearchText(String string) {
        mEditSearch.setText(string);
    }

    /**
     * 设置点击监听
     *
     */
    public void setOnToolbarClickListener(onToolbarClickListener onToolbarClickListener) {
        this.onToolbarClickListener = onToolbarClickListener;
    }

    public void setTextWatcher(TextWatcher watcher) {
        // Each call adds another watcher to the field. A watcher passed earlier stays attached,
        // while the field keeps only the latest one.
        this.watcher = watcher;
        if (watcher != null) {
            mEditSearch.addTextChangedListener(watcher);
        }
    }

    public TextView.OnEditorActionListener getOnEditorActionListener() {
        return onEditorActionListener;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        this.onEditorActionListener = onEditorActionListener;
        if (null != mEditSearch) {
            mEditSearch.setOnEditorActionListener(onEditorActionListener);
        }
    }

    public interface onToolbarClickListener {

        /**
         * 结束Act
         */
        void onFinish();

    }
}
