/*
 * First step of a form: the user picks a relation in ApplyServiceReasonDialog, picks a
 * province/city/county area in a three-level picker, and types an address. The view delegate
 * collects each choice. The Next button hands the delegate's submit bean to
 * SourceInfoSecondActivity. Picker data is read once at setup from the provinceBase.json asset
 * into three lists that the picker pairs by index. The indices picked last are kept so the picker
 * reopens on them. The screen finishes when a MSG_TYPE_FINISH_SOURCEFIRST_PAGE event arrives.
 */
package com.fennotor.ui.activity.source;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.my.CityBean;
import com.fennotor.bean.my.CountyBean;
import com.fennotor.bean.my.ProvinceBean;
import com.fennotor.bean.other.PrivateTradingAreaBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.dialog.ApplyServiceReasonDialog;
import com.fennotor.ui.view.SourceInfoFirstDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.GsonUtil;

import java.util.ArrayList;
import java.util.List;

@ViewBinderRouter(viewDelegate = SourceInfoFirstDelegate.class)
public class SourceInfoFirstActivity extends BaseActivity<SourceInfoFirstDelegate> implements View.OnClickListener {

    /**
     * Created on the first relation click and reused after that.
     */
    private ApplyServiceReasonDialog serviceReasonDialog;//关系弹窗

    private List<ProvinceBean> provinceList;
    private List<List<CityBean>> cityList;
    private List<List<List<CountyBean>>> countyList;
    /**
     * Holds the three indices picked last; showPickerView reads them to preselect the wheels.
     */
    private PrivateTradingAreaBean tradingAreabean = new PrivateTradingAreaBean();

    public static void newInstance(Context context) {
        Intent in = new Intent(context, SourceInfoFirstActivity.class);
        context.startActivity(in);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.btn_next, R.id.lay_relation, R.id.lay_area);
        // Each edit pushes the current address text to the delegate, so it always holds the latest
        // value.
        getViewDelegate().getEdtAddress().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    getViewDelegate().setAddress(s.toString());
                }
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // Has to run before any lay_area click, because showPickerView reads the three lists
        // filled here.
        initAddres();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_relation:
                if (serviceReasonDialog == null) {
                    serviceReasonDialog = new ApplyServiceReasonDialog(this, 1);
                    serviceReasonDialog.show();
                }
                serviceReasonDialog.show();
                // A new listener is set on every click and replaces the previous one; the picked
                // name goes to the delegate as the relation.
                serviceReasonDialog.setListener(new ApplyServiceReasonDialog.onButtonClickListener() {
                    @Override
                    public void onClick(String name, int pos) {
                        getViewDelegate().setRelation(name);
                    }
                });
                break;
            case R.id.btn_next:
                // When the delegate returns a null bean, nothing happens and the user stays on
                // this page.
                if (getViewDelegate().getSourceSubmitBean() != null) {
                    SourceInfoSecondActivity.newInstance(this, getViewDelegate().getSourceSubmitBean());
                }
                break;
            case R.id.lay_area:
                showPickerView();
                break;
            default:
                break;
        }
    }

    private void initAddres() {
        String data = AppUtils.getAssetsData(this, "provinceBase.json");
        // Parses the asset JSON into the top-level province list.
        provinceList = GsonUtil.jsonToList(data, ProvinceBean.class);

        cityList = new ArrayList<>();
        countyList = new ArrayList<>();
        // The picker pairs cityList and countyList with provinceList by position. A province with
        // null cities adds no entry, and a city with null counties adds none. Example: a province
        // with 2 cities holding 3 and 4 counties gives cityList one 2-item list and countyList one
        // entry of two lists, sized 3 and 4.
        for (ProvinceBean prob : provinceList) {
            if (prob.getCity() != null) {
                List<List<CountyBean>> countyBeans = new ArrayList<>();
                cityList.add(prob.getCity());
                for (CityBean cityBeans : prob.getCity()) {
                    if (cityBeans.getCounty() != null) {
                        countyBeans.add(cityBeans.getCounty());
                    }
                }
                countyList.add(countyBeans);
            }
        }
    }

    /**
     * 区域选择器
     */
    private void showPickerView() {

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The indices are saved before building the text, so the next picker opens on this
                // selection.
                setRegion(options1, options2, options3);
                // Joins province name, city name and county area with no separator, looking each
                // one up through the three picked indices.
                String address = provinceList.get(options1).getName() +
                        provinceList.get(options1).getCity().get(options2).getName() +
                        provinceList.get(options1).getCity().get(options2).getCounty().get(options3).getArea();

                // The delegate gets both the display text and the three ids that match the chosen
                // province, city and county.
                getViewDelegate().setArea(address,
                        provinceList.get(options1).getNameId(),
                        provinceList.get(options1).getCity().get(options2).getNameId(),
                        provinceList.get(options1).getCity().get(options2).getCounty().get(options3).getAreaId());
            }
        })
                .setTitleText("区域选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSelectOptions(tradingAreabean.getOptions1(), tradingAreabean.getOptions2(), tradingAreabean.getOptions3())
                .setDecorView((ViewGroup) getWindow().getDecorView())
                .build();

        // Gives the picker its three levels: it shows cityList.get(i) for province i, and
        // countyList.get(i).get(j) for city j.
        pickerView.setPicker(provinceList, cityList, countyList);//三级选择器
        pickerView.show();
    }

    public void setRegion(int options1, int options2, int options3) {
        this.tradingAreabean.setOptions1(options1);
        this.tradingAreabean.setOptions2(options2);
        this.tradingAreabean.setOptions3(options3);
    }


    @Override
    public void onMessageEvent(MessageWrap event) {
        super.onMessageEvent(event);
        // This event is the only thing, apart from back navigation, that closes this page from
        // outside.
        if (event.getTag() == EventConstants.MSG_TYPE_FINISH_SOURCEFIRST_PAGE) {
            finish();
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }
}
