/*
 * Form for adding or editing a parent's record. The layout has two panels, ll_common for entering
 * a phone number and verification code and ll_edt for the details; updateMangerType and goNext set
 * their visibility. setParentDetail fills the form from an existing record and stores its
 * parentId. getRequestParems checks the form and packs it into RequestParams, returning null at
 * the first failed check. The sex, region and parentId fields are written by the radio listener,
 * setAddress and setParentDetail, and read when the params are built.
 */
package com.fennotor.ui.view;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.family.FamilyListBean;
import com.fennotor.ui.dialog.CustomBottomDialog;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.ToastUtils;
import com.fennotor.utils.other.ValidateUtil;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class AddParentDelagate extends TitleDelegate {


    @BindView(R.id.edt_phone)
    EditText edt_phone;

    @BindView(R.id.edt_code)
    EditText edt_code;

    @BindView(R.id.tv_getcode)
    TextView tv_getcode;

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.edt_name)
    EditText edt_name;

    @BindView(R.id.edt_tel)
    EditText edt_tel;

    @BindView(R.id.radio_sex_sir)
    RadioButton radio_sex_sir;

    @BindView(R.id.radio_sex_lady)
    RadioButton radio_sex_lady;

    @BindView(R.id.radio_sex)
    RadioGroup radio_sex;

    @BindView(R.id.tv_relation)
    TextView tvRelation;

    @BindView(R.id.edt_id)
    EditText edt_id;

    @BindView(R.id.tv_region)
    TextView tv_region;

    @BindView(R.id.edt_address)
    EditText edt_address;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * 1 when the sir button is picked and 0 when the lady button is picked; it starts at 0, the
     * same as lady, until the group reports a change.
     */
    private int sexType;

    /**
     * Created on the first tap of the relation field and reused on later taps.
     */
    private CustomBottomDialog customBottomDialog;

    private String regionName;
    /**
     * Set only through setAddress and sent as-is with the request, even if still null.
     */
    private String regionCode;

    /**
     * -1 until setParentDetail stores a record's id; the submit button picks the edit wording for
     * any value of 0 or more.
     */
    private long parentId = -1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_addparent;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }


    @Override
    public void initView() {
        radio_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                radio_sex.check(checkedId);
                // Any other checked id leaves sexType unchanged.
                switch (checkedId) {
                    case R.id.radio_sex_sir:
                        sexType = 1;
                        break;
                    case R.id.radio_sex_lady:
                        sexType = 0;
                        break;
                }
            }
        });
        tvRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customBottomDialog == null) {
                    customBottomDialog = new CustomBottomDialog(getActivity(), Arrays.asList(getActivity().getResources().getStringArray(R.array.relation)));
                }
                // The listener is set again on every tap; the picked text goes straight into
                // tvRelation, which getRequestParems reads later.
                customBottomDialog.setSelectListener(new CustomBottomDialog.relationSelectListener() {
                    @Override
                    public void click(String content, int position) {
                        tvRelation.setText(content);
                    }
                });
                customBottomDialog.show();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = "";
                String params = "";
                if (parentId >= 0) {
                    title = "确认修改";
                    params = "是否需要修改该家长信息？";
                } else {
                    title = "确认添加";
                    params = "添加成员信息一旦确认不可更改。是否确认添加？";
                }
                DialogManager.showAskDialog(getActivity(), title, params, new DialogInter.OnClickListeners() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * parentId 0 gets the first title string and one pair of panel flags. Any other value,
     * including -1, gets the second title and the same flags that goNext sets.
     */
    public void updateMangerType(long parentId) {
        if (parentId == 0) {
            setGone(R.id.ll_common, true);
            setGone(R.id.ll_edt, false);
            setWhiteToolBar(getRes().getString(R.string.member_add_parent_01));
        } else {
            setGone(R.id.ll_common, false);
            setGone(R.id.ll_edt, true);
            setWhiteToolBar(getRes().getString(R.string.member_add_parent_02));
        }
    }

    public void timer() {
        tv_getcode.setEnabled(false);
        // One-element arrays let the anonymous callbacks change these values, since captured
        // locals must be effectively final.
        final int[] count = {60};
        //1.设置定时器
        final boolean[] islater = {false};
        final Timer timer = new Timer();
        //2.开启线程
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //对UI做操作的话，要放到主线程中
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!islater[0]) {
                            islater[0] = true;
                        }
                        count[0]--;
                        if (count[0] > 0) {
                            tv_getcode.setText(count[0] + "s");
                        } else {
                            timer.cancel();
                            tv_getcode.setText("获取验证码");
                            tv_getcode.setEnabled(true);
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    public void setParentDetail(FamilyListBean.ParentsBean parentsBean) {
        if (parentsBean != null) {
            // A null record leaves the form as it was; the panel layout is chosen from the
            // record's id.
            updateMangerType(parentsBean.getParentId());
            parentId = parentsBean.getParentId();
            edt_name.setText(parentsBean.getName());
            // Sex 1 checks sir, and any other value checks lady.
            if (parentsBean.getSex() == 1) {
                radio_sex_sir.setChecked(true);
            } else {
                radio_sex_lady.setChecked(true);
            }
            tvRelation.setText(parentsBean.getRelation());
            // A record address of the literal text "null" is shown as an empty field.
            edt_address.setText("null".equals(parentsBean.getAddress()) ? "" : parentsBean.getAddress());
            edt_tel.setText(parentsBean.getContact());
            edt_id.setText(parentsBean.getIdCard());
            setAddress(parentsBean.getRegionName(), parentsBean.getRegionName(), parentsBean.getRegionCode());
        }
    }

    /**
     * The first argument is the text shown in tv_region; the other two are kept for the request.
     */
    public void setAddress(String address, String regionName, String regionCode) {
        this.regionName = regionName;
        this.regionCode = regionCode;
        setText(R.id.tv_region, address);
    }

    public void setVerificationCodeClickable(boolean isClickable) {
        tv_getcode.setEnabled(isClickable);
    }

    public void goNext() {
        setGone(R.id.ll_common, false);
        setGone(R.id.ll_edt, true);
        // Copies the phone entered on the first panel into the contact field of the details form.
        edt_tel.setText(edt_phone.getText().toString());
    }

    /**
     * Returns null when ValidateUtil.isPhone rejects the number; an empty entry also shows a toast
     * before that check.
     */
    public String getPhone() {
        String phone = edt_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getActivity(), getRes().getString(R.string.member_tel_null));
        }
        if (!ValidateUtil.isPhone(phone)) {
            return null;
        }
        return phone;
    }

    public String getCode() {
        String code = edt_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(getActivity(), getRes().getString(R.string.member_code_null));
            return null;
        }
        return code;
    }

    /**
     * Checks run in field order, and the first failure returns null; the name, contact and
     * relation checks also show a toast. parentId is added first, so a new parent is sent as -1.
     */
    public RequestParams getRequestParems() {

        RequestParams params = new RequestParams();
        params.addParams("parentId", parentId);
        String name = edt_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast(getRes().getString(R.string.member_name_null));
            return null;
        }
        params.addParams("name", name);
        // Unlike the name, the contact is not trimmed before the empty check.
        String tel = edt_tel.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            toast(getRes().getString(R.string.member_tel_null));
            return null;
        }
        params.addParams("contact", tel);
        params.addParams("sex", sexType);
        // The field still shows the tip text when no relation was picked, so matching that text
        // means the choice is missing.
        if (tvRelation.getText().equals(getRes().getString(R.string.member_edit_parent_relation_tip))) {
            toast(getRes().getString(R.string.member_edit_parent_relation_tip));
            return null;
        }
        params.addParams("relation", tvRelation.getText().toString());
        String idCard = edt_id.getText().toString();
        // An empty id card is sent as an empty string; a non-empty one must pass
        // ValidateUtil.isIdNO.
        if (!TextUtils.isEmpty(idCard)) {
            if (!ValidateUtil.isIdNO(getActivity(), idCard)) {
                return null;
            } else {
                params.addParams("idCard", idCard);
            }
        } else {
            params.addParams("idCard", idCard);
        }

        params.addParams("regionName", regionName);
        params.addParams("regionCode", regionCode);
        params.addParams("address", edt_address.getText().toString());


        return params;
    }
}
