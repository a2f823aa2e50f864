/*
 * Wraps a subclass layout in the title_delegate_view shell: initBaseView inflates getLayoutId()
 * into the ft_content frame, binds ButterKnife, then calls initView. The toolbar is opt-in:
 * toolbar() inserts a toolbar layout and a divider at the top of base_root and builds the
 * SmartToolbar kept in mTitleBar. Every title setter does nothing until toolbar() has run.
 * statusBarLightMode(true) sizes and shows a status-bar spacer that statusViewTransparency and
 * statusViewVisVisib then adjust.
 */
package com.fennotor.base.view;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.fennotor.R;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.view.widget.toolbar.SmartToolbar;

public abstract class TitleDelegate extends BaseDelegate {

    private SmartToolbar mTitleBar;
    private View toolbarParent, line;
    private View mStatusBar;
    private LinearLayout baseRoot;

    @Override
    public void initBaseView() {
        FrameLayout baseContentFrame = get(R.id.ft_content);
        // Without the ft_content frame it returns early, so neither binding nor initView runs.
        if (baseContentFrame == null) return;
        // Index 0 keeps the content beneath any other children of the frame. Because the parent is
        // null, the layout_ attributes on the layout's root are not applied and default frame
        // params are used.
        baseContentFrame.addView(inflate(getLayoutId(), null, false), 0);
        // Binding happens after insertion so ButterKnife can find views from the subclass layout.
        ButterKnife.bind(this, getRootView());
        initView();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.title_delegate_view;
    }


    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * Call this once: each call inserts another toolbar and divider into base_root.
     */
    protected Toolbar toolbar(){
        baseRoot = get(R.id.base_root);
        if (baseRoot==null)return null;
        toolbarParent = inflate(R.layout.layout_toolbar, null, false);
        // Index 0 puts the toolbar at the top of base_root, full width and wrapping its height.
        baseRoot.addView(toolbarParent,0,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        line = new View(getActivity());
        line.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.color_E6E6E6));
        // The divider goes at index 1, directly under the toolbar, and is 1 pixel high.
        // setToolbarLine shows or hides it.
        baseRoot.addView(line,1,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1));
        Toolbar toolbar = toolbarParent.findViewById(R.id.toolbar);
        // If the inflated layout lacks the toolbar id, it returns null with mTitleBar still unset.
        if (toolbar ==null)return null;
        mTitleBar = new SmartToolbar(getActivity());
        mTitleBar.setStatusHeight();
        toolbar.addView(mTitleBar);
        // Clears the Toolbar's own title so only the SmartToolbar text shows.
        toolbar.setTitle("");
        mTitleBar.setLeftImage(R.mipmap.ic_back_white);
        // Applies getTitle(), which subclasses override and which returns an empty string by
        // default.
        this.setTitle(this.getTitle());
        toolbarParent.setVisibility(View.VISIBLE);

        // The back arrow goes through onBackPressed, which finishes the activity by default.
        // setLeftImgListener replaces this listener.
        mTitleBar.setLeftOnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return toolbar;
    }
    protected int statusBarLightMode(boolean iss) {
        // When iss is true, the status_bar view is made as tall as the system status bar and
        // shown, pushing content below it. It is also stored in mStatusBar for the two methods
        // below. In both cases the result is that of BaseDelegate.statusBarLightMode.
        if (iss) {
            mStatusBar = get(R.id.status_bar);
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = AppUtils.getStatusHeight(getActivity());
            mStatusBar.setLayoutParams(layoutParams);
            mStatusBar.setVisibility(View.VISIBLE);
            mStatusBar.requestLayout();
        }
        return   statusBarLightMode();
    }

    protected void statusViewTransparency(int color) {
        // Does nothing until statusBarLightMode(true) has stored mStatusBar.
        if (mStatusBar != null) {
            mStatusBar.setBackgroundColor(color);
        }

    }

    protected void statusViewVisVisib(boolean vis) {
        if (mStatusBar != null) {
            mStatusBar.setVisibility(vis ? View.VISIBLE : View.GONE);
        }
    }

    public String getTitle() {

        return "";
    }

    public void setTitle(CharSequence title) {
        if (mTitleBar !=null){
            // A null title shows as empty text.
            mTitleBar.setTitleText(title!=null?title.toString():"");
        }
    }

    protected void setTitleLeftVisible( boolean visible) {
        if (mTitleBar !=null){
            // Hides or shows both the left text and the left image together.
            mTitleBar.setLeftTextVisible(visible);
            mTitleBar.setLeftImageVisibility(visible);
        }
    }
    protected void setTitleLeftImage( int resId) {
        if (mTitleBar !=null){
            mTitleBar.setLeftImage(resId);
        }

    }


    /**
     * The right-title setters differ only in colour, size and background. Those that set no size
     * keep whichever size was last applied.
     */
    protected void setTitleRightText(String title) {
        if (mTitleBar !=null){
            mTitleBar.setRightTitle(title);
            mTitleBar.setRightTitleColor(getRes().getColor(R.color.color_333333));
            mTitleBar.setRightTitleSize(16);
        }
    }

    protected void setLeftTitle(String title) {
        if (mTitleBar!=null){
            // Replaces the back arrow with coloured text in the left slot.
            mTitleBar.setLeftImageVisibility(false);
            mTitleBar.setLeftText(title);
            mTitleBar.getLeftTextView().setTextColor(getRes().getColor(R.color.color_333333));
        }
    }
    protected void setRightTitle(String title) {
        if (mTitleBar!=null){
            mTitleBar.setRightTitleColor(getRes().getColor(R.color.color_333333));
            mTitleBar.setRightTitleBgColor(getRes().getDrawable(R.drawable.btn_there));
            mTitleBar.setRightTitle(title);
        }
    }
    public void setRightTitle1(String title) {
        if (mTitleBar!=null){
            mTitleBar.setRightTitleColor(getRes().getColor(R.color.color_000000));
            mTitleBar.setRightTitleSize(13);
            mTitleBar.setRightTitle(title);
        }
    }
    public void setRightTitle2(String title) {
        if (mTitleBar!=null){
            mTitleBar.setRightTitleColor(getRes().getColor(R.color.color_FFFFFF));
            mTitleBar.setRightTitleSize(12);
            mTitleBar.setRightTitleBgColor(getRes().getDrawable(R.drawable.bg_81d8d0_10));
            mTitleBar.setRightTitle(title);
        }
    }

    public void setRightTitle3(String title) {
        if (mTitleBar!=null){
            mTitleBar.setRightTitleColor(getRes().getColor(R.color.color_FF3636));
            mTitleBar.setRightTitleSize(14);
            mTitleBar.setRightTitle(title);
        }
    }
    protected void setRightTitles(String title) {
        if (mTitleBar!=null){
            mTitleBar.setRightTitleColor(getRes().getColor(R.color.color_333333));
            mTitleBar.setRightTitle(title);
        }
    }


    public void setRightTitleAddress(String title) {
        if (mTitleBar!=null){
            mTitleBar.setRightTitleColor(getRes().getColor(R.color.color_333333));
            mTitleBar.setRightTitleSize(16);
            mTitleBar.setRightTitle(title);
        }
    }

    public void setRightTitleListener(View.OnClickListener listener) {
        if (mTitleBar!=null){
            mTitleBar.setRightOnListener(listener);
        }
    }


        protected void setTitleRightImagVisiable (boolean visible){
            if (mTitleBar != null) {
                mTitleBar.setRightImageVisibility(visible);
            }
        }
    protected void setTitleRightImagSrc(int imgSrc) {
        if (mTitleBar!=null){
            mTitleBar.setRightImage(imgSrc);
        }

    }
    public void setRightImgListener(View.OnClickListener listener) {
        if (mTitleBar!=null){
            mTitleBar.setRightImgOnListener(listener);
        }
    }
    public void setLeftImgListener(View.OnClickListener listener) {
        if (mTitleBar!=null){
            mTitleBar.setLeftOnListener(listener);
        }
    }

    @Override
    protected void setText(int resId, CharSequence s) {
        if (TextUtils.isEmpty(s)) return;
        TextView textView= ((TextView) get(resId));
        if (textView.getVisibility()==View.INVISIBLE||textView.getVisibility()==View.GONE){
            textView.setVisibility(View.VISIBLE);
        }
        textView.setText(s);
    }

    protected void setWhiteToolBar(String title){
        // Needs toolbar() to have run first, because getmTitleBar() is dereferenced without a
        // check. Alpha 0 keeps the status bar exactly white.
        setStatusBarColor(getRes().getColor(R.color.white),0);
        this.setTitle(title);
        this.getmTitleBar().setBackGroundColor(getActivity(),getRes().getColor(R.color.white));
        this.getmTitleBar().setTitleColor(getRes().getColor(R.color.color_333333));
        this.setTitleLeftImage(R.mipmap.icon_left_black_arrow);
        this.getmTitleBar().setTitleStyle(Typeface.BOLD);
    }

    protected void setToolbarLine(boolean visible){
        // Has effect only after toolbar() has created the divider.
        if (line!=null){
            line.setVisibility(visible?View.VISIBLE:View.GONE);
        }
    }

    public SmartToolbar getmTitleBar() {
        return mTitleBar;
    }

}
