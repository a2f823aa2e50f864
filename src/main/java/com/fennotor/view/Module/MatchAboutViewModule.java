/*
 * Turns a JSON array of text and image entries from the cell's extras into a vertical list of
 * generated TextViews and ImageViews. Images fill the screen width with a height taken from each
 * entry's own width and height, and tapping one opens a picture viewer at that image's position
 * among the list's image URLs. A "see more" button clears and rebuilds the list and sets seeMore,
 * which makes postBindView skip rebuilding until postUnBindView clears the flag.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.app.GlideApp;
import com.fennotor.app.MainApplication;
import com.fennotor.bean.other.AboutBean;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.ImageUrlUtil;
import com.fennotor.view.BaseFrameLayout;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class MatchAboutViewModule extends BaseFrameLayout implements ITangramViewLifeCycle {
    private LinearLayout ltListView;
    private int site = 2;
    /**
     * While true, rebinding this view leaves the current children alone; only postUnBindView
     * resets it.
     */
    boolean seeMore = false;

    public MatchAboutViewModule(Context context) {
        super(context);
    }

    public MatchAboutViewModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchAboutViewModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.view_match_about, this);
        ltListView = (LinearLayout) get(R.id.lt_listView);
        get(R.id.rl_bottom_more).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // The flag is set before rebuilding, so later binds of this cell skip postBindView's
                // clear-and-rebuild and keep the expanded list until the view is unbound.
                seeMore = true;
                setGone(R.id.rl_bottom_more, false);
                ltListView.removeAllViews();
                setInitListView(false);
            }
        });
        // Starting with an empty list means a rebuild before any successful parse adds nothing.
        list = new ArrayList<>();
    }

    private List<AboutBean> list;
    /**
     * Holds only image URLs, in display order, so a URL's index here matches its position in the
     * viewer; it is cleared and refilled on every rebuild.
     */
    private ArrayList<String> urlList = new ArrayList<>();

    /**
     * Only appends views; each caller empties ltListView first, otherwise the entries would appear
     * twice.
     */
    final void setInitListView(boolean isGoTo) {
        urlList.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            AboutBean aboutBean = list.get(i);
            // Entries with blank or whitespace-only text are skipped. The top padding depends on
            // the entry's index, not on what was added before it: if entry 0 is skipped, a text at
            // index 1 still gets 10dp even though it is the first view shown.
            if ("text".equals(aboutBean.getType()) && !TextUtils.isEmpty(aboutBean.getText())) {
                if (!TextUtils.isEmpty(aboutBean.getText().trim())) {
                    ltListView.addView(getTextView(aboutBean.getText(), i == 0 ? 0 : dipTopx(10)));
                }
            } else if ("image".equals(aboutBean.getType()) && !TextUtils.isEmpty(aboutBean.getUrl())) {
                // Both branches pass a top margin of 0, so images stack with no gap.
                ltListView.addView(getImageView(i == 0 ? 0 : dipTopx(0), aboutBean));
                urlList.add(aboutBean.getUrl());
            }
        }
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        if (!seeMore) {
            if (ltListView != null) {
                ltListView.removeAllViews();
            }
            String jsonData = cell.extras.optString("jsonData");
            if (!TextUtils.isEmpty(jsonData)) {
                try {
                    // If parsing throws, list keeps its earlier contents (empty, or the last
                    // successful parse), and the rebuild below still runs with them.
                    list = GsonUtil.jsonToList(jsonData, AboutBean.class);
                } catch (Exception e) {

                }
                setInitListView(true);
            }
        }
    }

    private TextView getTextView(String text, int top) {
        TextView txt = new TextView(getContext());
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txt.setTextColor(getRes().getColor(R.color.color_666666));
        txt.setPadding(dipTopx(15), top, dipTopx(15), top);
        txt.setText(text);
        return txt;
    }

    private ImageView getImageView(int top, final AboutBean aboutBean) {
        /***获取屏幕的宽度高度*/
        int[] size = ScreenUtils.getScreenSize(MainApplication.getApplication());
        final int screenW = size[0];
        ImageView imageView = new ImageView(getContext());
        float w = aboutBean.getWidth();
        float h = aboutBean.getHeight();
        // The height keeps the entry's aspect ratio at full screen width, e.g. width 800 and
        // height 400 give a ratio of 2, so on a 1080px screen the height is 540.
        float num = w / h;
        int height = Math.round(screenW / num);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dipTopx(0), top, dipTopx(0), 0);
        layoutParams.width = screenW - dipTopx(0);
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
        imageView.setAdjustViewBounds(true);
        // FIT_XY stretches the image to the computed box, and override below makes Glide load it
        // at that same size.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideApp.with(MainApplication.getApplication())
                .load(aboutBean.getUrl())
                .placeholder(R.mipmap.ic_load_img_bg)
                .override(layoutParams.width, layoutParams.height)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is found by URL, so when the same URL appears twice both images open
                // at its first position.
                ImageUrlUtil.openBigPicByIndex(MainApplication.getApplication(), urlList, urlList.indexOf(aboutBean.getUrl()));
            }
        });
        return imageView;
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        // Clearing the flag lets the next bind rebuild the list from the cell's data.
        seeMore = false;
    }
}
