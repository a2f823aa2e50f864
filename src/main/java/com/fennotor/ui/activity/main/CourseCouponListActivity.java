/*
 * Lists course coupons page by page, with a keyword search, a two-level category filter and a
 * share entry. initBasics fills the search box from the optional "intent_01" extra. It then starts
 * four independent loads: the first page, the category tree, the share data and the marquee
 * notices. searchText, categoryId and pageIndex are fields that getBusinessCoursePageInfo reads
 * each time it builds a request, so the enter key, the picker and refresh/load-more change them
 * first and then trigger a reload. The filter and share buttons do nothing until their
 * asynchronous data has been stored in ParentClassify and courseCouponShareBean.
 */
package com.fennotor.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.share.ShareImgCommonBean;
import com.fennotor.bean.train.CourseCouponBean;
import com.fennotor.bean.train.CourseCouponShareBean;
import com.fennotor.bean.train.TrainBusinessClassifyInfoBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.comm.WebUrl;
import com.fennotor.ui.activity.poster.MakeShareImgActivity;
import com.fennotor.ui.dialog.CourseKoiShareImgDialog;
import com.fennotor.ui.view.CourseCouponListDelegate;
import com.fennotor.view.widget.other.CustomMarqueeView;
import com.fennotor.view.widget.other.MatchSearchToolbar;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@ViewBinderRouter(viewDelegate = CourseCouponListDelegate.class, dataBinder = {})
public class CourseCouponListActivity extends BaseActivity<CourseCouponListDelegate> implements
        MatchSearchToolbar.onToolbarClickListener,
        OnRefreshLoadMoreListener,
        View.OnClickListener {
    private String searchText;
    // categoryId stays 0 until a category is picked; backCoupon stays 1 here and is sent with
    // every page request.
    private int categoryId, pageIndex = 1, backCoupon = 1;
    // Parallel to SubClassify: entry i of SubClassify holds the sub-list of entry i here, the
    // linked two-column shape that the options picker's setPicker takes.
    private List<TrainBusinessClassifyInfoBean> ParentClassify;
    private List<List<TrainBusinessClassifyInfoBean.BusinessRegionDtoListBean>> SubClassify;
    // Stays null until getShareCourseIcon succeeds; the share click is ignored while it is null.
    private CourseCouponShareBean courseCouponShareBean;

    public static void getInstance(Context context) {
        Intent intent = new Intent(context, CourseCouponListActivity.class);
        context.startActivity(intent);
    }

    public static void getInstance(Context context, String keyWord) {
        Intent intent = new Intent(context, CourseCouponListActivity.class);
        // The keyword is stored under "intent_01", the key initBasics reads back.
        intent.putExtra("intent_01", keyWord);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // Null when the activity was started through the overload without a keyword;
        // TextUtils.isEmpty treats null and "" alike, so the box is left untouched in both cases.
        searchText = getIntent().getStringExtra("intent_01");
        if (!TextUtils.isEmpty(searchText)) {
            getViewDelegate().getmToolBar().getEditSearch().setText(searchText);
        }

        // Runs after searchText is set above, so the first page already uses the passed keyword.
        getBusinessCoursePageInfo();
        getBusinessCategoryList();
        getShareCourseIcon();
        getViewDelegate().getNoticeDtoList((CustomMarqueeView) getViewDelegate().get(R.id.marquee_view), 13);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.iv_share_notice, R.id.rl_share);
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().getmToolBar().setOnToolbarClickListener(this);
        getViewDelegate().getmToolBar().setOnKeyListeners(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter re-reads the box, resets to page 1 so the list is replaced rather than
                // appended, and reloads; returning true consumes the key, while other keys return
                // false and reach the text field as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    searchText = getViewDelegate().getmToolBar().getEditSearchText();
                    pageIndex = 1;
                    getBusinessCoursePageInfo();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share_notice:
                WebUrl.switchToKoiShareWeb(this, "equities?es=1", "");
                break;
            case R.id.rl_share:
                if (null != courseCouponShareBean) {
                    ShareImgCommonBean bean = new ShareImgCommonBean();
                    bean.courseCouponShareBean = courseCouponShareBean;
                    bean.type = 6;
                    // A share bean without pictures shows a toast and stops before any dialog or
                    // screen opens.
                    if (null == courseCouponShareBean.getPics()) {
                        toast("分享图片不存在！");
                        return;
                    }
                    // Exactly one picture opens the share dialog with that URL; more than one
                    // passes the whole array to MakeShareImgActivity; an empty array does nothing.
                    if (courseCouponShareBean.getPics().length == 1) {
                        bean.sharePicUrl = courseCouponShareBean.getPics()[0];
                        CourseKoiShareImgDialog dialog = new CourseKoiShareImgDialog(CourseCouponListActivity.this, bean);
                        dialog.show();
                    } else if (courseCouponShareBean.getPics().length > 1) {
                        bean.pics = courseCouponShareBean.getPics();
                        MakeShareImgActivity.newInstance(this, bean);

                    }
                }
                break;
        }
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onFilter() {
        // Stays inert until getBusinessCategoryList has succeeded; if that request fails, the
        // filter never opens.
        if (null == ParentClassify) {
            return;
        }
        showClassifyPickerView("分类选择");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        getBusinessCoursePageInfo();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        getBusinessCoursePageInfo();
    }

    private void showClassifyPickerView(String title) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(CourseCouponListActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The id always comes from the sub-entry at option2, while the label differs:
                // option2 0 shows the parent's name, e.g. options1 2 with option2 0 labels the
                // filter with parent 2's name but filters by the id of its first sub-entry.
                categoryId = ParentClassify.get(options1).getBusinessRegionDtoList().get(option2).getId();

                if (option2 == 0) {
                    getViewDelegate().getmToolBar().getFilter().setText(ParentClassify.get(options1).getName());
                } else {
                    getViewDelegate().getmToolBar().getFilter().setText(ParentClassify.get(options1).getBusinessRegionDtoList().get(option2).getName());
                }

                pageIndex = 1;
                // autoRefresh shows the refresh header and fires onRefresh, which resets pageIndex
                // again and requests, so the new categoryId is used without a direct call here.
                getViewDelegate().getmRefresh().autoRefresh();
            }
        })
                .setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(ParentClassify, SubClassify);
        pvOptions.show();
    }

    // Sends all five filter fields on every call, so any change to searchText, categoryId or
    // pageIndex must happen before calling it.
    public void getBusinessCoursePageInfo() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        params.addParams("searchText", searchText);
        params.addParams("backCoupon", backCoupon);
        params.addParams("categoryId", categoryId);

        getRequest().getBusinessCoursePageInfo(
                this,
                params,
                new ResponseCallback<PageInfo<CourseCouponBean>>() {

                    @Override
                    public void onStart(Request<PageInfo<CourseCouponBean>, ? extends Request> request) {
                        super.onStart(request);
                        showProcess();
                    }

                    @Override
                    public void onSuccess(PageInfo<CourseCouponBean> mBean) {
                        if (null != mBean) {
                            // An empty first page shows the empty view and turns load-more off, so
                            // the user cannot page past an empty result.
                            if ((pageIndex == 1 && mBean.getList() == null) || (pageIndex == 1 && mBean.getList().size() == 0)) {
                                getViewDelegate().statusEmptyContentView(false);
                                getViewDelegate().getmRefresh().setEnableLoadMore(false);
                                getViewDelegate().getmRefresh().finishRefresh();
                            } else {
                                if (pageIndex == 1) {
                                    // A non-empty first page turns load-more back on, since an
                                    // earlier empty result may have switched it off.
                                    getViewDelegate().statusEmptyContentView(true);
                                    getViewDelegate().getmRefresh().setEnableLoadMore(true);
                                    getViewDelegate().replaceData(mBean.getList());
                                    // The last page is reached when pageNum is at least pages,
                                    // e.g. 2 of 2 shows the no-more-data footer, while 1 of 2
                                    // clears it.
                                    if (mBean.getPageNum() >= mBean.getPages()) {
                                        getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                                    } else {
                                        getViewDelegate().getmRefresh().resetNoMoreData();
                                    }
                                    getViewDelegate().getmRefresh().finishRefresh();
                                } else {
                                    getViewDelegate().addData(mBean.getList());
                                    if (mBean.getPageNum() >= mBean.getPages()) {
                                        getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                                    } else {
                                        getViewDelegate().getmRefresh().resetNoMoreData();
                                    }
                                    getViewDelegate().getmRefresh().finishLoadMore();
                                }
                            }
                        } else {
                            if (pageIndex == 1) {
                                getViewDelegate().getmRefresh().finishRefresh(false);
                            } else {
                                // A failed load-more rolls pageIndex back so the next attempt asks
                                // for the same page again, e.g. page 3 fails and drops to 2, and
                                // the next load-more asks for 3 again.
                                pageIndex--;
                                getViewDelegate().getmRefresh().finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException mE) {
                        toast(mE.getMessage());
                        if (pageIndex == 1) {
                            getViewDelegate().getmRefresh().finishRefresh(false);
                            // A failed first page also shows the empty view, since no list was
                            // loaded.
                            getViewDelegate().statusEmptyContentView(false);
                        } else {
                            pageIndex--;
                            getViewDelegate().getmRefresh().finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hiddProcess();
                    }
                });
    }

    private void getBusinessCategoryList() {
        RequestParams params = new RequestParams();
        params.addParams("mold", 4);
        getRequest().getBusinessCategoryList(
                this,
                params,
                new ResponseCallback<List<TrainBusinessClassifyInfoBean>>() {
                    @Override
                    public void onSuccess(List<TrainBusinessClassifyInfoBean> mBean) {
                        // Category errors are ignored, so ParentClassify stays null and the filter
                        // button stays inert.
                        initCategory(mBean);
                    }

                    @Override
                    public void onError(ApiException mE) {

                    }
                });
    }

    /**
     * 分享图标
     */
    private void getShareCourseIcon() {
        RequestParams params = new RequestParams();
        getRequest().getShareCourseIcon(
                this,
                params,
                new ResponseCallback<CourseCouponShareBean>() {

                    @Override
                    public void onSuccess(CourseCouponShareBean mBean) {
                        // Only a non-null result updates the share image and enables the share
                        // click; errors leave both as they were.
                        if (null != mBean) {
                            getViewDelegate().setShareImg(mBean);
                            courseCouponShareBean = mBean;
                        }
                    }

                    @Override
                    public void onError(ApiException mE) {
                    }
                });
    }

    // Replaces both lists together and fills SubClassify in the same order as mBeans, so the
    // picker's second column lines up with the parent chosen in its first.
    private void initCategory(List<TrainBusinessClassifyInfoBean> mBeans) {
        ParentClassify = mBeans;
        SubClassify = new ArrayList<>();
        for (TrainBusinessClassifyInfoBean mBean : mBeans) {
            SubClassify.add(mBean.getBusinessRegionDtoList());
        }
    }
}
