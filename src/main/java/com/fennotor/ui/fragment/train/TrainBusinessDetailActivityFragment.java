/*
 * Shows the activity entries of the training info held by the host TrainBusinessDetailActivity. On
 * lazy load it reads that info from the host and fills the delegate's list, or shows the empty
 * view when the list is null or empty.
 */
package com.fennotor.ui.fragment.train;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.train.BazaarTrainInfoBean;
import com.fennotor.ui.activity.train.TrainBusinessDetailActivity;
import com.fennotor.ui.view.TrainBusinessDetailActivityDelegate;

@ViewBinderRouter(dataBinder = {}, viewDelegate = TrainBusinessDetailActivityDelegate.class)
public class TrainBusinessDetailActivityFragment extends LazyloadFragment<TrainBusinessDetailActivityDelegate> {

    private BazaarTrainInfoBean mBazaarTrainInfoBean;

    public static TrainBusinessDetailActivityFragment newInstance() {
        return new TrainBusinessDetailActivityFragment();
    }

    // The host builds this page only once the details have loaded, so they are there to read.
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The cast requires the host to be TrainBusinessDetailActivity; any other host throws
        // ClassCastException.
        mBazaarTrainInfoBean = ((TrainBusinessDetailActivity) getActivity()).getBazaarTrainInfoBean();
        setData();
    }

    private void setData() {
        // When the info is null, the view is left unchanged and no empty state is shown.
        if (null != mBazaarTrainInfoBean) {
            if (mBazaarTrainInfoBean.getActivityDtos() != null && mBazaarTrainInfoBean.getActivityDtos().size() > 0) {
                getViewDelegate().replaceData(mBazaarTrainInfoBean.getActivityDtos());
            } else {
                getViewDelegate().statusEmptyContentView();
            }
        }
    }
}
