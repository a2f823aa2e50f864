/*
 * Renders a Tangram cell's course synopsis as a vertical stack of views. postBindView first
 * empties the container and the image URL list. It then parses the cell's "jsonData" string into
 * AboutBean items. setInitListView appends, in list order, a TextView for each non-empty "text"
 * item and a full-width ImageView for each "image" item that has a URL. Image URLs are gathered
 * into urlList in the same order, so tapping an image opens a full-screen viewer over all the
 * images at that image's position.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.app.GlideApp;
import com.fennotor.app.MainApplication;
import com.fennotor.bean.other.AboutBean;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.ImageUrlUtil;
import com.fennotor.view.BaseFrameLayout;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class TrainCourseDetailSynopsisModule extends BaseFrameLayout implements ITangramViewLifeCycle {

	private LinearLayout ltListView;
	private boolean click;
	private List<AboutBean> list;
	/**
	 * Image URLs of the current bind in display order. It is cleared on every bind so its indexes
	 * match the images now shown.
	 */
	private ArrayList<String> urlList = new ArrayList<>();
	public TrainCourseDetailSynopsisModule(Context context) {
		super(context);
	}

	public TrainCourseDetailSynopsisModule(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TrainCourseDetailSynopsisModule(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void initView() {
		inflate(getContext(), R.layout.layout_train_course_synopsis, this);
		ltListView = (LinearLayout) get(R.id.lt_listView);
	}

	/**
	 * Items whose type is neither "text" nor "image", or whose text or URL is empty, add no view.
	 * The item at index 0 gets zero top spacing so the block starts flush.
	 */
	private void setInitListView(boolean click) {

		int jsonLength = list.size();
		for (int i = 0; i < list.size(); i++) {
			AboutBean data = list.get(i);
			if ("text".equals(data.getType())) {
				if (!TextUtils.isEmpty(data.getText())) {
					// Index 0 gets 0 padding, and each later text item gets 10dp.
					TextView textView = getTextView(data.getText(), i == 0 ? 0 : dipTopx(10));
					ltListView.addView(textView);
				}

			} else if ("image".equals(data.getType())) {
				if (!TextUtils.isEmpty(data.getUrl())){
					ImageView imageView = getImageView(data, i == 0 ? 0 : dipTopx(0));
					ltListView.addView(imageView);
					urlList.add(data.getUrl());
				}

			}
		}

	}

	private TextView getTextView(String content, int top) {
		TextView itemView = new TextView(getContext());
		itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		itemView.setTextColor(getRes().getColor(R.color.color_666666));
		// The same value pads both top and bottom, so two consecutive text items are separated by
		// both of their paddings.
		itemView.setPadding(dipTopx(15), top, dipTopx(15), top);
		itemView.setText(content);
		return itemView;
	}

	private ImageView getImageView(AboutBean aboutBean, int top) {
		int[] size = ScreenUtils.getScreenSize(MainApplication.getApplication());
		ImageView itemView = new ImageView(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The height keeps the image's aspect ratio at full screen width. For example, a screen
		// 1080 px wide and an 800×400 image give a ratio of 2 and a height of 540 px.
		float ratio = aboutBean.getWidth() / aboutBean.getHeight();
		int height = Math.round(size[0] / ratio);
		params.setMargins(dipTopx(0), top, dipTopx(0), 0);
		params.width = size[0] - dipTopx(0);
		params.height = height;
		itemView.setLayoutParams(params);
		itemView.setAdjustViewBounds(true);
		itemView.setScaleType(ImageView.ScaleType.FIT_XY);
		// Glide is bound to the application context and is asked to decode at exactly the view's
		// size.
		GlideApp.with(MainApplication.getApplication()).load(aboutBean.getUrl())
				.placeholder(R.mipmap.ic_load_img_bg)
				.override(params.width, params.height)
				.into(itemView);
		itemView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// indexOf returns the first matching position, so two images with the same URL
				// both open at the first one.
				ImageUrlUtil.openBigPicByIndex(MainApplication.getApplication(), urlList,urlList.indexOf(aboutBean.getUrl()));
			}
		});
		return itemView;
	}

	@Override
	public void cellInited(BaseCell cell) {

	}

	@Override
	public void postBindView(BaseCell cell) {
		click = true;
		// Old views and URLs are cleared first so a recycled view does not show the previous
		// cell's content next to the new one.
		if(ltListView != null)
			ltListView.removeAllViews();
		urlList.clear();
		String jsonData = cell.extras.optString("jsonData").toString();
		if(!TextUtils.isEmpty(jsonData)){
			list = GsonUtil.jsonToList(jsonData, AboutBean.class);
			setInitListView(true);
		}
	}

	@Override
	public void postUnBindView(BaseCell cell) {

	}
}
