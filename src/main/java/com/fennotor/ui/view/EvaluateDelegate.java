/*
 * Backs the post-evaluation screen: a rating bar whose value picks a caption from a string array,
 * a text box with a live character counter measured against 300, and a four-column grid of picked
 * media. selectList is shared with EvaluateGridImageAdapter, so setList must swap both and refresh
 * the adapter. The item click listener reads the same list to open an image preview or a video
 * player. Getters expose the adapter, the list, the limit, the rating bar and the text for the
 * hosting screen to read on submit.
 */
package com.fennotor.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.EvaluateGridImageAdapter;
import com.fennotor.adapter.GridImageAdapter;
import com.fennotor.adapter.manager.FullyGridLayoutManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.view.widget.edittext.ClearEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDelegate extends TitleDelegate {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.patingbar)
    RatingBar mRatingBar; //评分
    @BindView(R.id.edit_signature)
    ClearEditText editSignature; //输入心得
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    EvaluateGridImageAdapter gridImageAdapter;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Upper bound handed to the grid adapter and exposed through getMaxSelectNum.
     */
    private int maxSelectNum = 4;// 可以选择几张图片

    /**
     * Denominator shown by the counter and the threshold for its color change; it is used only in
     * the counter display.
     */
    private int total = 300;
    private String[] stringList;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.post_evaluate));
        getmTitleBar().setRightTitle(getRes().getString(R.string.community_submit));
        getmTitleBar().setRightTitleColor(getRes().getColor(R.color.color_FBC200));
        getmTitleBar().setRightTitleSize(16);
        // Captions indexed by rating minus one, read on every rating change.
        stringList = getRes().getStringArray(R.array.evaluat_language_list);
        initListView();
        editSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int currentNum = s.length();
                tvCount.setText(currentNum + "");
                tvTotal.setText("/" + total);

                // At or past the budget both counter views switch to color_DB1825; below it they
                // go back to color_cccccc.
                if (currentNum >= total) {
                    tvCount.setTextColor(getRes().getColor(R.color.color_DB1825));
                    tvTotal.setTextColor(getRes().getColor(R.color.color_DB1825));
                } else {
                    tvCount.setTextColor(getRes().getColor(R.color.color_cccccc));
                    tvTotal.setTextColor(getRes().getColor(R.color.color_cccccc));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mRatingBar.setOnRatingBarChangeListener((ratingBar, v, b) -> {
            if (stringList != null) {
                // The float rating is shifted by one and truncated toward zero: 3.0 gives index 2,
                // 1.5 gives 0, and 0.5 gives (int) -0.5, which is 0. A rating of 0 gives -1 and
                // leaves the caption unchanged.
                int index = (int) (v - 1);
                if (index >= 0 && index < stringList.length) {
                    setText(R.id.tv_fraction, stringList[index]);
                }
            }
        });
    }


    private void initListView() {
        // Four columns per row, the same count as maxSelectNum.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        gridImageAdapter = new EvaluateGridImageAdapter(getActivity());
        gridImageAdapter.setList(selectList);
        gridImageAdapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(gridImageAdapter);

        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guard for an empty list; the position is then used directly as an index into
                // selectList.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // pictureToVideo turns the mime string into a category: 1 opens the
                    // multi-image preview at this position, 2 plays the file at the media path,
                    // and other values do nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(getActivity()).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(getActivity()).externalPictureVideo(media.getPath());
                            break;
                    }
                }
            }
        });

    }

    public EvaluateGridImageAdapter getGridImageAdapter() {
        return gridImageAdapter;
    }

    public List<LocalMedia> getList() {
        return selectList;
    }

    /**
     * Replaces the list reference rather than its contents, so a list returned earlier by getList
     * is no longer the one shown. initView must already have built the adapter.
     */
    public void setList(List<LocalMedia> selectList) {
        this.selectList = selectList;
        gridImageAdapter.setList(selectList);
        gridImageAdapter.notifyDataSetChanged();
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public RatingBar getRatingBar() {
        return mRatingBar;
    }

    public String getConTentTxt() {
        return editSignature.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluat;
    }
}
