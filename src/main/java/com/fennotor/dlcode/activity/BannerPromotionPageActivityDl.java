/*
 * Opens a banner promotion page for a shelf. newInstance passes an int id under "intent_01", and
 * initBasics reads it and sends it as shelfId to getHomeBannerShelf. A non-null response goes to
 * the delegate's setData in one step. The only click handled is rl_hot_tag, which opens
 * SearchListActivityDl. The refresh and load-more callbacks have empty bodies, so the data is
 * loaded once, from initBasics.
 */
package com.fennotor.dlcode.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.courselist.LightLessonListBean;
import com.fennotor.bean.main.BannerNewBean;
import com.fennotor.dlcode.bean.HomeBannerShelfBean;
import com.fennotor.dlcode.view.BannerPromotionPageDelegateDl;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 *
 * @desc banner 推广页
 */
@ViewBinderRouter(viewDelegate = BannerPromotionPageDelegateDl.class,
        dataBinder = {})
public class BannerPromotionPageActivityDl extends BaseActivity<BannerPromotionPageDelegateDl>
        implements View.OnClickListener , OnRefreshLoadMoreListener {
    private List<BannerNewBean> bannerList;
    private LightLessonListBean lightLessonListBean = new LightLessonListBean();
    // 外部传入的 参数
    private int businessId;

    // The id goes in as an int extra, which initBasics reads back with getIntExtra under the same
    // key.
    public static void newInstance(Context context, int businessId) {
        Intent intent = new Intent(context, BannerPromotionPageActivityDl.class);
        intent.putExtra("intent_01", businessId);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // rl_hot_tag is the only view bound to this listener in bindEvenListener.
        switch (v.getId()) {
            // 点击了标签
            case R.id.rl_hot_tag:
                // 打开搜索列表
                SearchListActivityDl.newInstance();
                break;
        }
    }

    @Override
    protected void initBasics() {
        // 获取所有传进来的数据
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0, and the request then goes out with shelfId 0.
            businessId = intent.getIntExtra("intent_01", 0);
        }
        getHomeBannerShelf();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

        // 点击了标签
        getViewDelegate().get(R.id.rl_hot_tag).setOnClickListener(this);

    }

    /**
     * 根据 shelfId 获取banner图和推广
     *
     */
    private void getHomeBannerShelf() {
        RequestParams params = new RequestParams();
        // The value stored as businessId is the one the server receives as shelfId.
        params.addParams("shelfId", businessId);
        getRequest().getHomeBannerShelf(this, params, new ResponseCallback<HomeBannerShelfBean>() {
            @Override
            public void onStart(Request<HomeBannerShelfBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(HomeBannerShelfBean homeBannerShelfBean) {
                // A null body leaves the view unchanged. Only the progress indicator is hidden, in
                // onFinish.
                if (homeBannerShelfBean != null) {
                    getViewDelegate().setData(homeBannerShelfBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Progress is hidden here and again in onFinish.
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
