/*
 * Shows a list of lesson resources taken from a LightCourseDetailsBean, with the adapter also
 * given the face value, the history resource sequence number and the buy flag. The adapter is only
 * created in onCreateView, so setDate may only be called after the view exists; the list has
 * nested scrolling and focus turned off.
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
import com.fennotor.adapter.courselist.CourseListCatalogAdapter;
import com.fennotor.bean.courselist.LightCourseDetailsBean;

public class CourseListCatalogFragment extends Fragment {


    private RecyclerView rv_more;
    private CourseListCatalogAdapter catalogAdapter;

    public static CourseListCatalogFragment newInstance() {
        return new CourseListCatalogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout parameters declared on the layout's root are not applied.
        View view = inflater.inflate(R.layout.fragment_course_more_recommend_details, null);
        rv_more = view.findViewById(R.id.rv_more);
        setView();
        return view;
    }
    private void setView() {

        rv_more.setLayoutManager(new LinearLayoutManager(getActivity()));
        catalogAdapter=new CourseListCatalogAdapter();
        rv_more.setAdapter(catalogAdapter);


        rv_more.setFocusable(false);
        rv_more.setNestedScrollingEnabled(false);
    }

    /**
     * Needs catalogAdapter from setView and a non-null general dto in the bean; the custom data is
     * set before the list so that the rows use it when they are bound.
     */
    public void setDate(LightCourseDetailsBean bean){
        catalogAdapter.setCustomData(bean.getFaceL(),bean.getLightLessonGeneralDto().getHistoryResourceListSeqNo(),bean.getLightLessonGeneralDto().getIsBuy());
        catalogAdapter.replaceData(bean.getLightLessonGeneralDto().getLightLessonResourceDtos());
    }


    public CourseListCatalogAdapter getCatalogAdapter(){
        return catalogAdapter;
    }

}
