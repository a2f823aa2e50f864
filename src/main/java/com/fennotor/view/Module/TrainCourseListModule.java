/*
 * Renders one course card in a Tangram list and opens its detail screen on tap. postBindView
 * parses the cell extras into a TrainCourseInfoBean and keeps it in a field. When that gives a
 * bean, setViewData loads the cover with 6dp rounded corners and a placeholder. It also fills in
 * the name, price, popularity and start–end time, and sets a click listener on the whole card.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.train.TrainCourseInfoBean;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.ui.fragment.train.TrainBusinessDetailCourseFragment;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class TrainCourseListModule extends BaseFrameLayout implements ITangramViewLifeCycle {
	/**
	 * The last bound course. The click listener reads this field at tap time, so a tap always uses
	 * the most recent bind.
	 */
	private TrainCourseInfoBean courseInfoBean;
	public TrainCourseListModule(Context context) {
		super(context);
	}

	public TrainCourseListModule(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TrainCourseListModule(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void initView() {
		inflate(getContext(), R.layout.item_course_list, this);
	}

	private void setViewData() {
		LoaderManager.getLoader().RoundedCornersTransformation(courseInfoBean.getPic(),
				((ImageView)get(R.id.iv_pic)),
				new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg),
				DisplayUtil.dip2px(getContext(), 6));
		((TextView)get(R.id.tv_course_name)).setText(courseInfoBean.getName());
		((TextView)get(R.id.tv_price)).setText(String.format(getRes().getString(R.string.app_RMB),courseInfoBean.getCoursesPrice()));
		((TextView)get(R.id.tv_hot)).setText(String.format(getRes().getString(R.string.train_course_hot),courseInfoBean.getView()));
		((TextView)get(R.id.tv_time)).setText(courseInfoBean.getStartTime() + " - " + courseInfoBean.getEndTime());

		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The activity is started from the view's context. The course id extra key is the
				// same one TrainDiscountModule uses for this activity.
				Intent intent = new Intent(getContext(), TrainCourseDetailActivity.class);
				intent.putExtra("TrainCourseDetailActivity.BUSINESS_COURSE_ID",courseInfoBean.getId());
				intent.putExtra("intent_02", TrainBusinessDetailCourseFragment.from);
				getContext().startActivity(intent);
			}
		});
	}

	@Override
	public void cellInited(BaseCell cell) {
	}

	@Override
	public void postBindView(BaseCell cell) {
		if(cell.extras != null){
			courseInfoBean = GsonUtil.fromJson(cell.extras.toString(), TrainCourseInfoBean.class);
			if(courseInfoBean != null){
				setViewData();
			}
		}
	}

	@Override
	public void postUnBindView(BaseCell cell) {
	}
}
