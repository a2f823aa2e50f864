/*
 * Lists the tasks that count toward a grade upgrade. Each row loads the task image with a
 * placeholder and shows the task name and its description, with the integral value passed to
 * AppUtils.fillColor. The status view becomes a button whose label, background and click behaviour
 * depend on the task's state. Taps on an active button go to the registered onclickListener
 * together with the task bean.
 */
package com.fennotor.adapter.daren;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.daren.DarenDetailsBean;
import com.fennotor.utils.other.AppUtils;

/**
 * 升级条件
 */
public class DaRenGradeUpListAdapter extends BaseQuickAdapter<DarenDetailsBean.TaskIntegralListBean, BaseViewHolder> {

    /**
     * Optional callback; while none is set, taps on active buttons do nothing.
     */
    private onclickListener listener;

    public DaRenGradeUpListAdapter() {
        super(R.layout.item_daren_grade_up_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DarenDetailsBean.TaskIntegralListBean item) {

        final TextView viewById = (TextView) helper.getView(R.id.tv_status);
        // Both drawables given to the load options are the same placeholder image.
        ILoader.Options options = new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg);
        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_pic), item.getTaskImage(), options);

        // The integral is converted with String.valueOf because fillColor takes the highlighted
        // part as a string.
        helper.setText(R.id.tv_title, item.getTaskName())//任务名称
                .setText(R.id.tv_content, AppUtils.fillColor(mContext, item.getTaskInfo(), String.valueOf(item.getIntegral()), R.color.color_ff0000));//任务说明

        // 任务当前状态：1 为已完成
        if (item.getTaskCurrentState() == 1) {
            // A completed task shows a gray "已完成" and its listener is cleared. When
            // getTaskTimeNum() is 0 the button becomes "再看看" with the active background and
            // forwards taps.
            viewById.setText("已完成");
            viewById.setBackground(mContext.getDrawable(R.mipmap.iv_grade_equity_up_finish_go_gray));
            viewById.setOnClickListener(null);
            if (item.getTaskTimeNum() == 0) {
                viewById.setText("再看看");
                viewById.setBackground(mContext.getDrawable(R.mipmap.iv_grade_equity_up_finish_go));
                viewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onclick(item);
                        }
                    }
                });
            }
        } else {
            // Any state other than 1 shows "去完成" with the active background. Each branch sets the
            // listener anew, so a recycled TextView never keeps the handler of another task.
            viewById.setText("去完成");
            viewById.setBackground(mContext.getDrawable(R.mipmap.iv_grade_equity_up_finish_go));
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onclick(item);
                    }
                }
            });
        }
    }

    public void setListener(onclickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for task button taps, receiving the task bound to that row.
     */
    public interface onclickListener {

        void onclick(DarenDetailsBean.TaskIntegralListBean t);
    }

}
