/*
 * Launch screen that chooses between first-run guide pages, a timed splash with an optional
 * advert, and handing off to a main screen that is already running. onCreate checks for an app
 * update only when MainActivity is not alive, and initData runs once that check settles. initData
 * loads the cached GuideBean JSON and shows the ViewPager guide while the "welcomePager" flag is
 * true; otherwise it goes straight to initDatas. initDatas builds the EventalizationBean,
 * including share parameters from the launch Uri. It then either starts the splash timers through
 * initPictures, which end in openMainPage, or posts the bean over EventBus and closes. onDestroy
 * cancels both timers.
 */
package com.fennotor.ui.activity.other;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.bean.main.EventalizationBean;
import com.fennotor.bean.main.GuideBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.other.AppVersionBean;
import com.fennotor.ui.activity.main.MainActivity;
import com.fennotor.ui.dialog.VersionTipDialog;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.SPUtils;
import com.fennotor.utils.other.SharePreUtil;
import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuidePagesActivity extends Activity {

    /**
     * SPUtils key under which the guide/advert JSON is cached; initData reads it.
     */
    public static final String Key = "GuidePagesActivity";
    /**
     * Preference flag that stays true by default until the user finishes the guide pages, then is
     * stored as false so later launches skip them.
     */
    private final String GUIDE = "welcomePager";
    private RelativeLayout rel_guide;
    private ViewPager pager_guide;
    // 装ViewPager数据的集合
    private List<View> viewList;
    // 图片资源
    private int[] imgResArr = {R.mipmap.iv_guide_01 , R.mipmap.iv_guide_02 , R.mipmap.iv_guide_03};

    private Disposable mDisposable;
    /**
     * Delay before the timer calls openMainPage: 1000 ms by default, raised to 5000 ms when an
     * advert is shown.
     */
    private int msec = 1000;
    private Disposable countDownDisposable;
    /**
     * Advert time left in ms. Each tick lowers it by count, and the label shows countDown / count
     * seconds: 5000 / 1000 gives "跳过5s".
     */
    private int countDown = 5000;
    /**
     * Used both as the tick interval in ms and as the ms-per-second divisor for the label.
     */
    private int count = 1000;
    ImageView ivAdvert;
    TextView tvCountDown;
    ImageView ivBtnLogo;

    private VersionTipDialog versionTipDialog;
    /**
     * Null when nothing is cached; then no advert is shown and the splash lasts 1000 ms.
     */
    GuideBean guideBean;
    /**
     * Created in initDatas, then either passed to MainActivity or posted on EventBus;
     * AdClickListener attaches click data to it.
     */
    EventalizationBean eventalizationBean;
    private EventalizationBean.ShareBean shareBean;
    EventalizationBean.AdClicksBean    adClicksBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_pager);

        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(true)
                .init();

        rel_guide     = (RelativeLayout) findViewById(R.id.rel_guide);
        pager_guide   = (ViewPager) findViewById(R.id.pager_guide);
        ivAdvert      = (ImageView) findViewById(R.id.iv_advert);
        tvCountDown   = (TextView) findViewById(R.id.tv_countDown);
        ivBtnLogo     = (ImageView) findViewById(R.id.ic_btn_logo);

        // The update check runs only on a cold start; when MainActivity already exists, setup
        // continues immediately.
        if (!MainActivity.isExist) {
            appVersion();
        } else {
            initData();
        }
    }
    /**
     * Holds the advert image decoded from guideBean.getAdvUrl(), which is read as a local file
     * path.
     */
    private           Bitmap bitmap = null;

    private void initDatas() {
        rel_guide.setVisibility(View.VISIBLE);
        pager_guide.setVisibility(View.GONE);

        eventalizationBean = new EventalizationBean();
        eventalizationBean.setExist(MainActivity.isExist);
        Uri data = getIntent().getData();
        // Launch Uri, such as a shared link. Its action, id, data and share query parameters
        // become a ShareBean, and an absent parameter yields null from getQueryParameter.
        if (data != null) {
            shareBean = new EventalizationBean.ShareBean();
            shareBean.setAction(data.getQueryParameter("action"));
            shareBean.setShareId(data.getQueryParameter("id"));
            shareBean.setShareData(data.getQueryParameter("data"));
            shareBean.setShare(data.getQueryParameter("share"));
            eventalizationBean.setShareBean(shareBean);
        }
        // On a cold start the splash runs. Otherwise the bean is posted with tag 20001 to the
        // running main screen, and this screen closes without starting another MainActivity.
        if (!MainActivity.isExist) {
            initPictures();
        } else {
            MessageWrap message = new MessageWrap();
            message.setTag(20001);
            message.setObject(eventalizationBean);
            EventBus.getDefault().post(message);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public void initListener() {
        PagerAdapter adapter = new PagerAdapter();

        pager_guide.setAdapter(adapter);
        pager_guide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // DRAGGING sets this false, while SETTLING and IDLE set it true. A drag that ends
            // without settling, such as swiping past the last page, goes DRAGGING then IDLE with
            // the flag still false, so on the last page it finishes the guide. Arriving on the
            // last page by a normal swipe passes through SETTLING, so arrival alone does not
            // trigger it.
            private boolean flag;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:// 0
                        if (pager_guide.getCurrentItem() == adapter.getCount() - 1 && !flag) {
                            SharePreUtil.putBoolean(GuidePagesActivity.this, GUIDE, false);
                            initDatas();
                        }
                        flag = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:// 1
                        flag = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:// 2
                        flag = true;
                        break;
                }
            }
        });
    }


    private void initPictures() {
        if (guideBean != null) {
            // An empty or unparsable endTime stays 0, so the advert counts as expired.
            long endTime = 0;
            try {
                if (!TextUtils.isEmpty(guideBean.getEndTime())) {
                    endTime = Long.valueOf(guideBean.getEndTime());
                }
            } catch (Exception e) {

            }

            long shelvesStatus = guideBean.getShelvesStatus();

            // Converted to epoch seconds to match endTime.
            long currentStamp = System.currentTimeMillis() / 1000;
            //在线状态
            if (shelvesStatus == 1 && currentStamp < endTime) {
                msec = 5000;
                // If decoding fails, the image stays unset, but the 5 s timer and countdown still
                // run.
                bitmap = BitmapFactory.decodeFile(guideBean.getAdvUrl());
                if (bitmap != null) {
                    ivAdvert.setImageBitmap(bitmap);
                    // Advert type 7 hides the logo button.
                    ivBtnLogo.setVisibility(guideBean.getAdvType()==7?View.GONE:View.VISIBLE);
                }
                ivAdvert.setOnClickListener(new AdClickListener(this));

                tvCountDown.setText("跳过" + countDown / count + "s");
                tvCountDown.setVisibility(View.VISIBLE);
                // Ticks every 1000 ms and subtracts 1000 each time, so the label goes from "跳过4s"
                // down to "跳过0s". Later ticks make countDown negative and leave the text
                // unchanged; the interval runs until onDestroy cancels it.
                countDownDisposable = RxTimerUtil.intervals(count, new RxTimerUtil.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        countDown = countDown - count;
                        if (countDown >= 0) {
                            tvCountDown.setText("跳过" + countDown / count + "s");
                        }
                    }
                });
            }
        }

        // Scheduled on every path through initPictures: after 1000 ms without an advert, or 5000
        // ms with one.
        mDisposable = RxTimerUtil.timers(msec, aLong -> openMainPage());


    }

    /**
     * Package-private so AdClickListener and SkipClickListener can call it; the timer, the skip
     * text and an advert tap all lead here.
     */
    final void openMainPage() {
        MainActivity.newInstance(this, eventalizationBean);

        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void initGuideList() {
        rel_guide.setVisibility(View.GONE);
        pager_guide.setVisibility(View.VISIBLE);
        // viewList must be filled before initListener attaches the adapter, because
        // PagerAdapter.getCount reads its size.
        int len = imgResArr.length;
        viewList = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_guide_item, null);
            view.setBackgroundResource(R.color.white);
            ImageView ivGuideImg = (ImageView) view.findViewById(R.id.iv_guide);
            view.findViewById(R.id.iv_guide).setBackgroundResource(imgResArr[i]);
            LoaderManager.getLoader().loadResource(ivGuideImg,imgResArr[i],new ILoader.Options(R.mipmap.ic_load_img_bg,R.mipmap.ic_load_img_bg));
            LinearLayout layGoto = (LinearLayout) view.findViewById(R.id.lay_goto);
            if (i == len - 1) {// 进入App的按钮显示最后一页中
                layGoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same exit as swiping past the last page: clear the guide flag, then
                        // continue to the splash path.
                        SharePreUtil.putBoolean(GuidePagesActivity.this, GUIDE, false);
                        initDatas();
                    }
                });
            }
            viewList.add(view);
        }
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        RxTimerUtil.cancel(mDisposable);
        RxTimerUtil.cancel(countDownDisposable);
    }

    /**
     * 自定义ViewPager适配器
     */
    class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        /**
         * Serves the pre-inflated views from viewList. Each page object is the view itself, which
         * is why isViewFromObject compares by identity.
         */
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    }

    private void appVersion() {
        // A null result, a result with no update, and a network error each call initData straight
        // away. When an update is offered, initData runs only when the dialog reports onCancle.
        URLRequest.getUrlRequest().appVersion(this, new ResponseCallback<AppVersionBean>() {
            @Override
            public void onSuccess(AppVersionBean data) {
                if (data != null) {
                    if (data.getIsUpdate() == 1) {
                        // The dialog is built and shown once. A later success only replaces its
                        // listener; a forced update is flagged, and the dialog is not cancelable.
                        if (versionTipDialog == null) {
                            versionTipDialog = new VersionTipDialog(GuidePagesActivity.this, data);
                            if (data.getIsConststraint() == 1) {
                                versionTipDialog.setForceUpdate(true);
                            }
                            versionTipDialog.show();
                            versionTipDialog.setCanceleables(false);
                        }
                        versionTipDialog.setVersionUpdateListener(new VersionTipDialog.onVersionUpdateListener() {
                            @Override
                            public void onCancle() {
                                initData();
                            }
                        });
                    } else {
                        initData();
                    }

                } else {
                    initData();
                }
            }

            @Override
            public void onError(ApiException e) {
                initData();
            }
        });
    }

    private void initData() {
        // The skip listener is attached here, but the countdown text is only made visible when an
        // advert is shown.
        tvCountDown.setOnClickListener(new SkipClickListener(this));
        // An empty string means no cached guide JSON, which leaves guideBean null.
        String stringValue = SPUtils.get(this, Key, "").toString();
        if (!TextUtils.isEmpty(stringValue)) {
            guideBean = GsonUtil.fromJson(stringValue, GuideBean.class);
        }
        // Defaults to true, so a first launch shows the guide pages.
        boolean b = SharePreUtil.getBoolean(this, GUIDE, true);
        if (b) {
            initGuideList();
        } else {
            initDatas();
        }
    }
}
