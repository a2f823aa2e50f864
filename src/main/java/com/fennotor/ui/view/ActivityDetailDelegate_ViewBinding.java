/*
 * Wires the views of an activity-detail screen into the fields of an ActivityDetailDelegate and
 * later releases them. The constructor looks up each required view in the source hierarchy by
 * resource id, checks its type and stores it on the delegate. It also attaches a debounced click
 * listener to the bottom-more view that forwards to the delegate's OnClicked. unbind is meant to
 * run once after construction: it nulls every field it set, detaches the listener and clears the
 * target, so a second call throws IllegalStateException.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fennotor.R;
import com.fennotor.view.widget.activity.ActivityColumnView;
import com.fennotor.view.widget.other.GoTopScrollView;
import com.fennotor.view.widget.status.LoadingLayout;

public class ActivityDetailDelegate_ViewBinding implements Unbinder {
  /**
   * Delegate that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ActivityDetailDelegate target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attaches.
   */
  private View rlBottomMoreView;

  /**
   * source must be an inflated hierarchy containing every id below. Each lookup is required, so a
   * missing id or a view of another class makes ButterKnife throw an exception whose message uses
   * the quoted field description.
   */
  public ActivityDetailDelegate_ViewBinding(final ActivityDetailDelegate target, View source) {
    this.target = target;

    target.mActivityBanner = Utils.findRequiredViewAsType(source, R.id.activity_banner, "field 'mActivityBanner'", BGABanner.class);
    target.mTvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'mTvActivityName'", TextView.class);
    target.mTvBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_num, "field 'mTvBrowseNum'", TextView.class);
    target.mTvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'mTvShareNum'", TextView.class);
    target.mTvRegistrationTime = Utils.findRequiredViewAsType(source, R.id.tv_registration_time, "field 'mTvRegistrationTime'", TextView.class);
    target.mTvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'mTvActivityTime'", TextView.class);
    target.mTvActivityAddress = Utils.findRequiredViewAsType(source, R.id.tv_activity_address, "field 'mTvActivityAddress'", TextView.class);
    target.mTvActivityPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_activity_people_num, "field 'mTvActivityPeopleNum'", TextView.class);
    target.lay_price = Utils.findRequiredViewAsType(source, R.id.lay_price, "field 'lay_price'", LinearLayout.class);
    target.mTvActivityTips = Utils.findRequiredViewAsType(source, R.id.tv_activity_tips, "field 'mTvActivityTips'", TextView.class);
    target.mTvAttractTitle = Utils.findRequiredViewAsType(source, R.id.tv_attract_title, "field 'mTvAttractTitle'", TextView.class);
    target.mTvAttractContent = Utils.findRequiredViewAsType(source, R.id.tv_attract_content, "field 'mTvAttractContent'", TextView.class);
    target.mTvAttractPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_attract_phonenumber, "field 'mTvAttractPhonenumber'", TextView.class);
    target.mIvSponsorHeader = Utils.findRequiredViewAsType(source, R.id.iv_sponsor_header, "field 'mIvSponsorHeader'", ImageView.class);
    target.mTvSponsorName = Utils.findRequiredViewAsType(source, R.id.tv_sponsor_name, "field 'mTvSponsorName'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mTvSponsorSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_sponsor_synopsis, "field 'mTvSponsorSynopsis'", TextView.class);
    target.ltListView = Utils.findRequiredViewAsType(source, R.id.lt_listView, "field 'ltListView'", LinearLayout.class);
    target.mAcRegistered = Utils.findRequiredViewAsType(source, R.id.ac_registered, "field 'mAcRegistered'", ActivityColumnView.class);
    target.mRvRegistered = Utils.findRequiredViewAsType(source, R.id.rv_registered, "field 'mRvRegistered'", RecyclerView.class);
    target.mAcMoreReply = Utils.findRequiredViewAsType(source, R.id.tv_more_reply, "field 'mAcMoreReply'", ActivityColumnView.class);
    target.mRvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'mRvReply'", RecyclerView.class);
    target.mAcRecommend = Utils.findRequiredViewAsType(source, R.id.ac_recommend, "field 'mAcRecommend'", ActivityColumnView.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    target.mLlCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'mLlCollection'", LinearLayout.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'mIvCollect'", ImageView.class);
    target.tv_unionResidue = Utils.findRequiredViewAsType(source, R.id.tv_unionResidue, "field 'tv_unionResidue'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.lay_age = Utils.findRequiredViewAsType(source, R.id.lay_age, "field 'lay_age'", LinearLayout.class);
    target.goto_scroll = Utils.findRequiredViewAsType(source, R.id.goto_scroll, "field 'goto_scroll'", GoTopScrollView.class);
    View view;
    // This view is found without a type check because the binding only needs setOnClickListener,
    // which every View has.
    view = Utils.findRequiredView(source, R.id.rl_bottom_more, "method 'OnClicked'");
    rlBottomMoreView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the current one
    // has been handled, so a quick double tap reaches OnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only rl_bottom_more carries this listener, so p0 is always that view.
        target.OnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the field can be cleared before the views are released.
    ActivityDetailDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the delegate no longer holds the view hierarchy after unbinding;
    // the order of these assignments does not matter.
    target.mActivityBanner = null;
    target.mTvActivityName = null;
    target.mTvBrowseNum = null;
    target.mTvShareNum = null;
    target.mTvRegistrationTime = null;
    target.mTvActivityTime = null;
    target.mTvActivityAddress = null;
    target.mTvActivityPeopleNum = null;
    target.lay_price = null;
    target.mTvActivityTips = null;
    target.mTvAttractTitle = null;
    target.mTvAttractContent = null;
    target.mTvAttractPhonenumber = null;
    target.mIvSponsorHeader = null;
    target.mTvSponsorName = null;
    target.mTvFollow = null;
    target.mTvSponsorSynopsis = null;
    target.ltListView = null;
    target.mAcRegistered = null;
    target.mRvRegistered = null;
    target.mAcMoreReply = null;
    target.mRvReply = null;
    target.mAcRecommend = null;
    target.mRvRecommend = null;
    target.mLlCollection = null;
    target.mIvCollect = null;
    target.tv_unionResidue = null;
    target.loadingLayout = null;
    target.lay_age = null;
    target.goto_scroll = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the delegate if it outlives the binding.
    rlBottomMoreView.setOnClickListener(null);
    rlBottomMoreView = null;
  }
}
