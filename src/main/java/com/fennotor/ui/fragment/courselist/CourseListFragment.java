/*
 * Builds the light lesson home screen from two requests, one for the home sections and one for the
 * banners and search text, which are both sent on setup and again on pull-to-refresh. Each
 * successful response replaces a field and is handed to the view delegate. The click handlers read
 * those fields later: a banner click opens a day activity for banner type 12, and the header tiles
 * open search for a section's name and code, or the history screen. Load-more is turned off.
 */
package com.fennotor.ui.fragment.courselist;

import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.courselist.LightLessonBannerBean;
import com.fennotor.bean.courselist.LightLessonListBean;
import com.fennotor.ui.activity.courselist.CourseDayActivity;
import com.fennotor.ui.activity.courselist.CourseListHistoryActivity;
import com.fennotor.ui.activity.courselist.CourseListSearchActivity;
import com.fennotor.ui.view.CourseListDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = CourseListDelegate.class
)
public class CourseListFragment extends LazyloadFragment<CourseListDelegate> implements OnRefreshListener, View.OnClickListener {
    // Starts as an empty bean so that click handlers can read it before the banner response
    // arrives; it is replaced only by a non-null response.
    LightLessonBannerBean lightLessonBannerBean=new LightLessonBannerBean();
    // Starts as an empty bean; each section tile checks its own section for null, so a tap before
    // the home data arrives does nothing.
    private LightLessonListBean lightLessonListBean=new LightLessonListBean();

    public static CourseListFragment newInstance() {
        return new CourseListFragment();
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        getLightLessonHomeDto();
        lightHomeTopList();
    }


    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Five clickable areas share onClick: search, three section tiles and history.
        getViewDelegate().setOnClickListener(this, R.id.rel_edit, R.id.rel_recommend, R.id.rel_good, R.id.rel_koi,R.id.rel_history  );
        getViewDelegate().getSmartRefreshLayout().setOnRefreshListener(this);
        getViewDelegate().getSmartRefreshLayout().setEnableLoadMore(false);

        getViewDelegate().getCourse_list_bar().setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @SingleClick
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // The position is used as an index into the stored banner list; only banner type
                // 12 opens a day activity, with that banner's total id, and any other type does
                // nothing.
                if(lightLessonBannerBean.getHomeBannerDtos()!=null&&lightLessonBannerBean.getHomeBannerDtos().size()>0){
                    LightLessonBannerBean.HomeBannerDtosBean bannerDtos = lightLessonBannerBean.getHomeBannerDtos().get(position);
                    if(bannerDtos.getBannerType()==12){
                        CourseDayActivity.newInstance(getActivity(),0,"",bannerDtos.getTotalId());
                    }
                }
            }
        });
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected void fragmentVisibleHint() {
        super.fragmentVisibleHint();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both requests are sent again and the refresh animation is closed at once, without
        // waiting for either answer.
        getLightLessonHomeDto();
        lightHomeTopList();
        getViewDelegate().getSmartRefreshLayout().finishRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_edit:
                // Search is opened with the hint text from the banner response, a fixed title and
                // an empty section code.
                CourseListSearchActivity.newInstance(lightLessonBannerBean.getHomeSearchText(),"搜索","");
                break;
            case R.id.rel_good:
                // Each section tile opens search with that section's name and code, and is skipped
                // while the home data lacks the section.
                if(lightLessonListBean.getChosenLikeLightLessonSectionDto()!=null){
                    CourseListSearchActivity.newInstance("",lightLessonListBean.getChosenLikeLightLessonSectionDto().getSectionName(),lightLessonListBean.getChosenLikeLightLessonSectionDto().getSectionCode());
                }
                break;
            case R.id.rel_history:
                CourseListHistoryActivity.newInstance(getActivity());
                break;
            case R.id.rel_koi:
                if(lightLessonListBean.getFavorableLikeLightLessonSectionDto()!=null){
                    CourseListSearchActivity.newInstance("",lightLessonListBean.getFavorableLikeLightLessonSectionDto().getSectionName(),lightLessonListBean.getFavorableLikeLightLessonSectionDto().getSectionCode());
                }
                break;
            case R.id.rel_recommend:
                if(lightLessonListBean.getAllLikeLightLessonSectionDto()!=null){
                    CourseListSearchActivity.newInstance("",lightLessonListBean.getAllLikeLightLessonSectionDto().getSectionName(),lightLessonListBean.getAllLikeLightLessonSectionDto().getSectionCode());
                }
                break;
            default:
                break;
        }
    }


    /**
     * 首页数据详情
     */
    private void getLightLessonHomeDto() {
        // No parameters are sent; a non-null answer is kept for onClick and shown by the delegate,
        // while a null answer leaves the earlier data in place.
        RequestParams params = new RequestParams();
        getRequest().getLightLessonHomeDto(this, params, new ResponseCallback<LightLessonListBean>() {
            @Override
            public void onStart(Request<LightLessonListBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(LightLessonListBean response) {
                if (response != null) {
                    lightLessonListBean=response;
                    getViewDelegate().setData(response);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Errors only hide the progress view, with no message, and onFinish hides it
                // again.
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }
    /**
     * 首页轮播图
     */
    private void lightHomeTopList() {
        // A non-null answer is kept for the banner click and search handlers and handed to the
        // delegate for the banner and search views.
        RequestParams params = new RequestParams();
        getRequest().lightHomeTopList(this, params, new ResponseCallback<LightLessonBannerBean>() {
            @Override
            public void onStart(Request<LightLessonBannerBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(LightLessonBannerBean response) {
                if (response != null) {
                    lightLessonBannerBean=response;
                    getViewDelegate().setSearchHotBannerList(response);
                }
            }

            @Override
            public void onError(ApiException e) {
                // As with the home data request, a failure only hides the progress view and leaves
                // the earlier banner data in place.
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }
}
