/*
 * Fills a fixed block of up to five recommendation slots and a notice marquee from a Tangram cell.
 * postBindView reads the cell's "data" string as a JSON list of TrainApplyAdvListBean, stores it
 * in advListBeans and calls setData. setData writes list position i into slot i+1: title,
 * description, rounded image and click handler. Each slot click opens TrainAdBusinessListActivity
 * with the entry's title plus either its position code or a fixed type id. The marquee is
 * refreshed on every bind whether or not the list was present, and its visibility is set through a
 * callback.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.train.TrainApplyAdvListBean;
import com.fennotor.ui.activity.train.TrainAdBusinessListActivity;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.fennotor.view.widget.other.CustomMarqueeView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.List;

public class TrainRecommendModule extends BaseFrameLayout implements ITangramViewLifeCycle {

    /**
     * Only a Context constructor is declared, so XML inflation, which needs the (Context,
     * AttributeSet) form, cannot create this view.
     */
    public TrainRecommendModule (Context context) {
        super(context);
    }

    @Override
    public void initView () {
        inflate(getContext(), R.layout.layout_train_recommend, this);
    }

    /**
     * Precondition: advListBeans is non-null, which postBindView ensures by assigning it just
     * before the call. Entries past index 4 fall to default and are ignored. With fewer than five
     * entries, the remaining slots keep whatever they showed before, from the layout or an earlier
     * bind.
     */
    private void setData () {
        for (int i = 0; i < advListBeans.size(); i++) {
            // Each iteration's bean is a new local that is captured by that slot's listener, so a
            // click uses the entry bound to that slot in the latest setData call.
            TrainApplyAdvListBean trainApplyAdvListBean = advListBeans.get(i);
            switch (i) {
                case 0:
                    setText(R.id.tv_title1, trainApplyAdvListBean.getTitle());
                    setText(R.id.tv_describe1, trainApplyAdvListBean.getDescription());
                    // Images use 6dp corners, converted to pixels for the current screen density.
                    LoaderManager.getLoader().RoundedCornersTransformation(trainApplyAdvListBean.getImageUrl(), (ImageView) get(R.id.iv_pic1), DisplayUtil.dip2px(getContext(), 6.0f));
                    get(R.id.rl_ad1).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v) {
                            Intent intent = new Intent(getContext(), TrainAdBusinessListActivity.class);
                            // Slots 1 and 2 identify their target list by the entry's position
                            // code.
                            intent.putExtra("TrainAdBusinessListActivity.POSITIONCODE", trainApplyAdvListBean.getPositionCode());
                            intent.putExtra("TrainAdBusinessListDelegate.TRAINAPPLYADVTITLE", trainApplyAdvListBean.getTitle());
                            getContext().startActivity(intent);
                        }
                    });
                    break;

                case 1:
                    setText(R.id.tv_title2, trainApplyAdvListBean.getTitle());
                    setText(R.id.tv_describe2, trainApplyAdvListBean.getDescription());
                    LoaderManager.getLoader().RoundedCornersTransformation(trainApplyAdvListBean.getImageUrl(), (ImageView) get(R.id.iv_pic2), DisplayUtil.dip2px(getContext(), 6.0f));
                    get(R.id.rl_ad2).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v) {
                            Intent intent = new Intent(getContext(), TrainAdBusinessListActivity.class);
                            intent.putExtra("TrainAdBusinessListActivity.POSITIONCODE", trainApplyAdvListBean.getPositionCode());
                            intent.putExtra("TrainAdBusinessListDelegate.TRAINAPPLYADVTITLE", trainApplyAdvListBean.getTitle());
                            getContext().startActivity(intent);
                        }
                    });
                    break;

                case 2:
                    setText(R.id.tv_title3, trainApplyAdvListBean.getTitle());
                    setText(R.id.tv_describe3, trainApplyAdvListBean.getDescription());
                    LoaderManager.getLoader().RoundedCornersTransformation(trainApplyAdvListBean.getImageUrl(), (ImageView) get(R.id.iv_pic3), DisplayUtil.dip2px(getContext(), 6.0f));
                    get(R.id.rl_ad3).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v) {
                            Intent intent = new Intent(getContext(), TrainAdBusinessListActivity.class);
                            // Slots 3 to 5 send a fixed type id instead of a position code: "1",
                            // "3" and "2" for slots 3, 4 and 5 in that order.
                            intent.putExtra("TrainAdBusinessListActivity.TYPEID", "1");
                            intent.putExtra("TrainAdBusinessListDelegate.TRAINAPPLYADVTITLE", trainApplyAdvListBean.getTitle());
                            getContext().startActivity(intent);
                        }
                    });
                    break;

                case 3:
                    setText(R.id.tv_title4, trainApplyAdvListBean.getTitle());
                    setText(R.id.tv_describe4, trainApplyAdvListBean.getDescription());
                    LoaderManager.getLoader().RoundedCornersTransformation(trainApplyAdvListBean.getImageUrl(), (ImageView) get(R.id.iv_pic4), DisplayUtil.dip2px(getContext(), 6.0f));
                    get(R.id.rl_ad4).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v) {
                            Intent intent = new Intent(getContext(), TrainAdBusinessListActivity.class);
                            intent.putExtra("TrainAdBusinessListActivity.TYPEID", "3");
                            intent.putExtra("TrainAdBusinessListDelegate.TRAINAPPLYADVTITLE", trainApplyAdvListBean.getTitle());
                            getContext().startActivity(intent);
                        }
                    });
                    break;

                case 4:
                    setText(R.id.tv_title5, trainApplyAdvListBean.getTitle());
                    setText(R.id.tv_describe5, trainApplyAdvListBean.getDescription());
                    LoaderManager.getLoader().RoundedCornersTransformation(trainApplyAdvListBean.getImageUrl(), (ImageView) get(R.id.iv_pic5), DisplayUtil.dip2px(getContext(), 6.0f));
                    get(R.id.rl_ad5).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v) {
                            Intent intent = new Intent(getContext(), TrainAdBusinessListActivity.class);
                            intent.putExtra("TrainAdBusinessListActivity.TYPEID", "2");
                            intent.putExtra("TrainAdBusinessListDelegate.TRAINAPPLYADVTITLE", trainApplyAdvListBean.getTitle());
                            getContext().startActivity(intent);
                        }
                    });
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Null until the first bind with a non-empty "data" value; an empty value on a later bind
     * keeps the previous list.
     */
    private List<TrainApplyAdvListBean> advListBeans;

    @Override
    public void postBindView (BaseCell cell) {
        // optString returns an empty string when the key is missing, so a cell without "data"
        // skips setData and leaves the slots as they were.
        String advListJson = cell.extras.optString("data");
        if (!TextUtils.isEmpty(advListJson)) {
            advListBeans = GsonUtil.jsonToList(advListJson, TrainApplyAdvListBean.class);
            setData();
        }
        // Runs on every bind, even when the list is absent, so the marquee reloads each time the
        // cell is rebound.
        getNoticeDtoList((CustomMarqueeView) get(R.id.marquee_view), 8);
    }

    /**
     * Returns quietly when the layout has no marquee. Otherwise it asks the marquee to load its
     * notices for aboutType, and onShowFlag passes the marquee's flag straight to setGone to
     * change its visibility.
     */
    protected void getNoticeDtoList (CustomMarqueeView marquee_view, int aboutType) {
        if (marquee_view == null) return;
        marquee_view.getNoticeDtoList(aboutType, new CustomMarqueeView.onResultDataListener() {
            @Override
            public void onShowFlag (boolean b) {
                setGone(R.id.marquee_view, b);
            }
        });
    }

    @Override
    public void cellInited (BaseCell cell) {

    }

    @Override
    public void postUnBindView (BaseCell cell) {

    }
}
