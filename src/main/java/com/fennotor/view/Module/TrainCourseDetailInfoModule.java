/*
 * Shows a course's detail rows in a vertical list and offers share and coupon-list actions.
 * initView sets up the RecyclerView with a CommonDisplayAdapter and registers both click handlers.
 * postBindView later fills the adapter from the cell's "data" array and keeps the first row as
 * commonDisplayBean, which the share handler reads. Both actions run only when MainApplication
 * holds a user, and the share area is visible only when the first row's coupon-code flag is 1.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.adapter.activity.CommonDisplayAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.bean.other.CommonDisplayBean;
import com.fennotor.bean.share.ShareImgCommonBean;
import com.fennotor.ui.activity.poster.MakeShareImgActivity;
import com.fennotor.ui.activity.train.MyShopCouponListActivity;
import com.fennotor.ui.dialog.CourseKoiShareImgDialog;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.List;

public class TrainCourseDetailInfoModule extends BaseFrameLayout implements ITangramViewLifeCycle {

    private RecyclerView recyclerView;
    private CommonDisplayAdapter displayAdapter;
    /**
     * Holds the first row of the latest non-empty bound list and is null before that. The share
     * handler dereferences it, so it needs such a bind to have happened first.
     */
    private CommonDisplayBean commonDisplayBean;

    public TrainCourseDetailInfoModule(Context context) {
        super(context);
    }

    public TrainCourseDetailInfoModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrainCourseDetailInfoModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.layout_train_course_detail_info, this);
        recyclerView = get(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so the list moves with the outer Tangram page instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        displayAdapter = new CommonDisplayAdapter();
        recyclerView.setAdapter(displayAdapter);
        get(R.id.iv_coupon).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                if (isUserInfo() && commonDisplayBean.getPics() != null) {
                    ShareImgCommonBean shareImgCommonBean = new ShareImgCommonBean();
                    shareImgCommonBean.commonDisplayBean = commonDisplayBean;
                    shareImgCommonBean.type = 1;
                    // With exactly one picture, the dialog gets that single URL. With two or more,
                    // MakeShareImgActivity gets the whole array, and an empty array does nothing.
                    if (commonDisplayBean.getPics().length == 1) {
                        //单图
                        shareImgCommonBean.sharePicUrl = commonDisplayBean.getPics()[0];
                        new CourseKoiShareImgDialog(getContext(), shareImgCommonBean).show();
                    } else if (commonDisplayBean.getPics().length > 1) {
                        shareImgCommonBean.pics = commonDisplayBean.getPics();
                        MakeShareImgActivity.newInstance(getContext(), shareImgCommonBean);
                    }
                }

            }
        });
        get(R.id.rel_coupon_list).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //优惠券列表
                if (isUserInfo()) {
                    MyShopCouponListActivity.newInstance(getContext(), false, 0);
                }
            }
        });

    }

    @Override
    public void postBindView(BaseCell cell) {
        // cell.extras must be non-null here. A missing "data" key yields an empty string and skips
        // the update.
        String data = cell.extras.optString("data");
        if (!TextUtils.isEmpty(data)) {
            List<CommonDisplayBean> commonDisplayBeans = GsonUtil.jsonToList(data, CommonDisplayBean.class);
            // When the parser returns null, the method exits before touching the adapter, so the
            // previous rows stay on screen.
            if (commonDisplayBeans == null) {
                return;
            }
            displayAdapter.replaceData(commonDisplayBeans);
            // An empty list clears the adapter but keeps the previous commonDisplayBean and
            // share-area visibility.
            if (!commonDisplayBeans.isEmpty()) {
                commonDisplayBean = commonDisplayBeans.get(0);
                get(R.id.rel_course_share).setVisibility(commonDisplayBean.getIsCouponCode() == 1 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Returns true whenever MainApplication returns a user object; both click handlers check it
     * before acting.
     */
    public boolean isUserInfo() {
        return MainApplication.getUserInfo() != null;
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void cellInited(BaseCell cell) {
    }
}
