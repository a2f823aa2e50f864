/*
 * Shows a course title cell. postBindView parses the whole cell extras JSON into a
 * TrainCourseDetailTitleBean. When that gives a non-null bean, it fills the name and short-name
 * text views and makes the refund tag open the refund dialog.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.bean.train.TrainCourseDetailTitleBean;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class TrainCourseDetailTitleModule extends BaseFrameLayout implements ITangramViewLifeCycle {
	public TrainCourseDetailTitleModule(Context context) {
		super(context);
	}

	public TrainCourseDetailTitleModule(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TrainCourseDetailTitleModule(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void initView() {
		// This only inflates the layout; the text views are looked up through get on every bind.
		inflate(getContext(), R.layout.layout_train_course_title, this);
	}

	private void setViewData(TrainCourseDetailTitleBean data) {
		((TextView)get(R.id.tv_name)).setText(data.getName());
		((TextView)get(R.id.tv_shortName)).setText(data.getShortName());
		get(R.id.iv_refund_tag).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				DialogManager.showRefundDialog(1,getContext());
			}
		});
	}

	@Override
	public void cellInited(BaseCell cell) {
	}

	@Override
	public void postBindView(BaseCell cell) {
		// A null extras or a null parse result leaves whatever the previous bind showed.
		if(cell.extras != null){
			TrainCourseDetailTitleBean data = GsonUtil.fromJson(cell.extras.toString(), TrainCourseDetailTitleBean.class);
			if(data != null){
				setViewData(data);
			}
		}
	}

	@Override
	public void postUnBindView(BaseCell cell) {
	}
}
