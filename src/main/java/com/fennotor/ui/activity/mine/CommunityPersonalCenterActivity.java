/*
 * Shows a community user's profile header and a paged list of that user's posts, with like,
 * favourite, follow, report, block and delete actions. initBasics reads the "uid" extra, where -1
 * means no uid parameter is sent, and loads the first page of posts. onResume reloads the profile
 * into mineUserInfo, which the follow button later changes in place. Refresh and load-more share
 * pageIndex with getSocialList, so pageIndex must be set before each request. Adapter callbacks
 * start requests whose success handlers change the tapped bean and call notifyDataSetChanged,
 * while a scroll listener pauses list video that leaves the screen.
 */
package com.fennotor.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.adapter.community.CommunityListAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.bean.community.MineCommunityAllRepLyBean;
import com.fennotor.comm.CommunityConstants;
import com.fennotor.comm.RelyConfig;
import com.fennotor.impl.onNotRuleListener;
import com.fennotor.ui.view.CommunityPersonalCenterDalegate;
import com.fennotor.utils.other.RxTimerUtil;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

/**
 * 说明：动态个人主页
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = CommunityPersonalCenterDalegate.class)
public class CommunityPersonalCenterActivity extends BaseActivity<CommunityPersonalCenterDalegate>
        implements OnRefreshLoadMoreListener {

    // Taken from the RecyclerView in initBasics; the scroll listener reads the visible range from
    // it.
    private LinearLayoutManager layoutManager;

    // Page number of the posts list, starting at 1. onRefresh resets it to 1, onLoadMore adds one
    // before the request, and a failed load-more takes it back one.
    private int pageIndex = 1;
    private int pageSize = RelyConfig.PAGESIZE;

    // Holds -1 when the intent has no "uid" extra; getUserHomeDetails and getSocialList then send
    // no uid parameter.
    private long uid;

    // Last profile returned by getUserHomeDetails. It stays null until the first success, and
    // follow taps do nothing while it is null. userFocus changes this object's follow fields in
    // place.
    private MineCommunityAllRepLyBean mineUserInfo;

    // Set on every scroll. visibleCount is last minus first, so it is one less than the number of
    // rows: rows 3 to 7 give 4.
    public int visibleCount;
    public int lastVisibleItem;
    public int firstVisibleItem;

    // Starts the page with the given uid in the "uid" extra; pass -1 to get the behaviour
    // described for uid.
    public static void newInstance(Context context, long uid) {
        Intent intent = new Intent(context, CommunityPersonalCenterActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    // Reloads the profile each time the page comes back into view, so header counts changed
    // elsewhere are picked up. It also resumes the video paused in onPause.
    @Override
    protected void onResume() {
        super.onResume();
        getUserHomeDetails(uid);
        GSYVideoManager.onResume();
    }

    @Override
    protected void initBasics() {
        super.initBasics();

        // The cast needs the delegate's RecyclerView to use a LinearLayoutManager, or it throws
        // ClassCastException.
        layoutManager = (LinearLayoutManager) getViewDelegate().getmRecyclerView().getLayoutManager();

        //接收传递过来的用户id
        uid = getIntent().getLongExtra("uid", -1);
        // Passes true only when uid is -1.
        getViewDelegate().getAdapter().setDeleteDialog(uid == -1 ? true : false);
        //默认查询个人发帖列表
        getSocialList(5);
    }

    // Wires the follow button, the refresh layout, the video scroll listener and the adapter's
    // action callbacks.
    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

        getViewDelegate().getFolowView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mineUserInfo != null) {
                    userFocus(mineUserInfo);
                }
            }
        });

        // This activity's onRefresh and onLoadMore drive the paging.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        //视频监听类
        getViewDelegate().getmRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            // True while the list is being dragged or is settling, and false once it is idle.
            boolean scrollState = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://静止，没有滚动
                        scrollState = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://正在被外部拖拽,一般为用户正在用手指滚动
                        scrollState = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://自动滚动开始
                        scrollState = true;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The visible range must be read before the play position is compared with it.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                visibleCount = lastVisibleItem - firstVisibleItem;

                // Only a non-negative play position is checked. The video is paused and released only if it
                // belongs to the "CommunityListAdapter" list and its position is outside
                // first..last visible.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("CommunityListAdapter")
                            && (position < firstVisibleItem || position > lastVisibleItem)) {
                        GSYVideoManager.onPause();
                        GSYVideoManager.releaseAllVideos();
                    }
                }

            }
        });

        // Like and favourite taps go to requests that change the tapped bean only after the server
        // succeeds.
        getViewDelegate().getAdapter().setFunctionListener(new CommunityListAdapter.onFunctionListener() {
            @Override
            public void praise(CommunityListBean bean) {
                userGiveLike(bean);
            }

            @Override
            public void collection(CommunityListBean bean) {
                addSocialFavourite(bean);
            }

            @Override
            public void follow(CommunityListBean bean) {

            }
        });

        // The report callback's aid and pkgname become the type and remark arguments of
        // useShistleBlowing. Blocking uses the post author's id and type, and deleting uses the
        // post id with its adapter position.
        getViewDelegate().getAdapter().setNotRuleListener(new onNotRuleListener() {
            @Override
            public void onReport(CommunityListBean bean, String aid, String pkgname, int position) {
                //1检举
                useShistleBlowing(aid, pkgname, bean.getId());
            }

            @Override
            public void onShield(CommunityListBean bean, int position) {
                //2屏蔽
                shieldUser(bean.getUserId(), bean.getUserType());
            }

            @Override
            public void onDelete(CommunityListBean bean, int position) {
                //3删除
                deleteSocial(bean.getId(), position);
            }
        });
    }

    /**
     * 用户主页详情查询
     *
     * @param id
     */
    private void getUserHomeDetails(long id) {
        RequestParams params = new RequestParams();
        if (id != -1) {//当 id 为 -1 则查询当前用户
            params.addParams("uid", id);
        }
        // A progress dialog shows from start to finish. On success the bean replaces mineUserInfo
        // and fills the header. On error only a toast shows, and the previous mineUserInfo stays.
        getRequest().getUserHomeDetails(this, params, new ResponseCallback<MineCommunityAllRepLyBean>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(MineCommunityAllRepLyBean info) {
                mineUserInfo = info;
                getViewDelegate().setUserInfo(mineUserInfo);

            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    // Every caller in this class passes 5. The page requested is whatever pageIndex holds when the
    // call is made.
    private void getSocialList(int type) {
        RequestParams params = new RequestParams();
        params.addParams("searchSocialListType", type);
        if (uid != -1) {//当 id 为 -1 则查询当前用户
            params.addParams("uid", uid);
        }
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", pageSize);
        getRequest().getSocialList(this, params, new ResponseCallback<PageInfo<CommunityListBean>>() {
            @Override
            public void onStart(Request<PageInfo<CommunityListBean>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(PageInfo<CommunityListBean> info) {
                if (info != null) {
                    // Item types must be set before the list reaches the adapter, so each row is
                    // drawn with its layout.
                    info.setList(FormatList(info.getList()));
                    // An empty or null first page shows the empty view and turns off load-more.
                    if (pageIndex == 1 && (info.getList() == null || info.getList().size() <= 0)) {
                        getViewDelegate().getmRefresh().finishRefresh();
                        //显示空白页
                        getViewDelegate().setDataViewVisiable(false);
                        //没有数据
                        getViewDelegate().getmRefresh().setEnableLoadMore(false);
                    } else if (pageIndex == 1 && info.getList().size() == 0) {
                        getViewDelegate().getmRefresh().finishRefresh();
                        //显示空白页
                        getViewDelegate().setDataViewVisiable(false);
                        //没有数据
                        getViewDelegate().getmRefresh().setEnableLoadMore(false);
                    } else if (pageIndex == 1) {
                        // A first page with data replaces the list. When pageNum is at least
                        // pages, for example page 3 of 3, load-more is marked as having no more
                        // data. Otherwise the no-more-data state is cleared.
                        getViewDelegate().replaceData(info.getList());
                        if (info.getPageNum() >= info.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                        getViewDelegate().getmRefresh().setEnableLoadMore(true);
                    } else {
                        // Later pages are added after the existing rows. The same pageNum against
                        // pages check decides whether more can load.
                        getViewDelegate().addData(info.getList());
                        if (info.getPageNum() >= info.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    //没有数据
                    getViewDelegate().getmRefresh().setEnableLoadMore(false);
                    // A null response turns off load-more and ends whichever gesture is pending as
                    // failed, chosen by pageIndex.
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                // A failed first page only ends the refresh. A failed later page takes pageIndex
                // back, so a failed page 3 leaves it at 2 and the next load-more asks for page 3
                // again.
                if (pageIndex == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                } else {
                    pageIndex -= 1;
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    // Sets each bean's adapter item type from its socialType string, changing the beans in place
    // and returning the same list. A null list returns null. Any socialType that matches none of
    // the constants becomes TYPE_ORIGINAL.
    private List<CommunityListBean> FormatList(List<CommunityListBean> list) {
        if (list == null) {
            return null;
        }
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

    /**
     * 动态点赞
     *
     * @param bean
     */
    private void userGiveLike(CommunityListBean bean) {
        // Toggles a like on the server. On success the count is adjusted from the old isLike
        // before the flag is flipped, so 0 with 10 likes becomes 1 with 11, and 1 with 11 becomes
        // 0 with 10. The count line must therefore run before the flag line.
        RequestParams params = new RequestParams();
        params.addParams("socialPostId", bean.getId());
        getRequest().userGiveLike(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String info) {
                bean.setLikeNum(bean.getIsLike() == 0 ? bean.getLikeNum() + 1 : bean.getLikeNum() - 1);
                bean.setIsLike(bean.getIsLike() == 0 ? 1 : 0);
                // The whole list is redrawn because the bean's position is not passed in.
                getViewDelegate().getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 动态收藏
     *
     * @param bean
     */
    private void addSocialFavourite(CommunityListBean bean) {
        // Toggles a favourite on the server. A result of 1 adds one to the count and sets the
        // flag. Any other result counts as removal, which lowers the count and clears the flag
        // only when the count is above 0, so at 0 neither changes.
        RequestParams params = new RequestParams();
        params.addParams("socialPostId", bean.getId());
        getRequest().addSocialFavourite(this, params, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(Integer info) {
                if (info == 1) {
                    //收藏成功
                    bean.setFavouriteNum(bean.getFavouriteNum() + 1);
                    bean.setIsFaourite(1);
                } else {
                    //收藏取消
                    long favouriteNum = bean.getFavouriteNum();
                    if (favouriteNum > 0) {
                        bean.setFavouriteNum(favouriteNum - 1);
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
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 用户关注
     *
     * @param mineUserInfo
     */
    private void userFocus(MineCommunityAllRepLyBean mineUserInfo) {
        // Follows or unfollows the profile's user by its id and type. The parameter is the same
        // object as the mineUserInfo field, so changes here show in the field.
        RequestParams params = new RequestParams();
        params.addParams("focusedUserId", mineUserInfo.getId());
        params.addParams("foucsType", mineUserInfo.getUserType());
        getRequest().userFocus(this, params, new ResponseCallback<String>() {

            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String info) {
                // The toast, the count and the flag all read isFollow before it is flipped last.
                // For isFollow 0 with followNum 5, the follow-success toast shows, the count
                // becomes 6 and the flag becomes 1. On unfollow the count does not drop below 0.
                toast(mineUserInfo.getIsFollow() == 0 ? getString(R.string.follow_success) : getString(R.string.follow_cancel));
                mineUserInfo.setFollowNum(mineUserInfo.getIsFollow() == 0 ?
                        mineUserInfo.getFollowNum() + 1 :
                        mineUserInfo.getFollowNum() == 0 ? 0 : mineUserInfo.getFollowNum() - 1);
                mineUserInfo.setIsFollow(mineUserInfo.getIsFollow() == 0 ? 1 : 0);
                getViewDelegate().setFolowView(mineUserInfo);
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 吹哨举报
     *
     * @param type
     * @param remark
     * @param socialId
     */
    public void useShistleBlowing(String type, String remark, long socialId) {
        // Sends the report with a progress dialog. On success only a fixed toast shows, and the
        // list is left unchanged.
        getRequest().useShistleBlowing(this, type, remark, socialId, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String data) {
                toast("已举报，受理中");
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    /**
     * 屏蔽用户
     *
     * @param blockedUserId 被屏蔽的用户id
     * @param blockedUserIdType 被屏蔽的用户类型
     */
    public void shieldUser(long blockedUserId, String blockedUserIdType) {
        // Blocks the post's author. Only a result of 1 shows the success toast and then calls
        // finish() from a RxTimerUtil.timer(100, ...) callback, leaving the page. Any other result
        // does nothing.
        getRequest().shieldUser(this, blockedUserId, blockedUserIdType, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request<Integer, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(Integer info) {
                if (info == 1){
                    toast("拉黑成功");
                    RxTimerUtil.timer(100, new RxTimerUtil.IRxNext() {
                        @Override
                        public void doNext(long number) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    /**
     * 删除动态
     *
     * @param socialId 动态ID
     * @param position 列表中的位置
     */
    public void deleteSocial(long socialId, int position) {
        // Deletes a post with no progress dialog. On 1 the row is removed from the adapter data by
        // its position, and an emptied list triggers autoRefresh, which reloads page 1. Any
        // exception while removing, such as a position out of range, also falls back to
        // autoRefresh.
        getRequest().deleteSocial(this, socialId, new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer info) {
                if (info == 1) {//1 代表成功
                    toast(getRes().getString(R.string.delete_success));
                    try {
                        getViewDelegate().getAdapter().getData().remove(position);
                        getViewDelegate().getAdapter().notifyDataSetChanged();
                        if (getViewDelegate().getAdapter().getData().size() <= 0) {
                            getViewDelegate().getmRefresh().autoRefresh();
                        }
                    } catch (Exception e) {
                        getViewDelegate().getmRefresh().autoRefresh();
                    }
                } else {
                    toast(getRes().getString(R.string.delete_failed));
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }
        });
    }

    // The next page number is set here before the request; onError takes it back on failure.
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex += 1;
        getSocialList(5);
    }

    // Going back to page 1 makes a successful response replace the list rather than add to it.
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        getSocialList(5);
    }

    // Cancels requests made with this activity as their tag, then releases any list video.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getRequest().cancelTag(this);
        GSYVideoManager.releaseAllVideos();
    }

    // Pauses video while the page is hidden; onResume resumes it.
    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }
}
