/*
 * Runs the add/edit child form: a name, a birthday picked from a date wheel, sex and status radio
 * groups, and an optional ID number, all turned into RequestParams. initView must run first to
 * install the birthday click handler and the two radio listeners, which translate checked buttons
 * into sexType and stateType. updateView then sets the title and, when adding, the default
 * selections. setChildDetail fills the form for editing and records childId. getRequestParems
 * reads everything back and returns null when the name is blank or a non-empty ID number fails
 * validation.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fennotor.R;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.family.ChildrenBean;
import com.fennotor.utils.other.TimeUtil;
import com.fennotor.utils.other.ValidateUtil;

import java.util.Calendar;
import java.util.Date;

public class AddChildrenDelagate extends TitleDelegate {
    @BindView(R.id.tv_brithday)
    TextView tv_brithday;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.radio_sex)
    RadioGroup radio_sex;
    @BindView(R.id.radio_state)
    RadioGroup radio_state;
    @BindView(R.id.radio_sex_sir)
    RadioButton radio_sex_sir;
    @BindView(R.id.radio_sex_lady)
    RadioButton radio_sex_lady;
    @BindView(R.id.radio_state_01)
    RadioButton radio_state_01;
    @BindView(R.id.radio_state_02)
    RadioButton radio_state_02;
    @BindView(R.id.et_idno)
    EditText et_idno;
    /**
     * Set by radio_sex's listener and by updateView: lady maps to 0 and sir to 1.
     */
    private int sexType;//子女性别   0 女 1 男
    /**
     * Set by radio_state's listener and by updateView: radio_state_01 maps to 1 and radio_state_02
     * to 0.
     */
    private int stateType;//子女状态
    private TimePickerView mPvTime;
    /**
     * Stays -1 until setChildDetail records an existing child, and is sent as childrenId in either
     * case.
     */
    private long childId = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addchildren;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        tv_brithday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPvTime == null) {
                    // The range is computed at the first click only: if the current year is Y,
                    // dates run from Y-20 to now and the wheels open at Y-9; later clicks reuse
                    // this picker.
                    Calendar startDate = Calendar.getInstance();
                    startDate.add(Calendar.YEAR, -20);
                    Calendar selectedDate = Calendar.getInstance();
                    selectedDate.add(Calendar.YEAR, -9);
                    Calendar endDate = Calendar.getInstance();
                    mPvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                        // The view handed back is the one passed to show, the clicked tv_brithday,
                        // so the chosen date lands there as yyyy-MM-dd and is later read back as
                        // the birthday.
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            ((TextView) v).setText(TimeUtil.convertToTime("yyyy-MM-dd", date));
                        }
                    })
                            .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                                @Override
                                public void customLayout(View v) {
                                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                                    final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // returnData triggers onTimeSelect with the wheel
                                            // values; cancel only closes the picker, so the
                                            // birthday text keeps its earlier value.
                                            mPvTime.returnData();
                                            mPvTime.dismiss();
                                        }
                                    });

                                    tvCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mPvTime.dismiss();
                                        }
                                    });

                                }
                            })
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .setLabel("年", "月", "日", "", "", "")
                            .setDividerColor(getRes().getColor(R.color.color_f5f5f5))
                            .setContentTextSize(20)
                            .setRangDate(startDate, endDate)
                            .setDate(selectedDate)
                            .setBackgroundId(getRes().getColor(R.color.white))
                            .setOutSideCancelable(false)
                            .build();
                }
                // Passing the clicked view is what lets onTimeSelect know which TextView to write
                // into.
                mPvTime.show(view, true);

            }
        });
        radio_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Checks the id the group has just reported, so the selection stays on i.
                radio_sex.check(i);
                switch (i) {

                    // Ids outside these two cases leave sexType as it was.
                    case R.id.radio_sex_lady:
                        sexType = 0;
                        break;
                    case R.id.radio_sex_sir:
                        sexType = 1;
                        break;
                }
            }
        });

        radio_state.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                radio_state.check(i);
                switch (i) {
                    case R.id.radio_state_01:
                        stateType = 1;
                        break;
                    case R.id.radio_state_02:
                        stateType = 0;
                        break;

                }
            }
        });
    }

    /**
     * 设置标题
     *
     * @param type 0 添加 1：编辑
     */
    public void updateView(int type) {
        // Types other than 0 and 1 set no title and no defaults.
        switch (type) {
            case 0:
                setWhiteToolBar(getRes().getString(R.string.member_add_child));
                radio_sex_sir.setChecked(true);
                sexType = 1;
                radio_state_01.setChecked(true);
                stateType = 1;
                break;
            // Editing leaves sexType and stateType alone; they are set through the radio listeners
            // when setChildDetail checks the stored buttons.
            case 1:
                setWhiteToolBar(getRes().getString(R.string.member_edit_child));
                setTitleRightText(getRes().getString(R.string.member_delete));
                break;
        }
    }

    /**
     * 设置子女详情
     */
    public void setChildDetail(ChildrenBean childrenBean) {
        if (childrenBean != null) {
            childId = childrenBean.getChildrenId();
            etName.setText(childrenBean.getName());
            // Sex 1 checks sir and any other value checks lady; checking a button goes through
            // radio_sex's listener, which updates sexType.
            if (childrenBean.getSex() == 1) {
                radio_sex_sir.setChecked(true);
            } else {
                radio_sex_lady.setChecked(true);
            }
            tv_brithday.setText(childrenBean.getBirthday());
            // Status 1 checks radio_state_01 and anything else checks radio_state_02, with
            // stateType following through the listener.
            if (childrenBean.getChildrenStatus() == 1) {
                radio_state_01.setChecked(true);
            } else {
                radio_state_02.setChecked(true);
            }
            et_idno.setText(childrenBean.getIdCard());
        }
    }

    /**
     * 获取请求参数
     */
    public RequestParams getRequestParems() {
        RequestParams requestParams = new RequestParams();
        // Added before validation, so -1 is sent when no child was loaded.
        requestParams.addParams("childrenId", childId);
        // Blankness is tested on the trimmed text, but the untrimmed text is what gets sent: "
        // Ann " passes and goes out with its spaces.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            toast(getRes().getString(R.string.member_name_null));
            return null;
        } else {
            requestParams.addParams("name", etName.getText().toString());
        }
        requestParams.addParams("sex", sexType);
        // The birthday is sent as whatever tv_brithday currently shows, as a CharSequence.
        requestParams.addParams("birthday", tv_brithday.getText());

        requestParams.addParams("childrenStatus", stateType);
        String idCard = et_idno.getText().toString();
        // A non-empty ID must pass ValidateUtil.isIdNO, or the whole request is refused with null;
        // an empty ID is still sent, as "".
        if (!TextUtils.isEmpty(idCard)) {
            if (ValidateUtil.isIdNO(getActivity(), idCard)) {
                requestParams.addParams("idCard", idCard);
            } else {
                return null;
            }
        } else {
            requestParams.addParams("idCard", idCard);
        }
        return requestParams;
    }

}
