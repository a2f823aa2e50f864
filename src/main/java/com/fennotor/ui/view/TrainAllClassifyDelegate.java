/*
 * Builds a four-column grid of training course categories from two resource arrays, one of images
 * and one of names, matched by index. setData creates the entries and the adapter and has to be
 * called before the grid shows anything. A tap on most entries opens TrainBusinessListActivity
 * with that category's name and a code chosen by its position.
 */
package com.fennotor.ui.view;

import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.train.TrainCategroyAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.other.LocalDataListBean;
import com.fennotor.ui.activity.train.TrainBusinessListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部分类
 */
public class TrainAllClassifyDelegate extends TitleDelegate {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read in setData. Images and categoryArray are matched by index, so the name array needs at
     * least as many entries as the loop reads.
     */
    private TypedArray categoryImgArray;
    private String[] categoryArray;
    private TrainCategroyAdapter categroyAdapter;

    private List<LocalDataListBean> mCategoryList;

    @Override
    public int getLayoutId() {
        return R.layout.item_recyclerview;
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.train_all_classify));
    }

    public void setData() {
        //课程栏目图片
        categoryImgArray = getActivity().getResources().obtainTypedArray(R.array.train_course_category_img);
        categoryArray = getRes().getStringArray(R.array.train_course_category);
        mCategoryList = new ArrayList<>();
        LocalDataListBean localListBean;

        // Stops one short of the image count: with 8 images, indexes 0 to 6 become entries. Each
        // entry still records the full count, 8, as listSize.
        for (int i = 0; i < categoryImgArray.length() - 1; i++) {
            localListBean = new LocalDataListBean();
            localListBean.setImg(categoryImgArray.getResourceId(i, 0));
            localListBean.setName(categoryArray[i]);
            localListBean.setType("TRAIN_COLUMN_TYPE");
            localListBean.setIndexs(i);
            localListBean.setListSize(categoryImgArray.length());
            mCategoryList.add(localListBean);
        }
        categroyAdapter = new TrainCategroyAdapter(mCategoryList);
        // Only the bottom edge gets padding, 30 pixels.
        recyclerView.setPadding(0, 0, 0, 30);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(categroyAdapter);
        categroyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 6 is the seventh entry, and tapping it opens nothing.
                if (position == 6) {
                    return;
                }
                Intent toTrainBusinessIntent = new Intent(getActivity(), TrainBusinessListActivity.class);
                String codeTrain = "";
                //id
                switch (position) {
                    case 0:
                        codeTrain = "100";
                        break;
                    case 1:
                        codeTrain = "101";
                        break;
                    case 2:
                        codeTrain = "102";
                        break;
                    case 3:
                        codeTrain = "103";
                        break;
                    case 4:
                        codeTrain = "104";
                        break;
                    case 5:
                        codeTrain = "105";
                        break;
                }
                // get(position) matches the tapped cell because the adapter was built from this
                // same list.
                toTrainBusinessIntent.putExtra("TrainBusinessListActivity.ParentCategoryName", mCategoryList.get(position).getName());
                toTrainBusinessIntent.putExtra("TrainBusinessListActivity.ParentCategoryId", codeTrain);
                toTrainBusinessIntent.putExtra("intent_01", true);
                getActivity().startActivity(toTrainBusinessIntent);
            }
        });
    }


    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }
}
