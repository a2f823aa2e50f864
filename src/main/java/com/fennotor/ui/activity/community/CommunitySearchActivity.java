/*
 * Searches community posts and users from a toolbar query and shows the posts in a paged,
 * pull-to-refresh list whose rows can play inline video. A query starting with "#" first fetches
 * matching topics into a popup, and picking one switches the post search to a request by topic id;
 * any other query requests posts by text, and each search from the key listener or refresh also
 * asks for up to five matching users. searchText, topicId and pageIndex are shared by the key
 * listener, the topic popup, the refresh and load-more handlers and getSocialList, which reads
 * pageIndex to decide whether a response replaces or appends the list. Like, favourite and follow
 * taps from the adapter send a request and flip the bean's flags locally on success. Scrolling
 * releases the video player once its playing row leaves the visible range, and the lifecycle
 * callbacks pause, resume and release it.
 */
package com.fennotor.ui.activity.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.community.CommunityListAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.bean.community.SearchCommuityUserBean;
import com.fennotor.bean.community.TopicBean;
import com.fennotor.comm.CommunityConstants;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.ComminitySearchDelegate;
import com.fennotor.view.widget.communciton.TopicSearchToolbar;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:社区搜索页
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = ComminitySearchDelegate.class)
public class CommunitySearchActivity extends BaseActivity<ComminitySearchDelegate> implements OnRefreshLoadMoreListener, TopicSearchToolbar.onToolbarClickListener {

    // Last query taken from the toolbar or the launch intent. While it is empty, refresh and
    // load-more only close their indicator. Its first character picks the topic path or the text
    // path.
    private String searchText;
    // One-based page of the post list. A new search resets it to 1, load-more raises it before the
    // request, and a failed later page lowers it again, so the next load-more asks for the same
    // page.
    private int pageIndex = 1;
    private int pageSize = RelyConfig.PAGESIZE;

    // -1 means no topic has been picked. It is set only when a topic in the popup is tapped, and a
    // new text search puts it back to -1.
    private long topicId = -1;

    // Set as last minus first visible position, so rows 3 to 7 on screen give 4.
    public int visibleCount;//可见item个数
    public int firstVisibleItem;//第一个可见位置
    public int lastVisibleItem;//最后一个可见位置
    // Cast in initBasics from the delegate's RecyclerView. The scroll listener reads it on every
    // scroll event.
    private LinearLayoutManager layoutManager;

    // Starts with no extra, so initBasics runs no search and the page waits for the user to press
    // enter.
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, CommunitySearchActivity.class);

        context.startActivity(intent);
    }

    // The "topic" extra is put into the toolbar and searched as soon as the page starts.
    public static void newInstance(Context context,String topic) {
        Intent intent = new Intent(context, CommunitySearchActivity.class);
        intent.putExtra("topic",topic);
        context.startActivity(intent);
    }
    @Override
    protected void initBasics() {
        super.initBasics();
        // Must be set before any scroll event, because onScrolled calls it without a null check.
        layoutManager = (LinearLayoutManager) getViewDelegate().getmRecyclerView().getLayoutManager();
        String topic = getIntent().getStringExtra("topic");
        // A missing or empty extra leaves the list empty until the user searches.
        if (!TextUtils.isEmpty(topic)){
            pageIndex = 1;
            topicId = -1;
            searchText = topic;
            getViewDelegate().getmToolBar().setEditSearchText(searchText);
            // The intent path always uses the text search, type 6 with topicId -1, even if the
            // text starts with "#", so no topic popup is shown here.
            getSocialList(6,searchText,topicId);
            getUserList(searchText);
        }
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmToolBar().setOnToolbarClickListener(this);
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        //监听键盘回车按键
        getViewDelegate().getmToolBar().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so the matching ACTION_UP of the same enter press
                // does not start a second search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchText = getViewDelegate().getmToolBar().getEditSearchText();
                    if (TextUtils.isEmpty(searchText)) {
                        toast("请填写搜索的内容或话题");
                        // Returning false leaves the key unconsumed when there is nothing to
                        // search.
                        return false;
                    }
                    // substring(0, 1) cannot throw here because empty text returned above. "#abc"
                    // opens the topic popup and leaves the post list as it is until a topic is
                    // picked.
                    if (TextUtils.equals(searchText.substring(0, 1), "#")) {
                        getsocialTopicList(searchText);
                        getUserList(searchText);
                    } else {
                        // Resetting the page makes getSocialList replace the old results instead
                        // of appending to them.
                        pageIndex = 1;
                        topicId = -1;
                        getSocialList(6, searchText, topicId);
                        getUserList(searchText);
                    }
                    // Consumes the enter press once a search has been sent.
                    return true;
                }
                return false;
            }
        });
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        // Keeps the visible range up to date and stops a list video whose row has scrolled off
        // screen.
        getViewDelegate().getmRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrollState = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // 当不滚动时
                    case RecyclerView.SCROLL_STATE_IDLE:
                        scrollState = false;
                        break;
                    //滚动时
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        scrollState = true;
                        break;
                    // 惯性滚动
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        scrollState = true;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both are adapter positions of the first and last rows that are at least partly
                // visible.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                visibleCount = lastVisibleItem - firstVisibleItem;
                //大于等于0说明有播放,
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("CommunityListAdapter") &&
                            (position < firstVisibleItem || position > lastVisibleItem)) {
                        // Only the player tagged "CommunityListAdapter" is stopped, and only when
                        // its position is outside the visible range; for example, playing position
                        // 2 with rows 5 to 9 visible is paused and then released.
                        GSYVideoManager.onPause();
                        // 释放所有播放器资源
                        GSYVideoManager.releaseAllVideos();
                    }
                }
            }
        });


        // Each adapter action goes to the matching request method, which updates the bean after
        // the server answers.
        getViewDelegate().getAdapter().setFunctionListener(new CommunityListAdapter.onFunctionListener() {
            @Override
            public void praise(CommunityListBean listBean) {
                userGiveLike(listBean);
            }

            @Override
            public void collection(CommunityListBean listBean) {
                addSocialFavourite(listBean);
            }

            @Override
            public void follow(CommunityListBean listBean) {
                userFocus(listBean);
            }
        });
    }

    /**
     * 自动播放可视区域第一个视频
     *
     * @param recyclerView
     */
    private void autoPlayVideo(RecyclerView recyclerView) {
        // Set once a fully visible player is found; if it stays false, every player is released
        // below.
        boolean isVideo = false;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // getChildAt takes the index among the attached child views, not an adapter position, so
        // the loop looks at the first visibleCount rows on screen.
        for (int i = 0; i < visibleCount; i++) {
            if (layoutManager != null && layoutManager.getChildAt(i) != null && layoutManager.getChildAt(i).findViewById(R.id.videoplayer) != null) {
                // Rows without a videoplayer view were skipped by the check above.
                StandardGSYVideoPlayer videoPlayer = layoutManager.getChildAt(i).findViewById(R.id.videoplayer);
                //完全可见，自动播放
                Rect r = new Rect();
                videoPlayer.getLocalVisibleRect(r);
                int height = videoPlayer.getHeight();
                // A player counts as fully visible only if nothing is clipped; with a height of
                // 600, a visible rect of 0 to 600 passes, while a row cut at the top gives a top
                // above 0.
                if (r.top == 0 && r.bottom == height) {
                    isVideo = true;
                    // The start button is clicked only in state 0 or 7; a player in any other
                    // state is left as it is.
                    if (videoPlayer.getCurrentState() == 0 || videoPlayer.getCurrentState() == 7) {
                        //开启播放
                        videoPlayer.getStartButton().performClick();
                    }
                    // Stops at the first fully visible player, so at most one video is started per
                    // call.
                    break;
                }
            }

        }

        //如果没有播放的视频，则释放占有的视频资源
        if (!isVideo) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the players so no video keeps playing once the page is gone.
        super.onDestroy();
        //销毁所有播放
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停播放
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //恢复播放
        GSYVideoManager.onResume();
    }


    /**
     * 点赞
     *
     * @param bean
     */
    private void userGiveLike(final CommunityListBean bean) {
        // The post id is the only parameter, and the same call is used both to like and to unlike.
        RequestParams params = new RequestParams();
        params.addParams("socialPostId", bean.getId());
        getRequest().userGiveLike(this, params, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The count is changed from the old isLike before the flag flips; for example,
                // isLike 0 and likeNum 10 become likeNum 11 and isLike 1. Swapping these two lines
                // would move the count the wrong way.
                bean.setLikeNum(bean.getIsLike() == 0 ? (bean.getLikeNum() + 1) : (bean.getLikeNum() - 1));
                bean.setIsLike(bean.getIsLike() == 0 ? 1 : 0);
                // The whole list is refreshed because the bean's row position is not known here.
                getViewDelegate().getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onStart(Request request) {
                // Each request shows the progress view on start and hides it in onFinish.
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 收藏
     *
     * @param bean
     */
    private void addSocialFavourite(final CommunityListBean bean) {
        RequestParams params = new RequestParams();
        params.addParams("socialPostId", bean.getId());
        getRequest().addSocialFavourite(this, params, new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                // A response of 1 marks the post as favourited and adds one. Any other value
                // removes one and clears the flag, but only while the count is above zero; at
                // zero, neither the count nor the flag changes.
                if (response == 1) {
                    bean.setFavouriteNum(bean.getFavouriteNum() + 1);
                    bean.setIsFaourite(1);
                } else {
                    long favouroteNum = bean.getFavouriteNum();
                    if (favouroteNum > 0) {
                        bean.setFavouriteNum(favouroteNum - 1);
                        bean.setIsFaourite(0);
                    }
                }
                getViewDelegate().getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 关注
     *
     * @param bean
     */
    private void userFocus(final CommunityListBean bean) {
        RequestParams params = new RequestParams();
        // Follows the post's author, sending the author's id and user type.
        params.addParams("focusedUserId", bean.getUserId());
        params.addParams("foucsType", bean.getUserType());
        getRequest().userFocus(this, params, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The toast text is chosen from the old isFollow, so it must run before the flag
                // is flipped on the next line.
                toast(bean.getIsFollow() == 0 ? getString(R.string.follow_success) : getString(R.string.follow_cancel));
                bean.setIsFollow(bean.getIsFollow() == 0 ? 1 : 0);
                getViewDelegate().getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 获取话题列表
     */
    private void getsocialTopicList(String topic) {
        RequestParams requestParams = new RequestParams();
        // The query is sent with its leading "#".
        requestParams.addParams("topicText", topic);
        getRequest().getsocialTopicList(this, requestParams, new ResponseCallback<List<TopicBean>>() {
            @Override
            public void onSuccess(final List<TopicBean> response) {
                // The click listener uses the same final response list that fills the popup, so
                // position indexes the tapped topic.
                getViewDelegate().showPopupWindow(response, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        getViewDelegate().getPopupWindow().dismiss();
                        getViewDelegate().getmToolBar().setEditSearchText(response.get(position).getName());
                        // From now on refresh and load-more take the topic path, because
                        // searchText still starts with "#" and topicId is no longer -1.
                        topicId = response.get(position).getId();
                        pageIndex = 1;
                        // Type 4 sends the topic id instead of text; pageIndex was reset so the
                        // result replaces the list.
                        getSocialList(4, "", topicId);
                    }
                });
            }

            // On failure no popup is shown and the post list stays as it was.
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 根据名称获取用户列表
     */
    private void getUserList(final String userKey) {
        // Sends the shared pageIndex with a fixed page size of 5. Results are shown only when both
        // the page and its list are non-null, and userKey is passed along with them.
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("searchText", userKey);
        requestParams.addParams("pageIndex", pageIndex);
        requestParams.addParams("pageSize", 5);
        getRequest().getUserList(this, requestParams, new ResponseCallback<PageInfo<SearchCommuityUserBean>>() {
            @Override
            public void onSuccess(PageInfo<SearchCommuityUserBean> response) {
                if (response != null && response.getList() != null) {
                    getViewDelegate().setSearchUserData(response.getList(),userKey);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 获取社区列表
     */
    private void getSocialList(int searchType, String searchText, long topicId) {
        // Type 6 adds searchText and type 4 adds topicId; any other type sends only the paging
        // fields.
        RequestParams params = new RequestParams();
        params.addParams("searchSocialListType", searchType);
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", pageSize);
        if (searchType == 6) {
            params.addParams("searchText", searchText);
        }
        if (searchType == 4) {
            params.addParams("topicId", topicId);
        }
        getRequest().getSocialList(this, params, new ResponseCallback<PageInfo<CommunityListBean>>() {
            @Override
            public void onSuccess(PageInfo<CommunityListBean> response) {
                // A null response counts as a failure and is handled like onError, but without a
                // toast.
                if (response != null) {
                    // A null list is treated as an empty page, so an empty first page replaces the
                    // previous search's results and the refresh header is finished below.
                    if (response.getList() == null) response.setList(new ArrayList<CommunityListBean>());
                    // Item types must be set before the data reaches the adapter, which chooses
                    // the row layout from them.
                    response.setList(FormatList(response.getList()));
                    // Page 1 replaces the whole list and closes the refresh header; later pages
                    // append and close the load-more footer.
                    if (pageIndex == 1) {
                        getViewDelegate().replaceData(response.getList());
                        // Once pageNum reaches pages, load-more is turned off; for example, page 3
                        // of 3 ends paging, while page 2 of 3 turns it back on.
                        if (response.getPageNum() >= response.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();// 将不会再次触发加载更多事件
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();//恢复上拉状态
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        getViewDelegate().addData(response.getList());
                        if (response.getPageNum() >= response.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();// 将不会再次触发加载更多事件
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();//恢复上拉状态
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        // Puts back the page raised in onLoadMore, so a failed page 3 returns to 2
                        // and the next pull asks for 3 again.
                        pageIndex--;
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }

            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                if (pageIndex == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                } else {
                    pageIndex--;
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                }
            }

            @Override
            public void onStart(Request<PageInfo<CommunityListBean>, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 数据类型类型处理
     *
     * @param List
     * @return
     */
    private List<CommunityListBean> FormatList(List<CommunityListBean> List) {
        // Sets each bean's item type in place from its socialType, and the first match wins. Any
        // socialType not listed, including null (TextUtils.equals accepts null), becomes
        // TYPE_ORIGINAL. The same list is returned.
        for (int i = 0; i < List.size(); i++) {
            CommunityListBean bean = List.get(i);
            if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_TRANSPOD)) {
                bean.setItemType(CommunityListBean.TYPE_REPRINT);
                continue;
            }
            if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_ACTIVITY)) {
                bean.setItemType(CommunityListBean.TYPE_ACTIVITY);
                continue;
            }
            if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_ACTIVITYFISH)) {
                bean.setItemType(CommunityListBean.TYPE_ACTIVITY_KOI);
                continue;
            }
            if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_MATCH)) {
                bean.setItemType(CommunityListBean.TYPE_MATCH);
                continue;
            }
            if (TextUtils.equals(bean.getSocialType(), CommunityConstants.TYPE_COURSES)) {
                bean.setItemType(CommunityListBean.TYPE_COURSES);
                continue;
            } else {
                bean.setItemType(CommunityListBean.TYPE_ORIGINAL);
            }

        }
        return List;
    }

    @Override
    public void onFinish() {
        // Closes the search page.
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Nothing has been searched yet, so there is no page to ask for.
        if (TextUtils.isEmpty(searchText)) {
            // Closes the footer so it does not stay spinning when there is no query.
            getViewDelegate().getmRefresh().finishLoadMore();
            return;
        }
        // Raised before the request; getSocialList lowers it again if the page fails.
        pageIndex++;
        // The topic path runs only if the query starts with "#" and a topic was picked; a "#"
        // query with no pick falls back to a text search by the full "#..." string.
        if (TextUtils.equals(searchText.substring(0, 1), "#") && (topicId != -1)) {
            getSocialList(4, "", topicId);
        } else {
            getSocialList(6, searchText, topicId);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (TextUtils.isEmpty(searchText)) {
            getViewDelegate().getmRefresh().finishRefresh();
            return;
        }
        // Refresh starts again from page 1 and, unlike load-more, also reloads the user list.
        pageIndex = 1;
        if (TextUtils.equals(searchText.substring(0, 1), "#") && (topicId != -1)) {
            getSocialList(4, "", topicId);
        } else {
            getSocialList(6, searchText, topicId);
        }
        getUserList(searchText);
    }
}
