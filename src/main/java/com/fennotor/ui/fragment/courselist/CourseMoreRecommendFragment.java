/*
 * Displays a list of recommended lessons in a vertical RecyclerView whose contents the host pushes
 * in through setDate. onCreateView inflates the layout and calls setView, which creates the
 * adapter, so setDate must only be called after the view has been created.
 */
package com.fennotor.ui.fragment.courselist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.adapter.courselist.CourseMoreRecommendAdapter;
import com.fennotor.bean.courselist.LightLessonListDtosBean;

import java.util.List;

public class CourseMoreRecommendFragment extends Fragment {
    private RecyclerView rv_more;
    private CourseMoreRecommendAdapter moreRecommendAdapter;

    public static CourseMoreRecommendFragment newInstance() {
        CourseMoreRecommendFragment fragment = new CourseMoreRecommendFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_more_recommend_details, null);
        rv_more = view.findViewById(R.id.rv_more);
        setView();
        return view;
    }

    private void setView() {
        rv_more.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreRecommendAdapter = new CourseMoreRecommendAdapter();
        rv_more.setAdapter(moreRecommendAdapter);
        // Without focus and nested scrolling, the list neither takes focus nor scrolls by itself,
        // leaving scrolling to an enclosing scroll container.
        rv_more.setFocusable(false);
        rv_more.setNestedScrollingEnabled(false);
    }
    /**
     * Replaces all shown items with moreList; moreRecommendAdapter is null until onCreateView has
     * run.
     */
    public void setDate(List<LightLessonListDtosBean> moreList){
        moreRecommendAdapter.replaceData(moreList);
    }
}
