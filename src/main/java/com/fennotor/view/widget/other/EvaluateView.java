/*
 * Shows one review card: the user's avatar, name, child info, time, a star rating, a reply that
 * can collapse and a two-column grid of review images. replaceData and replaceClickNum use the
 * views and adapter assigned in initView, so they rely on it having run first. replaceData splits
 * the comma-separated picture string into imgList and hands it to the grid adapter. The adapter
 * picks rounded corners by the image count and the cell position. Tapping a cell opens a full-size
 * viewer over the list held in imgList, which the adapter and the outer view share.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.ImageUrlUtil;
import com.fennotor.view.BaseFrameLayout;
import com.fennotor.view.glides.GlideRoundTransforms;
import com.fennotor.view.widget.testView.CollapsibleTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EvaluateView extends BaseFrameLayout implements View.OnClickListener {
    RecyclerView mRecyclerView;
    RatingBar mRatingBar;
    TextView mTvRatingBar;
    ImageView imageView;
    CollapsibleTextView collapsibleTextView;

    EvaluateImgAdapter evaluateImgAdapter;

    public EvaluateView(Context context) {
        this(context, null);
    }

    public EvaluateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.evaluate_item_view, this);
        mRecyclerView = get(R.id.recyclerView);
        mRatingBar = get(R.id.patingbar);
        mTvRatingBar = get(R.id.tv_fraction);
        imageView = get(R.id.iv_evaluate);
        collapsibleTextView = get(R.id.tv_reply_content);
        // One adapter is created per view and reused, so later replaceData calls swap its data
        // instead of building a new adapter.
        evaluateImgAdapter = new EvaluateImgAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The grid has two columns, so images lie in rows of two with a 5 dp white gap between
        // cells.
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getContext(), DisplayUtil.dip2px(getContext(), 5), R.color.white));
        mRecyclerView.setAdapter(evaluateImgAdapter);

    }

    /**
     * Holds the list most recently passed to the adapter. The adapter's click handler reads it at
     * tap time, so it must stay in step with the adapter's data.
     */
    private List<String> imgList;

    public View getLike() {
        return get(R.id.lt_like);
    }

    public ImageView getHeadImg() {
        return get(R.id.iv_buddha);
    }

    public void replaceData(String headUrl, String userName, String childInfo, String releaseTime, float rating, String replyContent, String itemPic) {
        setText(R.id.tv_user_name, userName);
        setText(R.id.child_info, childInfo);
        setText(R.id.release_time, releaseTime);
        collapsibleTextView.setFullString(replyContent);
        // The reply view is hidden for a null or empty reply, so cards without text take no space.
        collapsibleTextView.setVisibility(TextUtils.isEmpty(replyContent) ? View.GONE : View.VISIBLE);

        LoaderManager.getLoader().loadNet(get(R.id.iv_buddha), headUrl);
        // The incoming rating is halved for the bar and its label, e.g. 9 gives 4.5 stars and the
        // text "4.5", and 10 gives "5.0".
        mRatingBar.setRating(rating / 2);
        mTvRatingBar.setText(rating / 2 + "");
        if (!TextUtils.isEmpty(itemPic)) {
            mRecyclerView.setVisibility(View.VISIBLE);
            // A string without a comma becomes a one-item list. Otherwise it is split, e.g.
            // "a.jpg,b.jpg" gives two items, while "a.jpg,b.jpg," also gives two because split
            // drops trailing empty strings.
            if (itemPic.indexOf(",") == -1) {
                imgList = new ArrayList<>();
                imgList.add(itemPic);
            } else
                imgList = Arrays.asList(itemPic.split(","));
            if (imgList != null) {
                evaluateImgAdapter.replaceData(imgList);
            }
        } else {
            // Only the grid is hidden here. imgList and the adapter keep the images from the
            // previous call.
            mRecyclerView.setVisibility(GONE);
        }

    }

    /**
     * 初始化点赞数量与状态
     *
     * @param likeNum    点赞数
     */

    public void replaceClickNum(int likeNum, boolean isFavoured) {
        // Counts above 99 are capped in the text, e.g. 120 shows "99+" and 42 shows "42".
        setText(R.id.like_number, likeNum > 99 ? "99+" : likeNum + "");
        // The icon and the count color switch together on the same flag, so the two always match.
        imageView.setImageResource(isFavoured ? R.mipmap.icon_community_praise : R.mipmap.icon_community_praise_on);
        ((TextView) get(R.id.like_number)).setTextColor(isFavoured ? getRes().getColor(R.color.color_666666) : getRes().getColor(R.color.color_3CC3D8));
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Rounds only the corners on the outside of the grid. One image rounds all corners, two round
     * left and right, and three or four round one corner per position. Counts above four load each
     * image without rounding.
     */
    public class EvaluateImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Corner radius for every rounded load, converted from 3 dp to pixels once per adapter.
         */
        int dp5 = DisplayUtil.dip2px(3);
        /**
         * Target width and height, 100 dp in pixels, passed to each rounded load with a single
         * corner type.
         */
        int dp100 = DisplayUtil.dip2px(100);

        public EvaluateImgAdapter() {
            super(R.layout.item_imageview);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String item) {
            // The corner choice depends on the whole list size, so every cell of a list is drawn
            // by the same branch.
            int dataSize = getData().size();
            ImageView imageView = baseViewHolder.getView(R.id.imageView);
            // The position is captured at bind time. It selects the corner below and is the start
            // index for the full-size viewer.
            final int position = baseViewHolder.getLayoutPosition();
            if (dataSize == 1) {
                // A single image is rounded on all corners with no fixed target size.
                LoaderManager.getLoader().RoundedCornersTransformation(item, imageView, dp5);
            } else if (dataSize == 2) {
                if (position == 0) {
                    LoaderManager.getLoader().RoundedCornersTransformation(item, imageView, null, dp5, GlideRoundTransforms.CornerType.LEFT, dp100, dp100);
                } else {
                    LoaderManager.getLoader().RoundedCornersTransformation(item, imageView, null, dp5, GlideRoundTransforms.CornerType.RIGHT, dp100, dp100);
                }
            } else if (dataSize == 3 || dataSize == 4) {
                // In the two-column grid, positions 0 to 3 lie at top-left, top-right, bottom-left
                // and bottom-right. With three images, position 2 sits alone in the second row and
                // rounds only its bottom-left corner.
                if (position == 0) {
                    LoaderManager.getLoader().RoundedCornersTransformation(item, imageView, null, dp5, GlideRoundTransforms.CornerType.TOP_LEFT, dp100, dp100);
                } else if (position == 1) {
                    LoaderManager.getLoader().RoundedCornersTransformation(item, imageView, null, dp5, GlideRoundTransforms.CornerType.TOP_RIGHT, dp100, dp100);
                } else if (position == 2) {
                    LoaderManager.getLoader().RoundedCornersTransformation(item, imageView, null, dp5, GlideRoundTransforms.CornerType.BOTTOM_LEFT, dp100, dp100);
                } else {
                    LoaderManager.getLoader().RoundedCornersTransformation(item, imageView, null, dp5, GlideRoundTransforms.CornerType.BOTTOM_RIGHT, dp100, dp100);
                }
            } else {
                LoaderManager.getLoader().loadNet(imageView, item);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new ArrayList is filled from imgList when the cell is tapped, so the
                    // viewer gets the list from the latest replaceData call and opens at the
                    // tapped position.
                    ArrayList<String> list = new ArrayList<>();
                    list.addAll(imgList);
                    ImageUrlUtil.openBigPicByIndex(MainApplication.getApplication(), list, position);
                }
            });
        }
    }
}
