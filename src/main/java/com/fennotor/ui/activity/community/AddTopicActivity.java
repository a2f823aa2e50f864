/*
 * Lets the user pick a topic and returns it to the caller. getsocialTopicList asks the server for
 * topics matching searchText and shows them. It runs once at start with the text passed in, on
 * Enter, after every change to the search box, and on pull-to-refresh. Tapping a row returns that
 * TopicBean together with the type string received under TAG_TYPE, then finishes.
 */
package com.fennotor.ui.activity.community;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.community.TopicBean;
import com.fennotor.ui.view.AddTopicDelegate;
import com.fennotor.view.widget.communciton.TopicSearchToolbar;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@ViewBinderRouter(dataBinder = {},
        viewDelegate = AddTopicDelegate.class)
public class AddTopicActivity extends BaseActivity<AddTopicDelegate> implements OnRefreshLoadMoreListener, TopicSearchToolbar.onToolbarClickListener {
    // TAG carries the search text in and the chosen TopicBean out. TAG_TYPE carries a string in
    // that is handed back unchanged.
    public static final String TAG = "AddTopicActivity";
    public static final String TAG_TYPE = "AddTopicActivityType";
    public static final int MSG_REQUEST_CODE = 0x1771;
    public static final int MSG_RESULT_CODE = 0X1772;
    private String searchText;
    // The empty initial value is replaced in initBasics by getStringExtra, which yields null when
    // the caller sent no TAG_TYPE.
    private String string = "";

    @Override
    protected void initBasics() {
        super.initBasics();
        searchText = getIntent().getStringExtra(TAG);
        string= getIntent().getStringExtra(TAG_TYPE);
        // Results come in one request, so loading more is switched off and onLoadMore only ends
        // its animation.
        getViewDelegate().getmRefresh().setEnableLoadMore(false);
        getsocialTopicList();
        getViewDelegate().getmToolBar().setOnToolbarClickListener(this);
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().getmToolBar().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchText = getViewDelegate().getmToolBar().getEditSearchText();
                    // Hides any progress left from an earlier request. The new request's onStart
                    // shows it again.
                    hiddProcess();
                    getsocialTopicList();
                    return true;
                }
                return false;
            }
        });

        getViewDelegate().getmToolBar().setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text becomes an empty string, so a cleared box reloads with an empty
                // topicText. Every keystroke sends a new request.
                if (TextUtils.isEmpty(s)) {
                    searchText = "";
                } else {
                    searchText = s.toString();
                }
                hiddProcess();
                getsocialTopicList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getViewDelegate().getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows come from setData with the server's TopicBean list, so the cast holds.
                TopicBean item = (TopicBean) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra(TAG, item);
                intent.putExtra(TAG_TYPE,string);
                setResult(MSG_RESULT_CODE, intent);
                finish();
            }
        });
    }

    private void getsocialTopicList() {
        RequestParams params = new RequestParams();
        // searchText may be null before any typing when the caller passed no text.
        params.addParams("topicText", searchText);
        getRequest().getsocialTopicList(this, params, new ResponseCallback<List<TopicBean>>() {
            @Override
            public void onStart(Request<List<TopicBean>, ? extends Request> request) {
                showProcess();
            }

            @Override
            public void onSuccess(List<TopicBean> topicBeans) {
                // Switches the delegate to its content view and shows the list with the search
                // text current when the answer arrives. It then ends the refresh animation.
                getViewDelegate().statusContentView();
                getViewDelegate().setData(topicBeans, searchText);
                getViewDelegate().getmRefresh().finishRefresh();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                // On failure the toast shows the error message, and the list keeps its previous
                // rows.
                getViewDelegate().getmRefresh().finishRefresh();
            }

            @Override
            public void onFinish() {
                hiddProcess();
            }
        });
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getViewDelegate().getmRefresh().finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reloads with the current search text. The refresh animation ends only in
        // onSuccess or onError.
        getsocialTopicList();
    }
}
