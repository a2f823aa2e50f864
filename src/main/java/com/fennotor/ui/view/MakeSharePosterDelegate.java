/*
 * Runs a poster-sharing screen. A clipped pager shows poster images, each with a download button
 * and a tap to open it large. Below it, a text block joins a fixed promotional line, a title and a
 * link, and a copy icon hands that text to FileUtils.copyCode. initView sets up the pager and a
 * horizontal list adapter; buttonListener must follow it, since it picks the text by type, fills
 * the text view, binds the copy click and loads the posters. The type field is shared with the
 * page adapter, which shows a rule icon only for types 3 and 4. getSelectUrl reports the URL of
 * the current page.
 */
package com.fennotor.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.my.ShareImgLittleListAdapter;
import com.fennotor.adapter.train.RecyclingPagerAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.koi.KoiShareBean;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.DownloadSaveImg;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.ImageUrlUtil;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.view.ScalePageTransformer1;
import com.fennotor.view.widget.other.ClipViewPager;

import java.util.ArrayList;
import java.util.List;

public class MakeSharePosterDelegate extends TitleDelegate {
    @BindView(R.id.viewpager)
    ClipViewPager mViewPager;
    @BindView(R.id.rel_container)
    RelativeLayout rel_container;

    @BindView(R.id.iv_copy)
    ImageView iv_copy;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.rv_info)
    RecyclerView rv_info;

    private TubatuAdapter mPagerAdapter;
    private ShareImgLittleListAdapter shareImgLittleListAdapter;

    private String selectUrl;
    private KoiShareBean koiShareBean;
    private String copy;

    /**
     * Fixed promotional texts; buttonListener picks one of them by type.
     */
    private String shareText01 = "有没有朋友约着一块儿带孩子上课啊？孩子去上课，这个平台送各种券，喝咖啡，吃甜点或者看电影，都承包了！孩子选课，只上乐学星！";
    private String shareText02 = "我已成功下单乐学星精选课程，大牌机构、课程丰富、福利满满。成功下单并体验课程还送各类（蛋糕、咖啡、电影券、面包兑换券），点击链接快与我一起领取吧！";
    private String shareText05 = "乐学星精选特惠，汇聚千款儿童精选课程，甄选全网大牌商品，吃喝玩乐一站go，儿童课程随心选，折扣不停，惠不可挡";

    /**
     * Set in buttonListener and read by the page adapter, both when pages are built and when the
     * rule icon is tapped.
     */
    private int type;

    private ArrayList<String> posterList = new ArrayList<>();
    private ArrayList<String> infoList = new ArrayList<>();


    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("生成海报");
        mViewPager.setPageTransformer(true, new ScalePageTransformer1());
        mPagerAdapter = new TubatuAdapter(getActivity());
        mViewPager.setAdapter(mPagerAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_info.setLayoutManager(linearLayoutManager);
        shareImgLittleListAdapter = new ShareImgLittleListAdapter();
        rv_info.setAdapter(shareImgLittleListAdapter);

        initListener();
    }


    /**
     * Maps the type to a text: 1 gives shareText01, 2 and 6 give shareText02, 5 gives shareText05,
     * and any other type, including 3 and 4, gives an empty string, so the text then starts with
     * the title. koiShareBean must not be null, because it is read right away.
     */
    public void buttonListener(final KoiShareBean koiShareBean, final String title, int type) {
        this.koiShareBean = koiShareBean;
        this.type = type;
        switch (type) {
            case 1:
                copy = shareText01;
                break;
            case 2:
                copy = shareText02;
                break;
            case 5:
                copy = shareText05;
                break;
            case 6:
                copy = shareText02;
                break;
            default:
                copy = "";
                break;
        }

        // Prefer the share text and fall back to the long link
        String shareUrl;
        // TextUtils.isEmpty treats null and the empty string alike, so either one falls back to
        // the long link.
        if (!TextUtils.isEmpty(koiShareBean.getShareText())) {
            shareUrl = koiShareBean.getShareText();
        } else {
            shareUrl = koiShareBean.getLongLink();
        }
        tv_content.setText(copy + title + shareUrl);


        iv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies exactly the string shown in tv_content: copy, then title, then shareUrl.
                FileUtils.copyCode(copy + title + shareUrl, getActivity());
            }
        });
        setClipViewPagerData();
    }

    /**
     * posterList is cleared and given the bean's one image URL, so with this input its size is 1.
     * That makes the offscreen limit min(1, 5) = 1 and sets selectUrl to that URL.
     */
    private void setClipViewPagerData() {
        posterList.clear();
        posterList.add(0, koiShareBean.getShareImageUrl());

        mViewPager.setOffscreenPageLimit(Math.min(posterList.size(), 5));
        mPagerAdapter.addAll(posterList);

        // The container is made visible only when there is at least one poster.
        if (posterList.size() > 0) {
            selectUrl = posterList.get(0);
            setVisiable(R.id.rel_container, true);
        }

        // Jump to the second page and back shortly after so the pager lays out its side pages
        if (posterList.size() > 1) {
            mViewPager.setCurrentItem(1);
            // After the timer fires, the pager goes back to page 0 and the container is shown
            // again.
            RxTimerUtil.timer(10, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    mViewPager.setCurrentItem(0);
                    setVisiable(R.id.rel_container, true);
                }
            });
        }
    }

    private void initListener() {
        // Forward touches on the container to the pager so the side pages can be swiped too
        rel_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Reads posterList by page index, which relies on posterList and the adapter's
                // list holding the same URLs in the same positions.
                selectUrl = posterList.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }
        });

    }

    public String getSelectUrl() {
        return selectUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_share_poster;
    }


    /**
     * An inner class rather than a static one, so getView and its click handlers can read the
     * delegate's type and koiShareBean.
     */
    public class TubatuAdapter extends RecyclingPagerAdapter {

        private final ArrayList<String> mList = new ArrayList<String>();

        private final Context mContext;

        public TubatuAdapter(Context context) {
            mContext = context;
        }

        public void addAll(List<String> list) {
            mList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup container) {

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_make_share_img_list, null);
            }

            ImageView iv_pic = convertView.findViewById(R.id.iv_pic);
            LoaderManager.getLoader().RoundedCornersTransformation(mList.get(position), iv_pic, DisplayUtil.dip2px(10));


            // The download button passes the context and this page's URL to DownloadSaveImg.
            convertView.findViewById(R.id.lay_down_img).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.lay_down_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DownloadSaveImg.getInstance().donwloadImgToLocal(mContext, mList.get(position), new DownloadSaveImg.downImageListener() {
                        @Override
                        public void onFinish(final String imgPath) {


                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            });

            // Tapping the card passes the whole list and this page's index to
            // ImageUrlUtil.openBigPicByIndex.
            convertView.findViewById(R.id.rel_bg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageUrlUtil.openBigPicByIndex(mContext, mList, position);
                }
            });
            // Visibility is set on every bind because a reused view may still show the icon from
            // an earlier page. The click checks type and the bean again when it runs.
            convertView.findViewById(R.id.iv_rule).setVisibility(type == 3 || type == 4 ? View.VISIBLE : View.GONE);
            convertView.findViewById(R.id.iv_rule).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((type == 3 || type == 4) && koiShareBean != null) {
                        DialogManager.showRuleTipDialog(mContext, koiShareBean.getPosterRule());
                    }
                }
            });


            return convertView;
        }

        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }

    }
}
