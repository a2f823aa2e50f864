/*
 * Shows one match's detail screen. It reads the match id from the launching intent, fetches the
 * detail with getMatchInfo, keeps the result in jsonData and hands it to the view delegate, which
 * builds Tangram card data from it. Cards marked for async loading call back into loadData. That
 * method builds the discussion list from jsonData, or fetches up to three recommended matches from
 * the network. Card views send events such as follow, like, open profile and show replies through
 * a local Andromeda service registered in initBasics. Sharing, enrolling, following and the
 * discussion card all read jsonData, so they depend on a successful detail fetch, and liking or
 * commenting triggers a fresh fetch.
 */
package com.fennotor.ui.activity.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.game.GameSignDetailBean;
import com.fennotor.bean.game.GameSignListBean;
import com.fennotor.bean.match.MatchDiscussinfoBean;
import com.fennotor.bean.other.BusinessinfoBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.impl.MatchSeeMoreImpl;
import com.fennotor.impl.ModelMessageImpl;
import com.fennotor.impl.SponserImpl;
import com.fennotor.impl.WebViewLifeCycle;
import com.fennotor.ui.activity.evaluate.EvaluateActivity;
import com.fennotor.ui.activity.mine.CommunityPersonalCenterActivity;
import com.fennotor.ui.dialog.CommonSendDiscussDialog;
import com.fennotor.ui.dialog.ShareDialog;
import com.fennotor.ui.view.MatchInfoDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.ShareUtil;
import com.lzy.okgo.request.base.Request;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.support.async.AsyncLoader;
import com.tmall.wireless.tangram.support.async.CardLoadSupport;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.qiyi.video.svg.Andromeda;

/**
 * The annotation names MatchInfoDelegate as the view delegate and lists no data binders.
 * Implementing AsyncLoader lets the CardLoadSupport added in initBasics route async card loads to
 * loadData.
 */
@ViewBinderRouter(viewDelegate = MatchInfoDelegate.class,dataBinder = {})
public class MatchInfoActivity extends BaseActivity<MatchInfoDelegate> implements View.OnClickListener, AsyncLoader {

    // Set from the intent in initBasics. If the extra is missing it stays at the field default of
    // 0, and getMatchInfos then refuses to refetch.
    private long matchId;
    private CommonSendDiscussDialog dialog;
    // The most recent successful detail response. It is null until the first fetch succeeds and is
    // replaced wholesale on every refresh.
    private GameSignDetailBean jsonData;
    // Lifecycle callbacks are forwarded to this only when it is non-null.
    private WebViewLifeCycle webLifeCycle;

    // Negative ids return without starting anything, for example newInstance(ctx, -1). An id of 0
    // still passes.
    public static void newInstance(Context context, long matchId) {
        if (matchId < 0) return;
        Intent intent = new Intent(context, MatchInfoActivity.class);
        intent.putExtra("matchId", matchId);
        context.startActivity(intent);
    }

    // Answers true to BaseActivity's subscription query.
    @Override
    public boolean isMessageSubscribe() {
        return true;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Routes the bottom-bar buttons through this activity's onClick.
        getViewDelegate().setOnClickListener(this, R.id.ll_chat, R.id.ll_evaluate, R.id.ll_collection, R.id.ll_enroll);
        getViewDelegate().setRightImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing reads jsonData, so the share button does nothing until the detail has
                // loaded.
                if (jsonData == null) return;
                new ShareDialog.Builder(MatchInfoActivity.this, 3).setShareListener(new ShareDialog.OnShareClickListener() {
                    @Override
                    public void shareListener(SHARE_MEDIA shareMedia) {
                        // Both WeChat targets call addMatchShareNum before sharing, so the share
                        // goes ahead whatever that request returns. The link uses jsonData's match
                        // id, not the field; for id 42 it ends in "Matchdetails?matchId=42".
                        switch (shareMedia) {
                            case WEIXIN:
                                addMatchShareNum(matchId);
                                // The title is the match name, the description embeds the name,
                                // and the image is the first picture from getShareLogoUrl.
                                ShareUtil.getInstance(MatchInfoActivity.this).shareWeb(MatchInfoActivity.this, SHARE_MEDIA.WEIXIN,
                                        jsonData.getName(), "你听说了吗？" + jsonData.getName() + "开始报名啦！一起来参加吧！", RelyConfig.BASE_SHARE_HOST + "Matchdetails?matchId=" + jsonData.getMatchId(),
                                        getShareLogoUrl());
                                break;
                            case WEIXIN_CIRCLE:
                                addMatchShareNum(matchId);
                                // The moments variant puts its whole text in the title and passes
                                // an empty description.
                                ShareUtil.getInstance(MatchInfoActivity.this).shareWeb(MatchInfoActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE,
                                        "你知道吗？" + jsonData.getName() + "开始报名啦！", "", RelyConfig.BASE_SHARE_HOST + "Matchdetails?matchId=" + jsonData.getMatchId(),
                                        getShareLogoUrl());
                                break;
                            // This entry does not share anything; it reuses the same link built
                            // above.
                            case DROPBOX:
                                // copy the share link to the clipboard
                                FileUtils.copyCode(RelyConfig.BASE_SHARE_HOST + "Matchdetails?matchId=" + jsonData.getMatchId(), MatchInfoActivity.this);
                                break;
                        }
                    }
                }).creat().show();
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Each action requires isUserInfo() to return true, and nothing happens here otherwise.
        switch (view.getId()) {
            case R.id.ll_evaluate:
                if (getViewDelegate().isUserInfo())
                    EvaluateActivity.newInstance(this,matchId,0,3,0);
                break;
            case R.id.ll_collection:
                if (getViewDelegate().isUserInfo())
                    createCollect();
                break;
            case R.id.ll_enroll:
                if (getViewDelegate().isUserInfo())
                    MatchEntryActivity.newInstance(this,jsonData);
                break;
        }
    }

    // Sends a follow toggle for a user or business. The parameter name foucsType is sent to the
    // server as spelled. A spinner is shown on start and hidden on finish, and errors are toasted.
    private void userFocus(long focusedUserId, String foucsType) {
        RequestParams params = new RequestParams();
        params.addParams("focusedUserId", focusedUserId);
        params.addParams("foucsType", foucsType);
        getRequest().userFocus(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String s) {
                if (TextUtils.equals(foucsType, "BUSINESS")) {
                    /**回调关注请求**/
                    boolean isFocues = jsonData.getMatchBusinessDto().getIsFocues() == 0;
                    // Flips the local flag without refetching. 0 becomes 1, and any other value,
                    // including 1, becomes 0.
                    jsonData.getMatchBusinessDto().setIsFocues(jsonData.getMatchBusinessDto().getIsFocues() == 0 ? 1 : 0);
                    SponserImpl s1 = Andromeda.getLocalService(SponserImpl.class);

                } else if (TextUtils.equals(foucsType, "USER")) {

                }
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

    // Toggles a like on one discussion score. The server returns 1 for liked and anything else is
    // treated as a cancel. For example, likeNum 5 becomes 6 on result 1 and 4 on result 0. The
    // whole detail is then refetched anyway.
    private void addMatchScoreLike(MatchDiscussinfoBean discussDtoBean) {
        RequestParams params = new RequestParams();
        params.addParams("scoreId", discussDtoBean.getId());
        getRequest().addMatchScoreLike(this, params, new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                toast((integer == 1) ? getRes().getString(R.string.like_succ) : getRes().getString(R.string.like_cancel));
                discussDtoBean.setLikeNum((integer == 1) ? discussDtoBean.getLikeNum() + 1 : discussDtoBean.getLikeNum() - 1);
                getMatchInfo();
            }

            @Override
            public void onError(ApiException e) {
                // Only errors with code RESPONSE_ERROR are shown; any other failure stays silent.
                if (e.getCode() == RelyConfig.RESPONSE_ERROR) {
                    toast(e.getMessage());
                }
            }
        });
    }

    // Records a share for the match. Success is ignored and failures are toasted.
    private void addMatchShareNum(long matchId) {
        RequestParams params = new RequestParams();
        params.addParams("matchId", matchId);
        getRequest().addMatchShareNum(this, params, new ResponseCallback<String>() {
            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onSuccess(String o) {

            }
        });
    }

    // Toggles the collected state. A returned status of 1 shows the collected message, and any
    // other value shows the cancelled message. The raw status is passed to the delegate so the
    // icon follows the server result.
    public void createCollect() {
        // 4 is passed as given to createCollect along with the match id.
        getRequest().createCollect(this, matchId, 4, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(Integer status) {
                toast(getRes().getString(status == 1 ? R.string.success_collection_message : R.string.cancel_collection_message));
                getViewDelegate().setCollect(status);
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

    @Override
    protected void initBasics() {
        // The default is the field's current value, which is still 0 at this point.
        matchId = getIntent().getLongExtra("matchId", matchId);
        // Card views send events here by message code, reading their payload from the bundle keys
        // "SponserViewModule" or "AppraiseModule". Codes 1001 and 1002 check isUserInfo() first,
        // while 1003 and 1 do not. Unknown codes are ignored.
        Andromeda.registerLocalService(ModelMessageImpl.class, new ModelMessageImpl() {
            @Override
            public void onTransmit(int messageWat, Bundle bundle) {
                switch (messageWat) {
                    // focus on the sponsor
                    case 1001:
                        if (getViewDelegate().isUserInfo()) {
                            BusinessinfoBean businessinfoBean = (BusinessinfoBean) bundle.getSerializable("SponserViewModule");
                            if (businessinfoBean != null) {
                                userFocus(businessinfoBean.getBusinessId(), "BUSINESS");
                            }
                        }
                        break;
                    // like a discussion
                    case 1002:
                        if (getViewDelegate().isUserInfo()) {
                            MatchDiscussinfoBean matchDiscussinfoBean = (MatchDiscussinfoBean) bundle.getSerializable("AppraiseModule");
                            if (matchDiscussinfoBean != null) {
                                addMatchScoreLike(matchDiscussinfoBean);
                            }
                        }
                        break;
                    // open the author's personal page
                    case 1003:
                        MatchDiscussinfoBean matchDiscussinfoBean = (MatchDiscussinfoBean) bundle.getSerializable("AppraiseModule");
                        if (matchDiscussinfoBean != null) {
                            CommunityPersonalCenterActivity.newInstance(MatchInfoActivity.this, matchDiscussinfoBean.getUid());
                        }
                        break;
                    // show all replies
                    case 1:
                        MatchMoreReplyListActivity.newInstance(MatchInfoActivity.this, matchId);
                        break;
                }
            }

            @Override
            public Bundle getBundle() {
                return null;
            }
        });
        // Registers an implementation whose handlers do nothing and whose getBundle returns null.
        Andromeda.registerLocalService(MatchSeeMoreImpl.class, new MatchSeeMoreImpl() {
            @Override
            public Bundle getBundle() {
                return  null;
            }

            @Override
            public void onTransmit(int messageWhat, Bundle bundle) {

            }
        });
        // Lets the Tangram engine load cards that are marked async through loadData on this
        // activity.
        getViewDelegate().getEngine().addCardLoadSupport(new CardLoadSupport(this));
        // Both the empty page and the network-error page retry through getMatchInfos, so a retry
        // with matchId 0 is skipped.
        getViewDelegate().getStatusLoadingLayout().getEmptyPage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMatchInfos();
            }
        });
        getViewDelegate().getStatusLoadingLayout().getNetworkPage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMatchInfos();
            }
        });
        // The first fetch runs without the zero-id check that getMatchInfos applies.
        getMatchInfo();
    }

    // Retry entry point that refetches only when a nonzero match id was received.
    public void getMatchInfos(){
        if (matchId != 0) {
            getMatchInfo();
        }
    }

    // Dispatches on the card's id string. Ids other than the two handled here never call
    // callback.finish.
    @Override
    public void loadData(Card card, LoadedCallback callback) {
        switch (card.id) {
            case "MATCHINFO_INPUT_APPRAISE_ID":
                // Builds a header item with index -1 whose listSize is the discussion count,
                // followed by each discussion with index 0..n-1. With two discussions this gives
                // three items with indexes -1, 0 and 1. The list is serialized to a JSON array and
                // parsed into components.
                List<MatchDiscussinfoBean> matchDiscussinfoBeans = new ArrayList<>();
                MatchDiscussinfoBean matchDiscussinfoBean = new MatchDiscussinfoBean();
                matchDiscussinfoBean.setIndexs(-1);
                matchDiscussinfoBean.setType("MATCHINFO_INPUT_APPRAISE_TYPE");

                matchDiscussinfoBean.setListSize(jsonData.getDiscussCount());
                matchDiscussinfoBeans.add(matchDiscussinfoBean);
                if (jsonData!=null&&jsonData.getMatchDiscussDtoList()!=null){
                    for (int i = 0; i < jsonData.getMatchDiscussDtoList().size(); i++) {
                        MatchDiscussinfoBean matchDiscussinfoBean1 = jsonData.getMatchDiscussDtoList().get(i);
                        matchDiscussinfoBean1.setType("MATCHINFO_APPRAISE_TYPE");
                        matchDiscussinfoBean1.setIndexs(i);
                        matchDiscussinfoBeans.add(matchDiscussinfoBean1);
                    }
                }
                callback.finish(getViewDelegate().getEngine().parseComponent(GsonUtil.toJSONArrayJson(matchDiscussinfoBeans)));

                break;
            // Delegated because this card's items come from a separate network request.
            case "GAME_BURS_ID":
                getMatchList(card, callback);
                break;

        }
    }

    // Asks for page 1 of up to three recommended matches. The list is filtered by the sponsoring
    // business only once the detail has loaded.
    public void getMatchList(Card card, LoadedCallback callback) {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", 1);
        params.addParams("pageSize", 3);
        params.addParams("isRecommend", 1);
        if (jsonData != null)
            params.addParams("businessId", jsonData.getMatchBusinessDto().getBusinessId());
        getRequest().getMatchList(this, params, new ResponseCallback<PageInfo<GameSignListBean>>() {
            @Override
            public void onSuccess(PageInfo<GameSignListBean> matchListInfoBeanPageInfo) {
                // A null page leaves the callback unfinished. Errors are likewise ignored below.
                if (matchListInfoBeanPageInfo != null) {
                    List<GameSignListBean> matchListInfoBeans = new ArrayList<>();
                    // A header item comes first, then each match tagged with its index and the
                    // page size. For example, three matches give four items, each match with
                    // listSize 3.
                    GameSignListBean matchListInfoBean = new GameSignListBean();
                    matchListInfoBean.setType("MATCH_LIST_HEADER_TYPE");
                    matchListInfoBean.setParentNeTypes("GAME_BURS_TYPE_MATCH");
                    matchListInfoBeans.add(matchListInfoBean);
                    for (int i = 0; i < matchListInfoBeanPageInfo.getList().size(); i++) {
                        GameSignListBean listBean = matchListInfoBeanPageInfo.getList().get(i);
                        listBean.setIndexs(i);
                        listBean.setListSize(matchListInfoBeanPageInfo.getList().size());
                        listBean.setType("GAME_BURS_TYPE_MATCH");
                        matchListInfoBeans.add(listBean);
                    }
                    if (callback != null)
                        callback.finish(getViewDelegate().getEngine().parseComponent(GsonUtil.toJSONArrayJson(matchListInfoBeans)));
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    // Fetches the detail and, on a non-null result, refreshes every view that depends on it. A
    // null result leaves the previous state and screen untouched.
    public void getMatchInfo() {
        getRequest().getMatchInfo(this, matchId, new ResponseCallback<GameSignDetailBean>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(GameSignDetailBean gameSignInfoBean) {
                if (gameSignInfoBean != null) {
                    jsonData = gameSignInfoBean;
                    // Copies the top-level businessUnion onto the business object so card views
                    // reading that object see it.
                    jsonData.getMatchBusinessDto().setBusinessUnion(gameSignInfoBean.getBusinessUnion());
                    getViewDelegate().setBottomBarStatus(jsonData);
                    getViewDelegate().setCollect(jsonData.getIsCollect());
                    // Rebuilds all card data from the new bean. Async cards then reload through
                    // loadData against the updated jsonData.
                    getViewDelegate().setNewEngineData(getViewDelegate().getTangramManager().generateTangramData(gameSignInfoBean));
                    getViewDelegate().statusContentView();
                    getWebLifeCycle();
                }
            }

            @Override
            public void onError(ApiException e) {
                // RESPONSE_ERROR switches to the empty page and any other failure to the network
                // page; both offer retry.
                if (e.getCode() == RelyConfig.RESPONSE_ERROR) {
                    toast(e.getMessage());
                    getViewDelegate().statusEmptyContentView();
                } else {
                    toast(e.getMessage());
                    getViewDelegate().statusNetworkContentView();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });

    }

    // The creator id comes from MainApplication's current user info. On success, the detail is
    // refetched after a 500 delay through RxTimerUtil so the new comment appears.
    public void createComments(String content, int commentPic) {
        long creatorId = MainApplication.getUserInfo().getId();
        getRequest().createComments(this, matchId, creatorId, content, commentPic, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(Integer integer) {
                toast(getRes().getString(R.string.send_success));
                dialog = null;
                RxTimerUtil.timers(500, new RxTimerUtil.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        getMatchInfo();
                    }
                });

            }

            @Override
            public void onError(ApiException e) {
                // RESPONSE_ERROR shows the server's message; other failures show the generic
                // send-failed string.
                if (e.getCode() == RelyConfig.RESPONSE_ERROR) {
                    toast(e.getMessage());
                } else {
                    toast(getRes().getString(R.string.send_failed));
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    // Returns the first picture, or an empty string when the list is null or empty.
    private String getShareLogoUrl() {
        return jsonData.getPics() != null && jsonData.getPics().size() > 0 ? jsonData.getPics().get(0) : "";
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests issued with this activity as their first argument before teardown.
        getRequest().cancelTag(this);
        if (getWebLifeCycle() != null)
            getWebLifeCycle().onDestroy();
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        // The web lifecycle is notified before the superclass on resume and pause, and before
        // super.onDestroy on destroy.
        if (getWebLifeCycle() != null)
            getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (getWebLifeCycle() != null)
            getWebLifeCycle().onPause();
        super.onPause();
    }

    // Returns the field directly; the lifecycle methods above null-check the result.
    private WebViewLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }
}
