/*
 * Lets the user add a parent through phone code verification or edit an existing parent, and keeps
 * a three-level region picker. newInstance passes an id and a mode; initBasics reads them, sets
 * the delegate's mode, loads the parent's details when the mode is 1, and loads the region data.
 * Adding happens in steps: tv_getcode requests a code for the phone, tv_next sends the phone and
 * code to addParent, which on success stores the returned parent id and moves the delegate on, and
 * tv_submit then sends the delegate's edit parameters. Region data is parsed from an asset into
 * three nested lists that the picker indexes together, and the last picked indexes are kept in
 * tradingAreabean, which is seeded from a stored preference.
 */
package com.fennotor.ui.activity.family;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.addres.CountyListBean;
import com.fennotor.bean.addres.DistrictListBean;
import com.fennotor.bean.addres.TradingAreaBean;
import com.fennotor.bean.family.FamilyListBean;
import com.fennotor.bean.other.PrivateTradingAreaBean;
import com.fennotor.ui.view.AddParentDelagate;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.SPUtils;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = AddParentDelagate.class)
public class AddParentActivity extends BaseActivity<AddParentDelagate> implements View.OnClickListener {

    /**
     * 地区
     **/
    private List<CountyListBean> countyList;
    // For each province with a non-empty city list, that province's cities; built in initAddres.
    private List<List<DistrictListBean>> districtList;
    // For each province kept in districtList, a list holding each city's county list.
    private List<List<List<TradingAreaBean>>> tradingArea;
    // Last picker indexes; read from the "tradingArea" preference if present, otherwise a fresh
    // bean, so it is never null once initBasics has run.
    private PrivateTradingAreaBean tradingAreabean;
    // Starts as the caller's id (-1 if absent) and is replaced by the id returned from addParent.
    private long parentId;
    // Mode from the caller; 1 loads the existing parent's details and is also passed to the
    // delegate.
    private int type;

    public static void newInstance(Activity activity, long parentId, int type) {
        Intent intent = new Intent(activity, AddParentActivity.class);
        intent.putExtra("intent_01", parentId);
        intent.putExtra("intent_02", type);
        // Request code 3001 lets the caller match the result this screen sets.
        activity.startActivityForResult(intent, 3001);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // One listener handles the region row, the code button, the next-step button and the
        // submit button.
        getViewDelegate().setOnClickListener(this, R.id.lt_region, R.id.tv_getcode, R.id.tv_next, R.id.tv_submit);
    }

    /**
     * 做一些初始化操作
     */
    @Override
    protected void initBasics() {
        parentId = getIntent().getLongExtra("intent_01", -1);
        type = getIntent().getIntExtra("intent_02", -1);
        getViewDelegate().updateMangerType(type);
        if (type == 1) {
            getParentDetail();
        }
        // The region data loads synchronously after the detail request has started, so it is ready
        // before the user can open the picker.
        initAddres();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lt_region:
                showPickerView();
                break;
            case R.id.tv_getcode:
                // A null phone from the delegate means no code request is sent.
                if (getViewDelegate().getPhone() != null) {
                    getPhoneCode(getViewDelegate().getPhone());
                }
                break;
            case R.id.tv_next:
                // Both the phone and the code must be non-null before the verification request is
                // made.
                if (getViewDelegate().getPhone() != null && getViewDelegate().getCode() != null) {
                    addParent(getViewDelegate().getPhone(), getViewDelegate().getCode());
                }

                break;
            case R.id.tv_submit:
                // Used both for editing an existing parent and for the step after a successful
                // addParent.
                editParentDetail();
                break;
            default:
                break;
        }
    }

    /**
     * 获取家长详情
     */
    private void getParentDetail() {
        RequestParams params = new RequestParams();
        params.addParams("id", parentId);
        getRequest().getParentDetail(this, params, new ResponseCallback<FamilyListBean.ParentsBean>() {
            @Override
            public void onStart(Request<FamilyListBean.ParentsBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(FamilyListBean.ParentsBean data) {
                getViewDelegate().setParentDetail(data);
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddDelayProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddDelayProcess();
            }
        });
    }


    /**
     * 获取验证码
     *
     * @param telNum
     */
    public void getPhoneCode(String telNum) {
        getRequest().appMobileNumber(this, telNum, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                showProcess();
                // The code button is disabled before the request goes out; in this class only
                // onError enables it again.
                getViewDelegate().setVerificationCodeClickable(false);
                super.onStart(request);
            }

            @Override
            public void onSuccess(String s) {
                toast("验证码发送成功,请注意查收！");
            }

            @Override
            public void onError(ApiException e) {
                toast("发送失败,请重试！");
                getViewDelegate().setVerificationCodeClickable(true);
            }

            @Override
            public void onFinish() {
                hiddDelayProcess();
                super.onFinish();

            }
        });
    }


    /**
     * 地区初始化
     */
    private void initAddres() {

        // Reads the province.json asset and parses it into the top level of the picker.
        String json = AppUtils.getAssetsData(this, "province.json");
        countyList = GsonUtil.jsonToList(json, CountyListBean.class);
        // Drops the first city of the first province before the nested lists are built, so the
        // picker never offers it.
        countyList.get(0).getCity().remove(0);
        districtList = new ArrayList<>();
        tradingArea = new ArrayList<>();
        for (CountyListBean item : countyList) {
            List<List<TradingAreaBean>> tradingAreaLists = new ArrayList<>();
            // Provinces without cities are left out of both nested lists but stay in countyList.
            if (item.getCity() != null && item.getCity().size() > 0) {
                districtList.add(item.getCity());
                for (DistrictListBean district : item.getCity()
                ) {
                    tradingAreaLists.add(district.getCounty());
                }
                tradingArea.add(tradingAreaLists);
            }
        }

        // The stored value is JSON under the key "tradingArea"; the empty default skips parsing.
        String tradingAreaJson = SPUtils.get(this, "tradingArea", "").toString();
        if (!TextUtils.isEmpty(tradingAreaJson)) {
            PrivateTradingAreaBean bean = GsonUtil.fromJson(tradingAreaJson, PrivateTradingAreaBean.class);
            if (bean != null) {
                tradingAreabean = bean;
            }
        }

        // Fallback when no value was stored or parsing returned null, so showPickerView can always
        // read the options.
        if (tradingAreabean == null) {
            tradingAreabean = new PrivateTradingAreaBean();
        }
    }


    /**
     * 地区选择器
     */
    private void showPickerView() {// 弹出条件选择器
        // The stored second index is lowered by one before preselecting, with zero or negative
        // clamped to 0: a stored 3 preselects index 2, and a stored 0 preselects 0.
        int address2 = tradingAreabean.getOptions2();
        if (address2 <= 0) {
            address2 = 0;
        } else {
            address2 = address2 - 1;
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The raw picked indexes are recorded before the address text is built.
                setRegion(options1, options2, options3);
                String cityId;
                String cityName = "";
                // A county index of 0 is treated as a city-level choice: for options (1, 2, 0) the
                // text is province 1's name plus city 2's name and the id is that city's nameId.
                // Otherwise the county's area name is appended and its areaId is used.
                if (options3 == 0) {
                    DistrictListBean districtNmae = districtList.get(options1).get(options2);
                    cityName = countyList.get(options1).getName() + countyList.get(options1).getCity().get(options2).getName();
                    cityId = districtNmae.getNameId();
                    getViewDelegate().setAddress(cityName, cityName, cityId);
                } else {
                    TradingAreaBean tradingAres = tradingArea.get(options1).get(options2).get(options3);
                    cityName = countyList.get(options1).getName() + countyList.get(options1).getCity().get(options2).getName() + countyList.get(options1).getCity().get(options2).getCounty().get(options3).getArea();
                    cityId = tradingAres.getAreaId();
                    getViewDelegate().setAddress(cityName, cityName, cityId);
                }
            }
        }).setTitleText("区域选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setContentTextSize(20)
                .setSelectOptions(tradingAreabean.getOptions1(), address2, tradingAreabean.getOptions3())
                .build();


        // The picker reads the three lists by the same indexes the select listener uses to look up
        // names and ids.
        pvOptions.setPicker(countyList, districtList, tradingArea);
        pvOptions.show();
    }

    /**
     * 记录地区选择位置
     *
     * @param options1
     * @param options2
     * @param options3
     */
    public void setRegion(int options1, int options2, int options3) {
        // The indexes are kept in memory only; showPickerView reads them back as the next
        // preselection.
        tradingAreabean.setOptions1(options1);
        tradingAreabean.setOptions2(options2);
        tradingAreabean.setOptions3(options3);
    }

    /**
     * 添加家长
     *
     * @param phone
     * @param code
     */
    private void addParent(String phone, String code) {
        RequestParams requestParams = new RequestParams();
        // The phone number is sent under the key "contact" alongside the code.
        requestParams.addParams("code", code);
        requestParams.addParams("contact", phone);
        getRequest().addParent(this, requestParams, new ResponseCallback<FamilyListBean.ParentsBean>() {
            @Override
            public void onStart(Request<FamilyListBean.ParentsBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(FamilyListBean.ParentsBean data) {
                // A non-null body counts as a correct code; a null body shows an error and keeps
                // the user on the verification step.
                if (data != null) {
                    toast("验证码验证成功");
                    parentId = data.getParentId();
                    getViewDelegate().goNext();
                    // The result is set here without finishing, so the caller receives 3002 even
                    // if the user leaves before submitting the details.
                    setResult(3002);
                } else {
                    toast("验证码有误");
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    /**
     * 更改家长信息
     */

    public void editParentDetail() {
        // A null from the delegate aborts the submit without sending a request.
        RequestParams requestParams = getViewDelegate().getRequestParems();
        if (requestParams == null) {
            return;
        }
        getRequest().editParentDetail(this, requestParams, new ResponseCallback<FamilyListBean.ParentsBean>() {
            @Override
            public void onStart(Request<FamilyListBean.ParentsBean, ? extends Request> request) {
                showProcess();
            }

            @Override
            public void onSuccess(FamilyListBean.ParentsBean data) {
                // Any successful response closes the screen with result 3002, whatever body is
                // returned.
                setResult(3002);
                AddParentActivity.this.finish();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                hiddProcess();
            }
        });
    }


}
