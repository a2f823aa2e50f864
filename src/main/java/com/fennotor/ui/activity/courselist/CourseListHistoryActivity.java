/*
 * Shows a search screen for the course list. An optional index from the intent is read once and
 * handed to the view delegate. Tapping the search button or the keyboard's search action reads the
 * field. Non-empty text makes the delegate update its results from that field and hides the
 * keyboard; empty text only shows a toast.
 */
package com.fennotor.ui.activity.courselist;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.ui.view.CourseListHistoryDelegate;
import com.fennotor.utils.other.KeyBordKit;

@ViewBinderRouter(dataBinder = {}, viewDelegate = CourseListHistoryDelegate.class)
public class CourseListHistoryActivity extends BaseActivity<CourseListHistoryDelegate> implements View.OnClickListener {
    private int index;
    private String search;

    public static void newInstance(Context context) {
        Intent it = new Intent(context, CourseListHistoryActivity.class);
        context.startActivity(it);
    }

    // "intent_01" must match the key read in initBasics. The no-argument overload sends no extra,
    // which reads back as -1.
    public static void newInstance(Context context, int index) {
        Intent it = new Intent(context, CourseListHistoryActivity.class);
        it.putExtra("intent_01", index);
        context.startActivity(it);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.rel_finish, R.id.tv_search);
        getViewDelegate().getEditSearch().setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves the editor action unconsumed after the search runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchInfo();
            }
            return false;
        });
    }

    @Override
    protected void initBasics() {
        index = getIntent().getIntExtra("intent_01", -1);
        getViewDelegate().setIndex(index);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_finish:
                finish();
                break;
            case R.id.tv_search:
                searchInfo();
                break;
        }
    }

    /**
     * 搜索
     */
    private void searchInfo() {
        // search holds the raw text with no trimming, so a string of spaces still counts as
        // non-empty and runs a search.
        search = getViewDelegate().getEditSearch().getText().toString();
        if (!TextUtils.isEmpty(search)) {
            getViewDelegate().updateSearchResult(getViewDelegate().getEditSearch());
            KeyBordKit.hideSoftKeyboard(getViewDelegate().getEditSearch());
        } else {
            toast("请输入搜索关键词");
        }
    }
}
