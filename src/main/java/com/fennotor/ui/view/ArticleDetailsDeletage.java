/*
 * Drives the article detail screen: initView prepares the toolbar, comment list, rich-text body
 * and embedded web view, and setArticleData then fills them from one CommunityListBean. The body
 * goes to the web view when any resource has type HTML. Otherwise showDataSync streams contentList
 * on an IO thread and appends each item to the rich-text view on the main thread. contentList and
 * urlList are created in initView and filled in setArticleData, so setArticleData relies on
 * initView having run. addData and replaceData feed the comment adapter and refresh the comment
 * counter, and the update methods restyle the like, favourite, comment and follow widgets from a
 * bean.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.community.CommunityAppraiseAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.community.CommunityCommentListBean;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.bean.community.CommunityResourcesListBean;
import com.fennotor.comm.Res;
import com.fennotor.utils.other.ImageUrlUtil;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.view.Module.ActivityInputAppraiseModule;
import com.fennotor.view.widget.ClickTextView.URLReplaceSpannableStringBuilder;
import com.fennotor.view.widget.ClickTextView.URLSpannableString;
import com.fennotor.view.widget.communciton.SubscibeUserView;
import com.fennotor.view.widget.richEdit.RichTextView;
import com.fennotor.view.widget.status.LoadingLayout;
import com.fennotor.view.widget.webview.LayoutWebViewArticleDetails;
import com.fennotor.view.widget.webview.WebInteractionBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailsDeletage extends TitleDelegate {

    @BindView(R.id.appraise_module)
    ActivityInputAppraiseModule appraiseModule;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_article_info)
    TextView mTvArticleInfo;
    @BindView(R.id.layout_subscribe)
    SubscibeUserView subscibeUserView;
    @BindView(R.id.rv_article_appraise)
    RecyclerView mRvAppraise;
    @BindView(R.id.tv_article_content)
    RichTextView mActicleContent;
    @BindView(R.id.tv_original_collection)
    TextView tvCollection;
    @BindView(R.id.tv_follow)
    TextView tvFolow;
    /**
     * Comment list adapter; setArticleData gives it the post id, and addData and replaceData keep
     * the comment counter equal to its item count.
     */
    CommunityAppraiseAdapter appraiseAdapter;
    LayoutWebViewArticleDetails layoutWebview;
    /**
     * Body items in resource order: a resource's text body when it has one, otherwise its URL;
     * showDataSync emits them one by one.
     */
    private List<String> contentList;
    /**
     * The contentList items that came from resources without a body; onNext renders members as
     * images, and the image click handler uses their positions.
     */
    private ArrayList<String> urlList;

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.community_select_aritcle_details));
        setTitleRightImagSrc(R.mipmap.ic_logo_more);
        appraiseModule.setRightImgGone();
        appraiseModule.setRightMore();
        appraiseModule.setCommmentVisiable(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRvAppraise.setLayoutManager(manager);
//创建适配器
        contentList = new ArrayList<>();
        // Both lists are created here, before setArticleData appends to them.
        urlList = new ArrayList<>();
        appraiseAdapter = new CommunityAppraiseAdapter();
        mRvAppraise.setAdapter(appraiseAdapter);
        mActicleContent.clearAllLayout();
        mActicleContent.setOnRtImageClickListener(new RichTextView.OnRtImageClickListener() {
            @Override
            public void onRtImageClick(String url) {
                // urlList.indexOf picks the starting position in the picture viewer: with two
                // images, a click on the second URL passes 1, and a repeated URL resolves to its
                // first occurrence.
                ImageUrlUtil.openBigPicByIndex(getActivity(), urlList, urlList.indexOf(url));
            }
        });
        // initWebView runs here, before setArticleData can call setHtml on this view.
        layoutWebview = (LayoutWebViewArticleDetails) get(R.id.layout_webview);
        layoutWebview.initWebView(getActivity());
    }


    public ActivityInputAppraiseModule getAppraiseModule() {
        return appraiseModule;
    }

    public LayoutWebViewArticleDetails getLayoutWebView() {
        return layoutWebview;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public void setmRefresh(SmartRefreshLayout mRefresh) {
        this.mRefresh = mRefresh;
    }

    public CommunityAppraiseAdapter getAdapter() {
        return appraiseAdapter;
    }

    /**
     * showEditData emits on an IO thread and onNext appends each item on the main thread at the
     * rich-text view's last index, so items keep their contentList order; an exception while
     * emitting reaches onError, which shows a toast.
     */
    private void showDataSync() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                showEditData(e);
            }
        }).subscribeOn(Schedulers.io())//生产事件在io
                .observeOn(AndroidSchedulers.mainThread())//消费事件在UI线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String item) {
                        // unbind sets the bound view to null, so items arriving after that are
                        // dropped.
                        if (mActicleContent != null) {
                            // Items that were added as image URLs are rendered as images; text
                            // bodies stay text even when they contain a link.
                            if (urlList.contains(item)) {
                                mActicleContent.addImageViewAtIndex(mActicleContent.getLastIndex(), item);
                            } else {
                                mActicleContent.addTextViewAtIndex(mActicleContent.getLastIndex(), item);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("解析错误：图片不存在或已损坏");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Emits every contentList item in order and then completes; an exception is printed and
     * forwarded to onError, which ends the stream.
     */
    private void showEditData(ObservableEmitter<String> emitter) {
        try {
            for (int i = 0; i < contentList.size(); i++) {
                emitter.onNext(contentList.get(i));
            }
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    /**
     * Switches loadingLayout to status 0 only when it is in another status; replaceData calls this
     * before showing comments.
     */
    public void statusContentView() {
        if (loadingLayout.getStatus() != 0) {
            loadingLayout.setStatus(0);
        }
    }

    /**
     * 显示内容布局为空
     */
    public void statusEmptyContentView() {
        // Same guard as statusContentView, for status 1.
        if (loadingLayout.getStatus() != 1) {
            loadingLayout.setStatus(1);
        }
    }

    /**
     * Fills the header, counters, follow button and body from one article, and chooses the body
     * path by whether any resource has type HTML. It uses the adapter, the lists and the web view
     * that initView creates.
     */
    public void setArticleData(CommunityListBean bean) {
        // Topic titles for the title span, in list order; two topics give a two-element array, and
        // no topics leave it empty.
        String[] stopics = new String[]{};
        if (bean.getSocialTopicListDtos() != null && bean.getSocialTopicListDtos().size() > 0) {
            stopics = new String[bean.getSocialTopicListDtos().size()];
            for (int i = 0; i < bean.getSocialTopicListDtos().size(); i++) {
                stopics[i] = bean.getSocialTopicListDtos().get(i).getTitle();
            }
        }
        // A null or empty title hides the title view; otherwise the view gets a span built from
        // the title and the topic titles.
        if (TextUtils.isEmpty(bean.getTitle())) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            URLSpannableString urlSpannableString = new URLSpannableString(getActivity(), bean.getTitle(), "", stopics);
            mTvTitle.setText(new URLReplaceSpannableStringBuilder().append(urlSpannableString));
            mTvTitle.setVisibility(View.VISIBLE);
        }
        appraiseAdapter.setPostId(bean.getId());
        subscibeUserView.setUserinfoData(bean);
        // The info line joins creation time, read count and landmark; with 12 reads and no
        // landmark it ends in "阅读：12" plus four spaces, because getAddress returns an empty
        // string.
        mTvArticleInfo.setText(bean.getCreateAt() + "   阅读：" + bean.getBrowseNum() + "    " + getAddress(bean));
        appraiseModule.setCommentCounts("评论和回复 " + bean.getCommentNum());
        setText(R.id.tv_original_torward, String.valueOf(bean.getRetweetNum()));
        updateFavouriteNum(bean);
        updateLikeNum(bean);

        // The follow button is only touched when getUserId_2 is non-zero. It is hidden on the
        // user's own article; otherwise its text, colour and background follow isFollow, where 1
        // selects the followed text and the grey style.
        if (MainApplication.getUserId_2() != 0) {
            if (MainApplication.getUserId_2() == bean.getUserId()) {
                tvFolow.setVisibility(View.GONE);
            } else {
                tvFolow.setText(bean.getIsFollow() == 1 ? Res.getRes().getString(R.string.app_followed) : Res.getRes().getString(R.string.app_follow));
                tvFolow.setTextColor(Res.getRes().getResources().getColor(bean.getIsFollow() == 1 ? R.color.color_cccccc : R.color.color_3DBED9));
                tvFolow.setBackground(Res.getRes().getResources().getDrawable(bean.getIsFollow() == 1 ? R.drawable.bg_activity_state_gray : R.drawable.bg_activity_state));
            }
        }

        get(R.id.iv_violation).setVisibility(View.GONE);
        updateCommentNum(bean.getCommentNum());

        // A resource without a body contributes its URL to both lists, so onNext can tell images
        // from text by urlList membership.
        if (bean.getSocialListResourcesPicDtos() != null) {
            for (CommunityResourcesListBean communityResourcesListBean : bean.getSocialListResourcesPicDtos()) {
                if (!TextUtils.isEmpty(communityResourcesListBean.getResourceBody())) {
                    contentList.add(communityResourcesListBean.getResourceBody());
                } else {
                    contentList.add(communityResourcesListBean.getResourceUrl());
                    urlList.add(communityResourcesListBean.getResourceUrl());
                }
            }
        }
        boolean isWebviewResource = false;
        String html = "";
        // The first resource of type HTML wins; its body becomes the web view content, and later
        // HTML resources are ignored.
        if (bean.getSocialListResourcesPicDtos() != null && bean.getSocialListResourcesPicDtos().size() > 0) {
            for (CommunityResourcesListBean communityResourcesListBean : bean.getSocialListResourcesPicDtos()) {
                if ("HTML".equals(communityResourcesListBean.getResourceType())) {
                    isWebviewResource = true;
                    html = communityResourcesListBean.getResourceBody();
                    break;
                }
            }
        }
        // The two calls take opposite flags, so only one of the rich-text view and the web view is
        // shown.
        setGone(R.id.tv_article_content, !isWebviewResource);
        setGone(R.id.layout_webview, isWebviewResource);
        if (isWebviewResource) {
            // The source is lowercased and mapped to a css type: "pc" gives 0, "android" gives 1,
            // and anything else, including null or empty, gives 2.
            String status = bean.getSource();
            status = TextUtils.isEmpty(status) ? "" : status;
            int cssType = 0;
            status = status.toLowerCase();
            if (status.equals("PC") || status.equals("pc")) {
                cssType = 0;
            } else if (status.equals("ANDROID") || status.equals("android")) {
                cssType = 1;
            } else {
                cssType = 2;
            }
            // Effectively final copies are needed because the anonymous callback captures them.
            String htmls = html;
            int finalCssType = cssType;
            // RxTimerUtil.timers receives 500 and a callback that hands the css type and the HTML
            // to the web view.
            RxTimerUtil.timers(500, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    layoutWebview.setHtml(new WebInteractionBean(finalCssType, htmls));
                }
            });

        } else {
            // Without HTML, the body is built from contentList in the rich-text view.
            showDataSync();
        }
    }

    /**
     * Returns the landmark, or an empty string when it is null or empty, so the info line never
     * contains "null".
     */
    private String getAddress(CommunityListBean bean) {
        if (!TextUtils.isEmpty(bean.getLandmark())) {
            return bean.getLandmark();
        }
        return "";
    }

    /**
     * 添加新评论
     *
     * @param data
     */
    public void addData(List<CommunityCommentListBean> data) {
        // The counter shows the adapter's total after appending: 10 shown plus 5 new gives 15.
        appraiseAdapter.addData(data);
        updateCommentNum(appraiseAdapter.getData().size());
    }

    /**
     * 设置适配器数据
     *
     * @param data
     */
    public void replaceData(List<CommunityCommentListBean> data) {
        // Switches the loading layout to status 0 first; the counter then equals the size of the
        // new list.
        statusContentView();
        appraiseAdapter.replaceData(data);
        updateCommentNum(appraiseAdapter.getData().size());
    }

    /**
     * isLike 0 selects icon_community_praise; any other value selects icon_community_praise_on.
     */
    public void updateLikeNum(CommunityListBean bean) {
        setText(R.id.tv_original_praise, bean.getLikeNum() + "");
        ((TextView) get(R.id.tv_original_praise)).setCompoundDrawablesWithIntrinsicBounds(getRes().getDrawable(bean.getIsLike() == 0 ? R.mipmap.icon_community_praise : R.mipmap.icon_community_praise_on), null, null, null);
    }

    /**
     * Writes the count as text into the comment counter and sets the input module's label to the
     * bare caption.
     */
    public void updateCommentNum(long bean) {
        setText(R.id.tv_original_comment, String.valueOf(bean));
        appraiseModule.setCommentCounts("评论和回复 ");
    }

    /**
     * isFaourite 0 selects icon_community_collection; any other value selects
     * icon_community_collection_no.
     */
    public void updateFavouriteNum(CommunityListBean bean) {
        setText(R.id.tv_original_collection, bean.getFavouriteNum() + "");
        tvCollection.setCompoundDrawablesWithIntrinsicBounds(getRes().getDrawable(bean.getIsFaourite() == 0 ? R.mipmap.icon_community_collection : R.mipmap.icon_community_collection_no), null, null, null);
    }

    /**
     * Applies the same text, colour and background rule as the follow branch of setArticleData,
     * without its user-id checks.
     */
    public void updateFollow(CommunityListBean bean) {
        tvFolow.setText(bean.getIsFollow() == 1 ? Res.getRes().getString(R.string.app_followed) : Res.getRes().getString(R.string.app_follow));
        tvFolow.setTextColor(Res.getRes().getResources().getColor(bean.getIsFollow() == 1 ? R.color.color_cccccc : R.color.color_3DBED9));
        tvFolow.setBackground(Res.getRes().getResources().getDrawable(bean.getIsFollow() == 1 ? R.drawable.bg_activity_state_gray : R.drawable.bg_activity_state));
    }

    public SubscibeUserView getSubscibeUserView() {
        return subscibeUserView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_details;
    }
}
