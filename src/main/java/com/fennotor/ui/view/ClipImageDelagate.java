/*
 * Shows an image from a Uri in one of three ClipViewLayout views and hides the other two. setData
 * picks the view by type 1, 2 or 3. Any other type leaves all visibility and images unchanged.
 * Accessors let the owning screen reach or replace each layout. initView sets the status bar color
 * and the title.
 */
package com.fennotor.ui.view;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.view.widget.CircleImage.ClipViewLayout;

public class ClipImageDelagate extends TitleDelegate {
    @BindView(R.id.clipViewLayout1)
    ClipViewLayout clipViewLayout1;
    @BindView(R.id.clipViewLayout2)
    ClipViewLayout clipViewLayout2;
    @BindView(R.id.clipViewLayout3)
    ClipViewLayout clipViewLayout3;


    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setStatusBarColor(getRes().getColor(R.color.color_there), 0);
        setTitle("裁剪");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_clip_image;
    }

    public void setData(int type, Uri uri) {
        // Each case shows its own layout and hides the other two before loading the image, so only
        // one layout is visible after a valid call.
        switch (type) {
            case 1:
                clipViewLayout1.setVisibility(View.VISIBLE);
                clipViewLayout2.setVisibility(View.GONE);
                clipViewLayout3.setVisibility(View.GONE);
                clipViewLayout1.setImageSrc(uri);
                break;
            case 2:
                clipViewLayout2.setVisibility(View.VISIBLE);
                clipViewLayout1.setVisibility(View.GONE);
                clipViewLayout3.setVisibility(View.GONE);
                clipViewLayout2.setImageSrc(uri);
                break;
            case 3:
                clipViewLayout3.setVisibility(View.VISIBLE);
                clipViewLayout1.setVisibility(View.GONE);
                clipViewLayout2.setVisibility(View.GONE);
                clipViewLayout3.setImageSrc(uri);
                break;
        }
    }

    public ClipViewLayout getClipViewLayout1() {
        return clipViewLayout1;
    }

    /**
     * The replacement is the one setData and the getter use afterwards. Butter Knife's unbind
     * still nulls this field.
     */
    public void setClipViewLayout1(ClipViewLayout clipViewLayout1) {
        this.clipViewLayout1 = clipViewLayout1;
    }

    public ClipViewLayout getClipViewLayout2() {
        return clipViewLayout2;
    }

    public void setClipViewLayout2(ClipViewLayout clipViewLayout2) {
        this.clipViewLayout2 = clipViewLayout2;
    }

    public ClipViewLayout getClipViewLayout3() {
        return clipViewLayout3;
    }

    public void setClipViewLayout3(ClipViewLayout clipViewLayout3) {
        this.clipViewLayout3 = clipViewLayout3;
    }
}
