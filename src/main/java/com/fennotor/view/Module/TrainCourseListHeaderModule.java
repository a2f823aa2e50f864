/*
 * Builds the column header above a course list. postBindView parses the cell extras into a
 * TrainBusinessDetailCourseListBaseBean. For a non-null result, setListHeader sets the label on
 * the ActivityColumnView and shows a spacer for every label except the course-experience string
 * resource. It also configures the "more" entry from the bean and registers this module as the
 * column's click listener.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.fennotor.R;
import com.fennotor.bean.other.TrainBusinessDetailCourseListBaseBean;
import com.fennotor.impl.ModelMessageImpl;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.fennotor.view.widget.activity.ActivityColumnView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import org.qiyi.video.svg.Andromeda;

public class TrainCourseListHeaderModule extends BaseFrameLayout implements ITangramViewLifeCycle, ActivityColumnView.OnColumnClickListener {
	private ActivityColumnView view_header;
	private TrainBusinessDetailCourseListBaseBean courseListBaseBean;
	private ModelMessageImpl modelMessage;
	public TrainCourseListHeaderModule(Context context) {
		super(context);
	}

	public TrainCourseListHeaderModule(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TrainCourseListHeaderModule(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void initView() {
		inflate(getContext(), R.layout.layout_train_course_list_header, this);
		// Fetched once per inflation from Andromeda's local service registry.
		modelMessage = Andromeda.getLocalService(ModelMessageImpl.class);
	}
	public void setListHeader() {
		// Looked up on each bind, so initView must have inflated the layout first.
		view_header = (ActivityColumnView) get(R.id.view_header);
		view_header.setCompoundDrawablesWithIntrinsicBounds();
		view_header.setColumnClickListener(this);
		view_header.setLable(courseListBaseBean.getLabel());
		// getLabel must not be null here, because equals is called on it.
		if (!(courseListBaseBean.getLabel().equals(getRes().getString(R.string.train_business_detail_course_experience)))) {
			view_header.showSpacing();
		}
		// The more text is set only when non-empty, and it is made visible only when the bean does
		// not ask to hide it.
		if (!TextUtils.isEmpty(courseListBaseBean.getMore())) {
			view_header.setMore(courseListBaseBean.getMore());
			if (!courseListBaseBean.isGoneMore()) {
				view_header.setMoreVisib(true);
			}
		}
		// Hiding applies even when the more text is empty, and overrides whatever state the
		// recycled view held.
		if (courseListBaseBean.isGoneMore()) {
			view_header.goneMore();
		}
	}

	@Override
	public void cellInited(BaseCell cell) {

	}

	@Override
	public void postBindView(BaseCell cell) {
		if(cell.extras != null){
			courseListBaseBean = GsonUtil.fromJson(cell.extras.toString(), TrainBusinessDetailCourseListBaseBean.class);
			if(courseListBaseBean != null){
				setListHeader();
			}
		}
	}

	@Override
	public void postUnBindView(BaseCell cell) {
	}

	@Override
	public void onMoreClickListener() {
	}
}
