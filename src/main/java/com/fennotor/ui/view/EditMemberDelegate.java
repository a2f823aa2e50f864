/*
 * Drives the add-or-edit family member form. initData picks the add or edit branch, which creates
 * or adopts the MemberBean in submitMemberBean and sets the title, the radio choices and the text
 * fields. The radio listeners set in initView write later choices straight into that same bean, so
 * initData must run before the user touches either group. getSubmitMemberBean checks the name and
 * the optional ID card, and returns the filled bean or null.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.family.MemberBean;
import com.fennotor.utils.other.ValidateUtil;

/**
 * 添加或编辑家庭成员
 */
public class EditMemberDelegate extends TitleDelegate {
    @BindView(R.id.radio_type)
    RadioGroup radioType;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_card)
    EditText editCard;
    @BindView(R.id.radio_sex)
    RadioGroup radioSex;

    /**
     * In add mode this is a fresh instance; in edit mode it is the caller's own object, so edits
     * land on it directly.
     */
    private MemberBean submitMemberBean;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        // Maps the checked type option to the bean's type code: child sets 2 and temporary sets 0,
        // while other ids leave the type unchanged.
        radioType.setOnCheckedChangeListener((group, checkedId) -> {
            radioType.check(checkedId);
            switch (checkedId) {
                case R.id.radio_type_child: //孩子
                    submitMemberBean.setType(2);
                    break;
                case R.id.radio_type_temporary: //临时人员
                    submitMemberBean.setType(0);
                    break;
            }
        });
        // Maps the checked sex option to 0 for lady and 1 for sir.
        radioSex.setOnCheckedChangeListener((group, checkedId) -> {
            radioSex.check(checkedId);
            switch (checkedId) {
                case R.id.radio_sex_lady:
                    submitMemberBean.setSex(0);
                    break;
                case R.id.radio_sex_sir:
                    submitMemberBean.setSex(1);
                    break;
            }
        });
    }


    /**
     * 初始化数据
     *
     * @param viewType 1-新增 2-编辑
     */
    public void initData(int viewType, int type, MemberBean memberBean) {
        // viewType values other than 1 and 2 fall through and leave submitMemberBean unset.
        switch (viewType) {
            case 1:  //新增成员
                updateAddMemberView(type);
                break;
            case 2: //编辑成员
                updateEditMemberView(type, memberBean);
                break;
        }
    }

    /**
     * 当前是新增成员
     */
    private void updateAddMemberView(int type) {
        submitMemberBean = new MemberBean();
        setWhiteToolBar(getRes().getString(R.string.member_add));
        // Sex starts as 1 without radioSex being checked, so the bean holds 1 even before the user
        // picks.
        submitMemberBean.setSex(1); //默认先是男
        // For source types 5001, 5002 and 5004 the temporary option is set gone and child is
        // preselected; 5003 keeps both options but also preselects child; any other type sets no
        // type.
        switch (type) {
            case 5001://在线编号
            case 5002: //手机通讯录
            case 5004://收集卡片
                setGone(R.id.radio_type_temporary, true);
                radioType.check(R.id.radio_type_child);
                submitMemberBean.setType(2);
                break;
            case 5003: //精准匹配
                radioType.check(R.id.radio_type_child);
                submitMemberBean.setType(2);
                break;
        }
    }

    /**
     * 当前是编辑成员
     */
    private void updateEditMemberView(int type, MemberBean memberBean) {
        submitMemberBean = memberBean;
        setWhiteToolBar(getRes().getString(R.string.member_edit));
        setTitleRightText(getRes().getString(R.string.member_delete));
        if (memberBean != null) {
            switch (type) {
                case 5001://在线编号
                case 5002: //手机通讯录
                case 5004://收集卡片
                    setGone(R.id.radio_type_temporary, true);
                    // The stored type picks which option to check; a type other than 0 or 2 leaves
                    // the group as laid out.
                    if (memberBean.getType() == 0) {
                        radioType.check(R.id.radio_type_temporary);
                    } else if (memberBean.getType() == 2) {
                        radioType.check(R.id.radio_type_child);
                    }
                    break;
                case 5003: //精准匹配
                    radioType.check(R.id.radio_type_child);
                    break;
            }
            editName.setText(memberBean.getName());
            // A null or empty ID card is shown as an empty field.
            editCard.setText(TextUtils.isEmpty(memberBean.getIdCard()) ? "" : memberBean.getIdCard());
            if (memberBean.getSex() == 0) {
                radioSex.check(R.id.radio_sex_lady);
            } else {
                radioSex.check(R.id.radio_sex_sir);
            }
        }
    }

    public MemberBean getSubmitMemberBean() {
        // Blank or whitespace-only names stop submission; the trimmed text is used only for this
        // check, and the stored name keeps its spaces.
        String nameTxt = editName.getText().toString().trim();
        if (TextUtils.isEmpty(nameTxt)) {
            toast(getRes().getString(R.string.member_name_null));
            return null;
        }

        submitMemberBean.setName(editName.getText().toString());

        // The ID card is optional: empty text is stored as it is, while non-empty text must pass
        // ValidateUtil.isIdNO, otherwise null is returned and the name set above stays on the
        // bean.
        String idCardTxt = editCard.getText().toString();
        if (!TextUtils.isEmpty(idCardTxt)) {
            if (!ValidateUtil.isIdNO(getActivity(), idCardTxt)) {
                return null;
            } else {
                submitMemberBean.setIdCard(idCardTxt);
            }
        } else {
            submitMemberBean.setIdCard(idCardTxt);
        }
        return submitMemberBean;
    }

    public MemberBean getMemberBean() {
        return submitMemberBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_member;
    }
}
