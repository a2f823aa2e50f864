/*
 * Collects the first page of a source introduction form. Text fields are read only when the form
 * is submitted, while relation, area and address arrive through setters and are stored straight
 * into one SourceSubmitBean. initView creates that bean, so every setter and getSourceSubmitBean
 * depend on initView having run first. getSourceSubmitBean checks the values in on-screen order
 * and either returns the filled bean or shows a toast and returns null.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.source.SourceSubmitBean;
import com.fennotor.view.widget.edittext.SourceEditTextCustom;

/**
 * 货源介绍 第一个界面
 */
public class SourceInfoFirstDelegate extends TitleDelegate {

    @BindView(R.id.edtName)
    SourceEditTextCustom edtName;
    @BindView(R.id.edtCall)
    SourceEditTextCustom edtCall;
    @BindView(R.id.edtTel)
    SourceEditTextCustom edtTel;
    @BindView(R.id.edtCallIntroducer)
    SourceEditTextCustom edtCallIntroducer;
    @BindView(R.id.edtAddress)
    EditText edtAddress;

    /**
     * Single bean created in initView and returned by getSourceSubmitBean; the same instance comes
     * back on every successful call.
     */
    private SourceSubmitBean sourceSubmitBean;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("货源介绍");
        sourceSubmitBean = new SourceSubmitBean();
    }


    public void setRelation(String relation) {
        sourceSubmitBean.setRelation(relation);
        setText(R.id.tv_select_relaiton, relation);
    }

    public void setArea(String area, String areaId, String cityId, String countyId) {
        setText(R.id.tv_select_area, area);
        sourceSubmitBean.setArea(area);
        // Each id string must hold a decimal integer, or Integer.parseInt throws
        // NumberFormatException. By that point the area text has already been shown and stored.
        sourceSubmitBean.setAreaId(Integer.parseInt(areaId));
        sourceSubmitBean.setCityId(Integer.parseInt(cityId));
        sourceSubmitBean.setCountyId(Integer.parseInt(countyId));
    }

    public void setAddress(String address) {
        sourceSubmitBean.setAddress(address);
        // Shows the length against a 100-character limit; a 12-character address shows 12/100.
        setText(R.id.tv_limit_address, address.length() + "/100");
    }

    public SourceSubmitBean getSourceSubmitBean() {
        // Validation stops at the first missing value. Values that passed earlier are already
        // written into the bean, so a null result can leave it partly filled.
        if (TextUtils.isEmpty(edtName.getValue())) {
            toast("商户名称 为空");
            return null;
        } else {
            sourceSubmitBean.setName(edtName.getValue());
        }
        if (TextUtils.isEmpty(edtCall.getValue())) {
            toast("货源人称呼 为空");
            return null;
        } else {
            sourceSubmitBean.setCall(edtCall.getValue());
        }
        if (TextUtils.isEmpty(edtTel.getValue())) {
            toast("联系方式或微信号 为空");
            return null;
        } else {
            sourceSubmitBean.setTel(edtTel.getValue());
        }
        // Relation, area and address are checked in the bean because only the setters fill them;
        // edtAddress itself is not read here.
        if (TextUtils.isEmpty(sourceSubmitBean.getRelation())) {
            toast("请选择 卖家关系");
            return null;
        }
        if (TextUtils.isEmpty(edtCallIntroducer.getValue())) {
            toast("跟对方提起介绍人称呼 为空");
            return null;
        } else {
            sourceSubmitBean.setCallIntroducer(edtCallIntroducer.getValue());
        }
        if (TextUtils.isEmpty(sourceSubmitBean.getArea())) {
            toast("区域为 空");
            return null;
        }
        if (TextUtils.isEmpty(sourceSubmitBean.getAddress())) {
            toast("详细地址 为空");
            return null;
        }

        return sourceSubmitBean;
    }

    public EditText getEdtAddress() {
        return edtAddress;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_source_info_first;
    }
}
