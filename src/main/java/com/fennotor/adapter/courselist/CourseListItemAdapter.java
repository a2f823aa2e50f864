/*
 * Binds lesson beans into rows that each host an inline small video player, run by a
 * GSYVideoHelper the caller shares with this adapter, plus an optional activity card. On every
 * bind the row registers a new cover image, its container and its play button with the helper,
 * keyed by adapter position and TAG. A play tap passes a network check and then calls playListener
 * with the row's holder and list id. playBackUrl then rebinds the list, sets the play position and
 * URL, and starts playback. Taps on the video area and on the card open screens chosen by lesson
 * type or by total type.
 */
package com.fennotor.adapter.courselist;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.courselist.LightLessonListDtosBean;
import com.fennotor.ui.activity.courselist.CourseDayActivity;
import com.fennotor.ui.activity.courselist.CourseVideoDetailsActivity;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.SharePreUtil;
import com.fennotor.view.widget.video.GSYVideoHelper;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

public class CourseListItemAdapter extends BaseQuickAdapter<LightLessonListDtosBean, BaseViewHolder> {

    /**
     * Paired with the adapter position to identify this list's players inside the shared helper.
     */
    public static final String TAG = "CourseListItemAdapter";
    private Context context;
    private playListener listener;

    /**
     * Both helper objects come from the caller; playBackUrl writes the URL into the builder before
     * asking the helper to start.
     */
    private GSYVideoHelper smallVideoHelper;
    private GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;


    public CourseListItemAdapter(Context context, GSYVideoHelper smallVideoHelper, GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder) {
        super(R.layout.layout_course_list_item);
        this.context = context;
        this.smallVideoHelper = smallVideoHelper;
        this.gsySmallVideoHelperBuilder = gsySmallVideoHelperBuilder;
    }


    @Override
    protected void convert(BaseViewHolder helper, LightLessonListDtosBean item) {

        helper.setText(R.id.tv_title, item.getLessonName());
        // setGone collapses the supplier icon when it has no URL, while the labels below use
        // setVisible and so keep their space when empty.
        helper.setGone(R.id.iv_org, !TextUtils.isEmpty(item.getSupplierIcon()));
        LoaderManager.getLoader().loadNet(helper.getView(R.id.iv_org), item.getSupplierIcon());
        helper.setVisible(R.id.tv_label_left, !TextUtils.isEmpty(item.getContextType()));
        helper.setText(R.id.tv_label_left, item.getContextType());
        helper.setVisible(R.id.tv_label_right, !TextUtils.isEmpty(item.getLessonTypeInfo()));
        helper.setText(R.id.tv_label_right, item.getLessonTypeInfo());
        // Appending "" turns the count into text, since setText with an int would be read as a
        // string resource id.
        helper.setText(R.id.tv_view_num, item.getHistoryCount() + "");

        // A new cover ImageView is created on every bind, so a recycled row never reuses the
        // previous item's cover view.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LoaderManager.getLoader().RoundedCornersTransformation(item.getFaceL(), imageView, DisplayUtil.dip2px(8));
        // Registers this row's cover, container and play button under its position and TAG,
        // letting the helper put the player into the container when this position is the one
        // playing.
        smallVideoHelper.addVideoPlayer(helper.getPosition(), imageView, TAG, (ViewGroup) helper.getView(R.id.list_item_container), helper.getView(R.id.list_item_btn));
        helper.getView(R.id.list_item_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) {
                    return;
                }
                // Plays at once if the saved non-Wi-Fi preference is true (the default is false)
                // or Wi-Fi is connected; for example, with the preference unset on mobile data,
                // the confirm dialog appears first.
                if (SharePreUtil.getBoolean(mContext, "PLAY_NOT_WIFI_TIP_KEY", false) || NetworkUtils.isWifiConnected(mContext)) {
                    listener.onPlay(helper, item.getLightLessonListId());
                } else {
                    DialogManager.showNotWifiTipDialog(mContext, new DialogInter.OnClickListeners1() {
                        @Override
                        public void onClick(Dialog dialog) {
                            // Confirming plays the same row and dismisses the dialog.
                            listener.onPlay(helper, item.getLightLessonListId());
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        helper.getView(R.id.lay_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the same routing as the other adapters: "DAILY" goes to the day screen,
                // "STAB" and "LIGHT" go to video details, and other values do nothing.
                switch (item.getLessonType()) {

                    case "DAILY":
                        CourseDayActivity.newInstance(mContext, 0, "", item.getLightLessonId());
                        break;

                    case "STAB":
                    case "LIGHT":
                        CourseVideoDetailsActivity.newInstance(mContext, 0, item.getLightLessonId());
                        break;
                }
            }
        });

        // The activity card is hidden when the bean has no activity data, and its fields are
        // filled only when the data exists.
        helper.setGone(R.id.rel_item, item.getActivityDto() != null);
        if (item.getActivityDto() != null) {

            helper.setText(R.id.tv_course_title, item.getActivityDto().getActivityName());
            LoaderManager.getLoader().RoundedCornersTransformation(item.getActivityDto().getActivityUrl(), (ImageView) helper.getView(R.id.iv_course), DisplayUtil.dip2px(8));
            helper.setVisible(R.id.tv_label_commission, !TextUtils.isEmpty(item.getActivityDto().getCommissionInfo()));
            helper.setText(R.id.tv_label_commission, item.getActivityDto().getCommissionInfo());
            helper.setText(R.id.tv_price, item.getActivityDto().getPrice());
        }
        helper.getView(R.id.rel_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The click listener is attached even when the card is hidden, so it checks for
                // activity data again.
                if (item.getActivityDto() == null) {
                    return;
                }
                // Total type 1 opens the details screen from the current foreground activity using
                // the activity id; types 2 and 3 use the lesson id instead; any other value does
                // nothing.
                switch (item.getTotalType()) {

                    case 1:
                        KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), item.getActivityDto().getActivityId());
                        break;

                    case 2:
                        CourseVideoDetailsActivity.newInstance(mContext, 0, item.getLightLessonId());
                        break;

                    case 3:
                        CourseDayActivity.newInstance(mContext, 0, "", item.getLightLessonId());
                        break;
                }
            }
        });
    }

    /**
     * 自动播放
     */
    public void playBackUrl(final BaseViewHolder helper, String url) {
        // Rebinds every row, which re-runs convert and its player registration, before the play
        // position is set.
        notifyDataSetChanged();

        smallVideoHelper.setPlayPositionAndTag(helper.getPosition(), TAG);
        // The URL is set on the shared builder, not passed to startPlay, so it must be written
        // before startPlay is called.
        gsySmallVideoHelperBuilder.setUrl(url);
        smallVideoHelper.startPlay();
    }

    public void setListener(playListener listener) {
        this.listener = listener;
    }

    public interface playListener {
        /**
         * helper identifies the row to play in, and lightLessonListId identifies the lesson list
         * whose URL is to be played.
         */
        void onPlay(BaseViewHolder helper, long lightLessonListId);
    }
}
