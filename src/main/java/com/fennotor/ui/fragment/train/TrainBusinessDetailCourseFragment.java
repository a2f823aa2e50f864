/*
 * Fills the course tab of a training-business detail page, built on a Tangram card engine, from
 * the details object its host activity already holds. On lazy load it reads that object once, then
 * loadData fills each card whose source data is present. Each init method wraps the data in beans
 * tagged with a cell type, serialises them to a JSON array, parses that into cells for a card
 * found by a fixed id, and asks the card to redraw. The follow, like and comment callbacks show
 * toasts and update beans, and a like also redraws the comment card. Every init method needs
 * lazyLoad to have set the details object first.
 */
package com.fennotor.ui.fragment.train;

import android.os.Bundle;
import android.text.TextUtils;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.other.CommentListBean;
import com.fennotor.bean.train.BazaarTrainInfoBean;
import com.fennotor.bean.train.TeacherListBean;
import com.fennotor.bean.train.TrainBusinessDetailBrandBean;
import com.fennotor.bean.train.TrainBusinessDetailCouponBean;
import com.fennotor.bean.train.TrainCourseInfoBean;
import com.fennotor.bean.train.TrainFriendsLikeBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.comm.Res;
import com.fennotor.impl.ModelMessageImpl;
import com.fennotor.ui.activity.train.TrainBusinessDetailActivity;
import com.fennotor.ui.dialog.CommonSendDiscussDialog;
import com.fennotor.ui.view.TrainBusinessDetailCourseDelegate;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.RxTimerUtil;
import com.lzy.okgo.request.base.Request;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.qiyi.video.svg.Andromeda;

@ViewBinderRouter(dataBinder = {},
    viewDelegate = TrainBusinessDetailCourseDelegate.class)
public class TrainBusinessDetailCourseFragment
    extends LazyloadFragment<TrainBusinessDetailCourseDelegate> {
  public static String from = "";
  // Most comment rows the comment card shows; initComment caps at this, and a like redraws with
  // the same cap.
  private int commentsNumber = 3;
  private BazaarTrainInfoBean mBazaarTrainInfoBean;

  public static TrainBusinessDetailCourseFragment newInstance() {
    return new TrainBusinessDetailCourseFragment();
  }

  @Override protected void initBasic() {
    super.initBasic();
    // This data must hold a card for every id the init methods look up, since each returned card
    // is used without a null check.
    getViewDelegate().setNewEngineData(getViewDelegate().getTangramManager().generateTangramData(getContext()));
    // Registers a local Andromeda service for ModelMessageImpl whose callbacks do nothing:
    // transmitted messages are dropped and getBundle returns null.
    Andromeda.registerLocalService(ModelMessageImpl.class, new ModelMessageImpl() {
      @Override
      public void onTransmit(int errorCode, Bundle bundle) {
      }

      @Override
      public Bundle getBundle() {
        return null;
      }
    });
  }

  // The host builds this page only once the details have loaded, so they are there to read.
  @Override protected void lazyLoad() {
    super.lazyLoad();
    // The host must be a TrainBusinessDetailActivity or this cast throws; the object is shared
    // with the host, so the setType and setIndexs calls in the init methods change the host's
    // beans too.
    mBazaarTrainInfoBean = ((TrainBusinessDetailActivity) getActivity()).getBazaarTrainInfoBean();
    loadData();
  }

  // Toggles following a comment's author: the server gets the author's uid and user type, and the
  // local follow flag flips only after success.
  private void userFocus(CommentListBean item) {
    RequestParams params = new RequestParams();
    params.addParams("focusedUserId", item.getUid());
    params.addParams("foucsType", item.getUserType());
    getRequest().userFocus(this, params, new ResponseCallback<String>() {
      @Override public void onStart(Request request) {
        showProcess();
        super.onStart(request);
      }

      @Override public void onSuccess(String response) {
        // The toast reads the flag before the next line flips it: isFollow 0 shows follow_success
        // and becomes 1, isFollow 1 shows follow_cancel and becomes 0.
        toast(item.getIsFollow() == 0 ? getString(R.string.follow_success) : getString(R.string.follow_cancel));
        item.setIsFollow(item.getIsFollow() == 0 ? 1 : 0);
      }

      @Override public void onError(ApiException e) {
        toast(e.getMessage());
      }

      @Override public void onFinish() {
        hiddProcess();
        super.onFinish();
      }
    });
  }

  private void addBusinessScoreLike(CommentListBean item) {
    // Toggles a like on a comment; a response of 1 means a like was added and any other value
    // means it was removed.
    getRequest().addBusinessScoreLike(this, item.getId(), new ResponseCallback<Integer>() {

      @Override public void onSuccess(Integer response) {
        toast(response == 1 ? getRes().getString(R.string.like_succ) : getRes().getString(R.string.like_cancel));
        // Example: likeNum 4 with response 1 gives 5, with response 0 gives 3.
        item.setLikeNum(response == 1 ? item.getLikeNum() + 1 : item.getLikeNum() - 1);
        // item need not be the same object as the entry in the details list, so the new count is
        // copied by id to every matching entry before the comment card is rebuilt from that list.
        if (mBazaarTrainInfoBean.getBusinessDetailsCoursesSocre() != null && mBazaarTrainInfoBean.getBusinessDetailsCoursesSocre().size() > 0) {
          for (CommentListBean bean : mBazaarTrainInfoBean.getBusinessDetailsCoursesSocre()) {
            if (item.getId() == bean.getId()) {
              bean.setLikeNum(item.getLikeNum());
            }
          }
          initComment("COMMENT_LIST_TYPE", mBazaarTrainInfoBean.getBusinessDetailsCoursesSocre(), "家长点评");
        }
      }

      @Override public void onError(ApiException e) {
        // Only errors with the RESPONSE_ERROR code are shown; others pass silently and the count
        // is left unchanged.
        if (e.getCode() == RelyConfig.RESPONSE_ERROR) toast(e.getMessage());
      }
    });
  }

  private CommonSendDiscussDialog dialog;

  // Posts a score for a school; on success only a toast is shown and no card is redrawn.
  public void addBusinessComment(String schoolId, int score) {
    RequestParams params = new RequestParams();
    params.addParams("schoolId", schoolId);
    params.addParams("score", score);
    getRequest().addBusinessComment(this, params, new ResponseCallback<String>() {
      @Override public void onStart(Request request) {
        super.onStart(request);
        showProcess();
      }

      @Override public void onSuccess(String response) {
        toast(getRes().getString(R.string.send_success));
      }

      @Override public void onError(ApiException e) {
        // The RESPONSE_ERROR code shows the server's message; any other code shows the generic
        // send_failed text.
        if (e.getCode() == RelyConfig.RESPONSE_ERROR) {
          toast(e.getMessage());
        } else {
          toast(getRes().getString(R.string.send_failed));
        }
      }

      @Override public void onFinish() {
        super.onFinish();
        hiddProcess();
      }
    });
  }

  // Puts one shop-activation cell, index 0 and list size 1, on its card with the coupon-code flag
  // from the details object; this card gets no header cell.
  public void initShopActivation(String type) {
    List<TrainBusinessDetailCouponBean> list = new ArrayList<>();
    TrainBusinessDetailCouponBean bean = new TrainBusinessDetailCouponBean();
    bean.setType(type);
    bean.setIndexs(0);
    bean.setIsCouponCode(mBazaarTrainInfoBean.getIsCouponCode());
    bean.setListSize(1);
    list.add(bean);
    Card card = getViewDelegate().getEngine().findCardById("BUSINESS_SHOP_ACTIVATION_ID");
    card.setCells(getViewDelegate().getEngine().parseComponent(GsonUtil.toJSONArrayJson(list)));
    card.notifyDataChange();
  }

  public void initTeacher(String type, String title) {
    // Shows at most three teachers after a header row: with 5 teachers size is 3, giving four
    // cells, and each shown teacher gets indexes 0 to 2 and listSize 3.
    int size = mBazaarTrainInfoBean.getBusinessDetailsTeacherDto().size() <= 3 ? mBazaarTrainInfoBean.getBusinessDetailsTeacherDto().size() : 3;
    List<TeacherListBean> list = new ArrayList<>();
    TeacherListBean bean = new TeacherListBean();
    bean.setType("LIST_HEADER_TYPE");
    bean.setLabel(title);
    bean.setGoneMore(false);
    bean.setMore("更多");
    list.add(bean);
    for (int i = 0; i < size; i++) {
      TeacherListBean teacherListBean = mBazaarTrainInfoBean.getBusinessDetailsTeacherDto().get(i);
      teacherListBean.setType(type);
      teacherListBean.setIndexs(i);
      teacherListBean.setListSize(size);
      list.add(teacherListBean);
    }
    Card card = getViewDelegate().getEngine().findCardById("TEACHER_LIST_ID");
    card.setCells(getViewDelegate().getEngine().parseComponent(GsonUtil.toJSONArrayJson(list)));
    card.notifyDataChange();
  }

  // Same pattern as initTeacher, but the card id and list are passed in, so one method serves the
  // experience, normal and meal course cards.
  public void initCourse(String type, String id, List<TrainCourseInfoBean> courseList, String title) {
    int size = courseList.size() <= 3 ? courseList.size() : 3;
    List<TrainCourseInfoBean> list = new ArrayList<>();
    TrainCourseInfoBean bean = new TrainCourseInfoBean();
    bean.setType("LIST_HEADER_TYPE");
    bean.setLabel(title);
    bean.setGoneMore(false);
    bean.setMore("更多");
    list.add(bean);
    for (int i = 0; i < size; i++) {
      TrainCourseInfoBean couresBean = courseList.get(i);
      couresBean.setType(type);
      couresBean.setIndexs(i);
      couresBean.setListSize(size);
      list.add(couresBean);
    }
    Card card = getViewDelegate().getEngine().findCardById(id);
    card.setCells(getViewDelegate().getEngine().parseComponent(GsonUtil.toJSONArrayJson(list)));
    card.notifyDataChange();
  }

  public void initBrand(String type, String desc, String label) {
    List<TrainBusinessDetailBrandBean> list = new ArrayList<>();
    TrainBusinessDetailBrandBean headerBean = new TrainBusinessDetailBrandBean();
    headerBean.setType("LIST_HEADER_TYPE");
    headerBean.setLabel(label);
    // Unlike the other headers this one sets goneMore to true, and the single cell after it
    // carries the brand description text.
    headerBean.setGoneMore(true);
    list.add(headerBean);
    TrainBusinessDetailBrandBean bean = new TrainBusinessDetailBrandBean();
    bean.setType(type);
    bean.setBrand(desc);
    bean.setIndexs(0);
    bean.setListSize(1);
    list.add(bean);
    Card card = getViewDelegate().getEngine().findCardById("BRAND_INTRODUCE_ID");
    card.setCells(getViewDelegate().getEngine().parseComponent(GsonUtil.toJSONArrayJson(list)));
    card.notifyDataChange();
  }

  public void initComment(String type, List<CommentListBean> data, String title) {
    // Null or empty data gives size 0, so only the header cell is drawn; otherwise size is the
    // smaller of the list size and commentsNumber.
    int size = data == null || data.size() == 0 ? 0 : data.size() <= commentsNumber ? data.size() : commentsNumber;
    List<CommentListBean> list = new ArrayList<>();
    CommentListBean bean = new CommentListBean();
    bean.setType("LIST_HEADER_TYPE");
    bean.setLabel(title);
    bean.setGoneMore(false);
    bean.setMore("更多");
    list.add(bean);
    for (int i = 0; i < size; i++) {
      CommentListBean commentListBean = data.get(i);
      commentListBean.setType(type);
      commentListBean.setIndexs(i);
      // listSize here is the full list size, not the capped count: with 5 comments, three cells
      // are drawn with indexes 0 to 2 and listSize 5.
      commentListBean.setListSize(data.size());
      list.add(commentListBean);
    }
    Card card = getViewDelegate().getEngine().findCardById("COMMENT_LIST_ID");
    card.setCells(getViewDelegate().getEngine().parseComponent(GsonUtil.toJSONArrayJson(list)));
    card.notifyDataChange();
  }

  public void initFriendsLike(String type, List<TrainFriendsLikeBean> data) {
    // Unlike the other init methods, the whole list goes into one cell as a JSON string under the
    // extras key data; null or empty data leaves the card as it was.
    if (data != null && data.size() > 0) {
      try {
        List<BaseCell> cells = new ArrayList<>();
        BaseCell trendCell = new BaseCell(type);
        trendCell.extras.put("data", GsonUtil.toJson(data));
        cells.add(trendCell);
        Card card = getViewDelegate().getEngine().findCardById("FRIENDS_LIKE_ID");
        card.setCells(cells);
        card.notifyDataChange();
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  private void loadData() {
    // The shop-activation card needs only a non-null experience list, so it appears even when that
    // list is empty, while the course cards below also need at least one entry.
    if (mBazaarTrainInfoBean.getExperienceCourseList() != null)
      initShopActivation("BUSINESS_SHOP_ACTIVATION_TYPE");
    if (mBazaarTrainInfoBean.getExperienceCourseList() != null && mBazaarTrainInfoBean.getExperienceCourseList().size() > 0)
      initCourse("EXPERIENCE_COURSE_LIST_TYPE", "EXPERIENCE_COURSE_LIST_ID", mBazaarTrainInfoBean.getExperienceCourseList(), getString(R.string.train_business_detail_course_experience));
    if (mBazaarTrainInfoBean.getNormalCourseList() != null && mBazaarTrainInfoBean.getNormalCourseList().size() > 0)
      initCourse("NORMAL_COURSE_LIST_TYPE", "NORMAL_COURSE_LIST_ID", mBazaarTrainInfoBean.getNormalCourseList(), getString(R.string.train_business_detail_course_normal));
    if (mBazaarTrainInfoBean.getMealCourseList() != null && mBazaarTrainInfoBean.getMealCourseList().size() > 0)
      initCourse("MEAL_COURSE_LIST_TYPE", "MEAL_COURSE_LIST_ID", mBazaarTrainInfoBean.getMealCourseList(), getString(R.string.train_business_detail_course_meal));
    if (mBazaarTrainInfoBean.getBusinessDetailsTeacherDto() != null && mBazaarTrainInfoBean.getBusinessDetailsTeacherDto().size() > 0)
      initTeacher("TEACHER_LIST_TYPE", "名师风采");
    if (!TextUtils.isEmpty(mBazaarTrainInfoBean.getDesc()))
      initBrand("BRAND_INTRODUCE_TYPE", mBazaarTrainInfoBean.getDesc(), "品牌介绍");
    if (mBazaarTrainInfoBean.getBusinessDetailsCoursesSocre() != null && mBazaarTrainInfoBean.getBusinessDetailsCoursesSocre().size() > 0)
      initComment("COMMENT_LIST_TYPE", mBazaarTrainInfoBean.getBusinessDetailsCoursesSocre(), "家长点评");
    if (mBazaarTrainInfoBean.getBusinessActivityList() != null && mBazaarTrainInfoBean.getBusinessActivityList().size() > 0)
      initFriendsLike("FRIENDS_LIKE_TYPE", mBazaarTrainInfoBean.getBusinessActivityList());
    // Once the cards are filled, an RxTimerUtil timer with delay 100 scrolls the list back to
    // position 0; any exception from scheduling it is swallowed.
    if (getViewDelegate() != null) {
      try {
        RxTimerUtil.timer(100L, new RxTimerUtil.IRxNext() {
          @Override
          public void doNext(long number) {
            // The recycler view is checked again when the timer fires, because the callback runs
            // later than the check above.
            if (getViewDelegate().getRecyclerView() != null) {
              getViewDelegate().getRecyclerView().scrollToPosition(0);
            }
          }
        });
      } catch (Exception e) {}
    }
  }
}
