/*
 * Shows the match list of a training-business detail page: on lazy load it reads the details
 * object from the host TrainBusinessDetailActivity and hands its match entries to the view
 * delegate, or shows the empty-content view when there are none.
 */
package com.fennotor.ui.fragment.train;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.train.BazaarTrainInfoBean;
import com.fennotor.ui.activity.train.TrainBusinessDetailActivity;
import com.fennotor.ui.view.TrainBusinessDetailMatchDelegate;

@ViewBinderRouter(dataBinder = {},
        viewDelegate = TrainBusinessDetailMatchDelegate.class)
public class TrainBusinessDetailMatchFragment
    extends LazyloadFragment<TrainBusinessDetailMatchDelegate> {

  private BazaarTrainInfoBean mBazaarTrainInfoBean;

  public static TrainBusinessDetailMatchFragment newInstance() {
    return new TrainBusinessDetailMatchFragment();
  }

  // The host builds this page only once the details have loaded, so they are there to read.
  @Override
  protected void lazyLoad() {
    super.lazyLoad();
    mBazaarTrainInfoBean = ((TrainBusinessDetailActivity) getActivity()).getBazaarTrainInfoBean();
    setData();
  }

  private void setData() {
    // A null details object leaves the view untouched, with neither data nor the empty state
    // shown.
    if (mBazaarTrainInfoBean != null) {
      if (mBazaarTrainInfoBean.getMatchDtos() != null && mBazaarTrainInfoBean.getMatchDtos().size() > 0) {
        getViewDelegate().replaceData(mBazaarTrainInfoBean.getMatchDtos());
      } else {
        getViewDelegate().statusEmptyContentView();
      }
    }
  }
}
