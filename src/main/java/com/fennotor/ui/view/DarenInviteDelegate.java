/*
 * Shows an invite screen: a clipped, scaling ViewPager of invite pictures, each overlaid with the
 * same QR code, plus the invite code. initView sets up the pager, its adapter and touch
 * forwarding, and setData later fills them from a DarenInviteBean.
 */
package com.fennotor.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.train.RecyclingPagerAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.daren.DarenInviteBean;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.view.ScalePageTransformer1;
import com.fennotor.view.widget.other.ClipViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DarenInviteDelegate extends TitleDelegate {

    @BindView(R.id.viewpager)
    ClipViewPager mViewPager;
    @BindView(R.id.rel_container)
    RelativeLayout rel_container;

    private List<String> list;

    private TubatuAdapter mPagerAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daren_invite;
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.daren_invite_title));

        // The page transformer and adapter are set here, before setData, which only appends pages
        // to this adapter.
        mViewPager.setPageTransformer(true, new ScalePageTransformer1());
        mPagerAdapter = new TubatuAdapter(getActivity());
        mViewPager.setAdapter(mPagerAdapter);

        initListener();
    }

    public void setData(DarenInviteBean darenInviteBean){

        // The bottom layout is toggled only once data arrives.
        setGone(R.id.lay_bottom,true);

        setText(R.id.tv_code,darenInviteBean.getInviteCode());

        list = Arrays.asList(darenInviteBean.getPics());

        // Keeps up to five neighbouring pages alive, e.g. three pictures give a limit of three.
        mViewPager.setOffscreenPageLimit(Math.min(list.size(), 5));
        mPagerAdapter.addAll(list,darenInviteBean);

        // The pager jumps to page 1 now and back to page 0 when the timer fires.
        if (list.size() > 0) {
            mViewPager.setCurrentItem(1);
        }

        RxTimerUtil.timer(1, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                mViewPager.setCurrentItem(0);
            }
        });
    }

    private void initListener(){
        // Touches anywhere in the container are forwarded to the pager, so a swipe outside the
        // clipped pager bounds still turns pages.
        rel_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return mViewPager.dispatchTouchEvent(motionEvent);
            }
        });
    }

    /**
     * Pager adapter that pairs each picture URL with the bean's shared QR code.
     */
    public static class TubatuAdapter extends RecyclingPagerAdapter {

        private final List<String> mList = new ArrayList<>();
        private final Context mContext;
        private DarenInviteBean darenInviteBean;

        public TubatuAdapter(Context context) {
            this.mContext = context;
        }

        /**
         * The list is appended to, so a second call adds pages after the existing ones; the bean
         * is stored for the QR code.
         */
        public void addAll(List<String> list,DarenInviteBean darenInviteBean) {
            this.darenInviteBean = darenInviteBean;
            mList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View view, ViewGroup container) {
            // A recycled view is reused as it is; only the two images are reloaded.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_make_share_img_list_daren, null);
            }

            // The corner radius is 10 dp converted to pixels.
            LoaderManager.getLoader().RoundedCornersTransformation(mList.get(position),(ImageView) view.findViewById(R.id.iv_pic),DisplayUtil.dip2px(10));

            // getCount is 0 until addAll runs, so the bean is always set before any page is drawn.
            LoaderManager.getLoader().loadNet((ImageView) view.findViewById(R.id.iv_qcode), darenInviteBean.getQrCodePath());

            return view;
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }

    public ClipViewPager getmViewPager() {
        return mViewPager;
    }
}
