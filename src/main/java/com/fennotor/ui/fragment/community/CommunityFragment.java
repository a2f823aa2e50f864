/*
 * Hosts the community tabs in a ViewPager, with pages built on the child fragment manager. It also
 * offers a publish popup whose options open the record, dynamic or article screens. The selected
 * page is kept in a static field so CommunityFollowFragment can check whether a message targets
 * the page on screen. A refresh message is forwarded to the current tab's refresh method.
 */
package com.fennotor.ui.fragment.community;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.activity.community.CommunityRecordActivity;
import com.fennotor.ui.activity.community.SubmitDynamicActivity;
import com.fennotor.ui.activity.edit.EditArticleActivity2;
import com.fennotor.ui.view.CommunityDelegate;
import com.fennotor.utils.other.PermissUtils;
import com.fennotor.utils.other.ToastUtils;
import com.fennotor.view.widget.other.CommunityTopBarView;
import com.github.dfqin.grantor.PermissionListener;
import com.umeng.analytics.MobclickAgent;

import org.qiyi.video.svg.event.Event;

@ViewBinderRouter(dataBinder = {}, viewDelegate = CommunityDelegate.class)
public class CommunityFragment extends LazyloadFragment<CommunityDelegate> {

    // Static, so CommunityFollowFragment can read it without a reference to this fragment. It
    // starts at 0 and is updated only in onPageSelected.
    public static int pageSelectedPosition = 0;

    public static CommunityFragment newInstance() {
        return new CommunityFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so analytics times how long
        // the page is shown.
        MobclickAgent.onPageStart("community_Dwell_time");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("community_Dwell_time");
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // The delegate builds the tab pages with the child fragment manager, which nests them
        // inside this fragment.
        getViewDelegate().setData(getChildFragmentManager());
        getViewDelegate().getTopBarView().setTopBarClickListener(new CommunityTopBarView.TopBarClickListener() {
            @Override
            public void publishListener(View view) {
                // The popup is anchored to the delegate's position view; each handled option opens
                // its screen and then dismisses the popup.
                getViewDelegate().showPopupWindow(getViewDelegate().getPosition_view(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.ll_video:
                                // Recording needs permissions first; the popup is dismissed
                                // whether or not they are granted.
                                gotoRecord();
                                getViewDelegate().getPopupWindow().dismiss();
                                break;
                            case R.id.ll_dynamic:
                                SubmitDynamicActivity.newInstance(getActivity());
                                getViewDelegate().getPopupWindow().dismiss();
                                break;
                            case R.id.ll_article:
                                EditArticleActivity2.newInstance(getActivity());
                                getViewDelegate().getPopupWindow().dismiss();
                                break;
                        }
                    }
                });
            }
        });
        getViewDelegate().getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageSelectedPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void gotoRecord() {
        // Granted permissions open the record screen, and denial shows a toast instead.
        PermissUtils.getPermissUtils().requestFileCameraRecord(getActivity(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                CommunityRecordActivity.newInstance(getActivity());
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtils.showToast(getActivity(), "缺少必要权限，无法运行该功能");
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onMessageState(int msgCode, Event event) {
        // The base handler runs first, then this fragment's own codes.
        super.onMessageState(msgCode, event);
        switch (msgCode) {
            case EventConstants.MSG_TYPE_COMMUNITY_REFRESH:
                // The casts assume the delegate orders its fragments as recommend, nearby, hot and
                // follow at indexes 0 to 3. A different order would throw ClassCastException, and
                // an index outside 0 to 3 does nothing.
                switch (getViewDelegate().getIndex()) {
                    case 0:
                        ((CommunityRecommendFragment) getViewDelegate().getFragment(0)).refresh();
                        break;
                    case 1:
                        ((CommunityNearbyFragment) getViewDelegate().getFragment(1)).refresh();
                        break;
                    case 2:
                        ((CommunityHotFragment) getViewDelegate().getFragment(2)).refresh();
                        break;
                    case 3:
                        ((CommunityFollowFragment) getViewDelegate().getFragment(3)).refresh();
                        break;

                }
                break;
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }
}
