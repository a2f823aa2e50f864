/*
 * Shows a pager of pictures that all carry the same QR code, together with a caption that is
 * stepped through apart from the pages. setData fills the pager from a DarenInviteBean and shows
 * the caption at shareTitleIndex. setPrevious and setNext move that index round the caption list,
 * and getShareTitle returns the caption currently shown.
 */
package com.fennotor.dlcode.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.train.RecyclingPagerAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.daren.DarenInviteBean;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.RxTimerUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DarenInviteDelegateDl extends TitleDelegate {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.rel_container)
    RelativeLayout rel_container;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private TubatuAdapter mPagerAdapter;
    private List<String> picsShareTitle;
    private List<String> list;
    /**
     * Position in picsShareTitle shared by setData, setPrevious, setNext and getShareTitle; it is
     * not reset when setData runs again.
     */
    private int shareTitleIndex = 0;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("招募团队");
        mPagerAdapter = new TubatuAdapter(getActivity());
        mViewPager.setAdapter(mPagerAdapter);

        initListener();
    }

    /**
     * Needs a non-null bean, and the caption methods below need this call to have filled
     * picsShareTitle first.
     */
    public void setData(DarenInviteBean darenInviteBean){
        setGone(R.id.lay_bottom, true);
        list = Arrays.asList(darenInviteBean.getPics());
        picsShareTitle = Arrays.asList(darenInviteBean.getPicsShareTitle());
        setText(R.id.tv_code, picsShareTitle.get(shareTitleIndex));
        mViewPager.setPageMargin(20);
        // Keeps up to five neighbouring pages alive: 3 pictures give a limit of 3, and 8 pictures
        // give 5.
        mViewPager.setOffscreenPageLimit(Math.min(list.size(), 5));
        mPagerAdapter.addAll(list, darenInviteBean);
        // Starts on the second page when there is any picture, and the timer below later moves
        // back to the first.
        if(list.size()>0) {
            mViewPager.setCurrentItem(1);
        }

        RxTimerUtil.timer(30, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                mViewPager.setCurrentItem(0);
            }
        });
    }

    /**
     * Every touch on rel_container goes to the pager, so gestures over the container scroll the
     * pages; the pager's result reports whether the event was consumed.
     */
    private void initListener() {
        //监听手势
        rel_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });
    }

    public static class TubatuAdapter extends RecyclingPagerAdapter {
        private final List<String> mList = new ArrayList<>();
        private final Context mContext;
        private DarenInviteBean darenInviteBean;

        public TubatuAdapter(Context context) {
            mContext = context;
        }

        /**
         * Appends to the pages already held and keeps the bean for its QR path, then refreshes the
         * pager.
         */
        public void addAll(List<String> items, DarenInviteBean darenInviteBean) {
            this.darenInviteBean = darenInviteBean;
            mList.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            // Inflates only when no recycled view is given; either way both images are loaded
            // again for this position.
            if (convertView == null)
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_make_share_img_list_daren_dl, null);
            LoaderManager.getLoader().RoundedCornersTransformation(mList.get(position), (ImageView) convertView.findViewById(R.id.iv_pic), DisplayUtil.dip2px( 10));
            // Every page gets the same QR image, taken from the bean passed to addAll.
            LoaderManager.getLoader().loadNet((ImageView) convertView.findViewById(R.id.iv_qcode), darenInviteBean.getQrCodePath());
            return convertView;
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }

    //上一条
    public void setPrevious(){
        // Wraps round: with 3 captions, going back from index 0 lands on 2.
        if(shareTitleIndex == 0){
            shareTitleIndex = picsShareTitle.size() - 1;
        }else {
            shareTitleIndex = shareTitleIndex - 1;
        }
        setText(R.id.tv_code, picsShareTitle.get(shareTitleIndex));
    }

    //下一条
    public void setNext(){
        // Wraps round: with 3 captions, going forward from index 2 lands back on 0.
        if(shareTitleIndex == picsShareTitle.size() - 1){
            shareTitleIndex = 0;
        }else {
            shareTitleIndex = shareTitleIndex + 1;
        }
        setText(R.id.tv_code, picsShareTitle.get(shareTitleIndex));
    }

    //分享时候获取当前分享内容title
    public String getShareTitle(){
        return picsShareTitle.get(shareTitleIndex);
    }

    public ViewPager getmViewPager(){
        return mViewPager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daren_invite_dl;
    }
}
