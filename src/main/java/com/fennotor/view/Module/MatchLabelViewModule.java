/*
 * Builds a list of project rows from the JSON array that a Tangram cell carries. Each row is a
 * FormLabelView holding one main label and a set of group labels. postBindView reads the cell's
 * "jsonData" extra, parses it into ProjectIntroductioninfoBean items and passes them to init,
 * which rebuilds every row from scratch. Tapping a main label shows a hint dialog with the project
 * name and remark; tapping a group label shows a dialog with that group's name. initView must run
 * before init so that linearLayout is set.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.fennotor.R;
import com.fennotor.bean.other.GroupInfoBean;
import com.fennotor.bean.other.ProjectIntroductioninfoBean;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.fennotor.view.widget.other.FormLabelView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.List;

public class MatchLabelViewModule extends BaseFrameLayout implements ITangramViewLifeCycle {
    private LinearLayout linearLayout;
    /**
     * Row index whose main label gets true; with the value 0, only the first row gets true and
     * every other row gets false.
     */
    int opt = 0;

    public MatchLabelViewModule(Context context) {
        super(context);
    }

    public MatchLabelViewModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchLabelViewModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.view_match_label, this);

        // Container for the generated rows; init adds every row here.
        linearLayout = (LinearLayout) get(R.id.lt_from_layout);

    }

    public void init(List<ProjectIntroductioninfoBean> list) {
        // Clearing first stops a rebind from stacking a second copy of the rows under the first.
        linearLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            FormLabelView formLabelView = new FormLabelView(getContext());
            formLabelView.setMainLabelText(list.get(i).getName(), opt == i ? true : false);
            formLabelView.setLabels(list.get(i).getMatchGroupDtoList(), new LabelsView.LabelTextProvider<GroupInfoBean>() {
                @Override public CharSequence getLabelText(TextView label, int position, GroupInfoBean data) {
                    // Every group label gets a fixed width of 220 raw pixels, not dp, so its width
                    // does not follow the length of its text.
                    label.setLayoutParams(new ViewGroup.LayoutParams(220, ViewGroup.LayoutParams.WRAP_CONTENT));

                    // Names longer than 7 characters are cut to 4 characters plus an ellipsis
                    String name2 = data.getName();
                    if (data.getName().length() > 7) {
                        name2 = data.getName().substring(0, 4) + "...";
                    }
                    return name2;
                }
            });
            formLabelView.setIndex(i);
            formLabelView.setOnMainLabelClickListener(new OnViewClickListeners() {
                @Override
                @SingleClick
                public void onClick(View view, int index) {
                    // The row is looked up by the index passed to the callback, not by the loop
                    // variable; a null entry opens no dialog.
                    ProjectIntroductioninfoBean projectIntroductioninfoBean = list.get(index);
                    if (projectIntroductioninfoBean != null) {
                        DialogManager.sendHintDialog(getContext(), projectIntroductioninfoBean.getName(), projectIntroductioninfoBean.getRemark(), "确认");
                    }
                }
            });
            formLabelView.getLabels().setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                @SingleClick
                public void onLabelClick(TextView label, Object data, int position) {
                    GroupInfoBean officeEntity = (GroupInfoBean) data;

                    if (officeEntity != null) {
                        // A group with a null or empty name opens nothing, so no dialog appears
                        // with a blank message.
                        if (!TextUtils.isEmpty(officeEntity.getName())) {
                            DialogManager.sendHintDialog(getContext(), "项目组别", officeEntity.getName(), "确认");
                        }
                    }

                }
            });
            linearLayout.addView(formLabelView);
        }

    }

    @Override
    public void postBindView(BaseCell baseCell) {
        // optString returns an empty string when "jsonData" is absent, so a cell without it leaves
        // the current rows untouched.
        if (!TextUtils.isEmpty(baseCell.extras.optString("jsonData"))) {
            List<ProjectIntroductioninfoBean> projectIntroductioninfoBeans = GsonUtil.jsonToList(baseCell.extras.optString("jsonData").toString(), ProjectIntroductioninfoBean.class);
            // A null result from the parser also leaves the existing rows in place.
            if (projectIntroductioninfoBeans != null) {
                init(projectIntroductioninfoBeans);
            }
        }

    }

    @Override
    public void postUnBindView(BaseCell baseCell) {

    }

    @Override
    public void cellInited(BaseCell baseCell) {

    }
}
