/*
 * Centered form for creating or editing a delivery address: name, phone, a region chosen from a
 * three-level province/city/county wheel, and detail text. A single SubmitAddressBean gathers the
 * values as the user edits them. checkEditInfo recomputes whether Save is enabled after every text
 * change and every region pick. Save fills the bean from the fields and hands it to the listener.
 * For an existing address, Save also stores the wheel positions under "addressRecord"+id, so the
 * picker reopens on the same region next time.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.bean.my.AddressListBean;
import com.fennotor.bean.my.CityBean;
import com.fennotor.bean.my.CountyBean;
import com.fennotor.bean.my.ProvinceBean;
import com.fennotor.bean.my.SubmitAddressBean;
import com.fennotor.bean.other.PrivateTradingAreaBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyAddressEditDialog extends BaseDialog {
    private Context context;
    /**
     * Output bean. It holds isDefault, regionId and the picked address parts, and is finished from
     * the text fields at Save.
     */
    private SubmitAddressBean submitAddressBean;
    /**
     * A null value means a new address is being created; a non-null value means the form is
     * prefilled for editing.
     */
    private AddressListBean listBean;


    private EditText edt_name;
    private EditText edt_tel;
    private EditText edt_details;
    private TextView text_area;
    private Button btn_save;


    public MyAddressEditDialog(@NonNull Context context, AddressListBean bean) {
        this(context, R.style.MyDialog,bean);
    }

    public MyAddressEditDialog(@NonNull Context context, int themeResId, AddressListBean bean) {
        super(context);
        this.listBean = bean;
        this.context = context;
        initData();
    }

    private void initData() {
        // The region lists must be loaded before showPickerView can pass them to the wheel.
        initAddres();
        // The bean must exist before checkEditInfo runs, because that check reads receiveAddress.
        submitAddressBean = new SubmitAddressBean();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_my_address_edit_detials_dialog, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        // The back key does not close this dialog. It closes only through the close row or a
        // successful Save.
        setCancelable(false);
        // Width is the screen width minus 30dp, centered.
        setDialogSize(AppUtils.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(),30), 0, Gravity.CENTER);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));

        LinearLayout lay_close = view.findViewById(R.id.lay_close);
        edt_name = view.findViewById(R.id.edt_name);
        edt_tel = view.findViewById(R.id.edt_tel);
        edt_details = view.findViewById(R.id.edt_details);
        text_area = view.findViewById(R.id.text_area);
        LinearLayout rel_select_area = view.findViewById(R.id.rel_select_area);
        ImageView iv_tick_default = view.findViewById(R.id.iv_tick_default);
        btn_save = view.findViewById(R.id.btn_save);
        setEditTextInhibitInputSpaChat(edt_name);
        setEditTextInhibitInputEmoji(edt_details);
        setEditTextInhibitInputEmoji(edt_name);

        if (listBean !=null){
            // Reads the wheel indices saved by an earlier Save for this address id. An empty
            // result means none were stored, and the fresh default bean is kept.
            String optionsCode  = SPUtils.get(getContext(), "addressRecord"+listBean.getMyExpressAddressId(), "").toString();
            if (!TextUtils.isEmpty(optionsCode)){
                PrivateTradingAreaBean tradingAreaBean  = GsonUtil.fromJson(optionsCode,PrivateTradingAreaBean.class);
                if (tradingAreaBean!=null){
                    tradingAreabean =tradingAreaBean;
                }
            }
            // The id is carried into the output so the listener can tell which address was edited.
            submitAddressBean.myExpressAddressId = listBean.getMyExpressAddressId();
            edt_name.setText(listBean.getReceiveUser());
            edt_tel.setText(listBean.getReceiveMobile());
            text_area.setText(listBean.getReceiveAddress());
            // The existing address text is copied into the bean so the form can pass validation
            // without a new pick. province, city and district are set only when the picker is
            // used.
            submitAddressBean.receiveAddress = listBean.getReceiveAddress();
            submitAddressBean.regionId = listBean.getRegionId();
            edt_details.setText(listBean.getReceiveDetaisAddress());
            // Only the value 1 counts as default; any other value shows the gray tick and stores
            // 0.
            if (listBean.getIsDefault() ==1){
                iv_tick_default.setBackgroundResource(R.mipmap.iv_koi_enroll_default_red_new);
                submitAddressBean.isDefault = 1;
            }else {
                iv_tick_default.setBackgroundResource(R.mipmap.iv_koi_enroll_default_gray_new);
                submitAddressBean.isDefault = 0;
            }

        }else {
            // A new address starts out marked as the default.
            submitAddressBean.isDefault = 1;
            iv_tick_default.setBackgroundResource(R.mipmap.iv_koi_enroll_default_red_new);
        }

        // Runs once after prefilling, so a complete existing address enables Save immediately.
        checkEditInfo();

        // Toggles isDefault between 1 and 0 and swaps the red and gray tick images to match.
        iv_tick_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (submitAddressBean.isDefault == 1){
                    iv_tick_default.setBackgroundResource(R.mipmap.iv_koi_enroll_default_gray_new);
                    submitAddressBean.isDefault = 0;
                }else {
                    iv_tick_default.setBackgroundResource(R.mipmap.iv_koi_enroll_default_red_new);
                    submitAddressBean.isDefault = 1;
                }
            }
        });

        // Each of the three watchers re-runs validation after any change to its field.
        edt_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkEditInfo();
            }
        });

        edt_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkEditInfo();
            }
        });

        edt_details.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkEditInfo();
            }
        });

        lay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        rel_select_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickerView();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the click does nothing and the dialog stays open.
                if (listener!=null){
                    submitAddressBean.receiveUser = edt_name.getText().toString();
                    submitAddressBean.receiveMobile  = edt_tel.getText().toString();
                    // Strips every space, including the separators the picker puts between names.
                    // For example, "ProvA CityB CountyC" is sent as "ProvACityBCountyC".
                    submitAddressBean.receiveAddress  = text_area.getText().toString().replace(" ","");
                    submitAddressBean.receiveDetaisAddress  = edt_details.getText().toString();
                    listener.onClick(submitAddressBean);
                    if (listBean!=null){
                        // Stored only after the listener has run, and only when editing. The value
                        // is the JSON of the current wheel indices.
                        SPUtils.put(getContext(), "addressRecord"+listBean.getMyExpressAddressId(), GsonUtil.toJson(tradingAreabean));
                    }
                    dismiss();
                }
            }
        });

    }


    /**
     * Builds the nested lists the three-level wheel expects from provinceBase.json. Each province
     * that has a city list adds its cities to cityList and one list of county lists to countyList.
     * Within that, each city that has a county list contributes it.
     */
    private void initAddres() {
        String provinceStr = AppUtils.getAssetsData(getContext(), "provinceBase.json");
        provinceList = GsonUtil.jsonToList(provinceStr, ProvinceBean.class);
        cityList = new ArrayList<>();
        countyList = new ArrayList<>();

        for (ProvinceBean provinceBean : provinceList) {
            if (provinceBean.getCity() != null) {
                List<List<CountyBean>> provinceCountyList = new ArrayList<>();
                cityList.add(provinceBean.getCity());
                for (CityBean cityBean : provinceBean.getCity()) {
                    if (cityBean.getCounty() != null) {
                        provinceCountyList.add(cityBean.getCounty());
                    }
                }
                countyList.add(provinceCountyList);
            }
        }
    }

    /**
     * Holds the last wheel positions. It starts fresh and is replaced by the stored record when an
     * existing address is opened.
     */
    private PrivateTradingAreaBean tradingAreabean = new PrivateTradingAreaBean();

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                setRegion(options1, options2, options3);
                // Reads the names straight from provinceList using the three indices and joins
                // them with single spaces. For example, options 0, 1, 2 gives province 0's name,
                // then its city 1, then that city's county 2.
                submitAddressBean.receiveAddress = provinceList.get(options1).getName() + " " + provinceList.get(options1).getCity().get(options2).getName() + " " + provinceList.get(options1).getCity().get(options2).getCounty().get(options3).getArea();
                text_area.setText(submitAddressBean.receiveAddress);
                // regionId and district both take the chosen county's areaId; province and city
                // take their nameIds.
                submitAddressBean.regionId = provinceList.get(options1).getCity().get(options2).getCounty().get(options3).getAreaId();
                submitAddressBean.province = provinceList.get(options1).getNameId();
                submitAddressBean.city = provinceList.get(options1).getCity().get(options2).getNameId();
                submitAddressBean.district = provinceList.get(options1).getCity().get(options2).getCounty().get(options3).getAreaId();
                // A pick fills receiveAddress, which may be the last field validation was waiting
                // for.
                checkEditInfo();
            }
        }).
                setSubmitText("完成")
                .setSubCalSize(15)
                .setSubmitColor(R.color.color_FB3C4C)
                .setCancelText("取消")
                .setCancelColor(R.color.color_9BA0A7)
                .setDividerColor(R.color.color_E6E6E6)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(15)
                .setLineSpacingMultiplier(DisplayUtil.dip2px(1))
                .setSelectOptions(tradingAreabean.getOptions1(), tradingAreabean.getOptions2(), tradingAreabean.getOptions3())
                .setDecorView((ViewGroup) getWindow().getDecorView())
                .build();
        pvOptions.setPicker(provinceList, cityList, countyList);
        pvOptions.show();
    }

    /**
     * Records the three picked indices. Save persists them and the next showPickerView opens on
     * them.
     */
    public void setRegion(int option1, int option2, int option3) {
        tradingAreabean.setOptions1(option1);
        tradingAreabean.setOptions2(option2);
        tradingAreabean.setOptions3(option3);
    }


    private void checkEditInfo() {
        // Save is enabled only when name and details are non-empty, a region text exists, and the
        // phone text is exactly 11 characters. For example, "1380013800" has 10 characters and
        // leaves Save disabled. Length is the only phone check here.
        boolean isEnable = !TextUtils.isEmpty(edt_name.getText()) && !TextUtils.isEmpty(edt_tel.getText())
                && (edt_tel.getText().length() == 11)
                && !TextUtils.isEmpty(submitAddressBean.receiveAddress) && !TextUtils.isEmpty(edt_details.getText());

        if (isEnable) {
            btn_save.setBackground(getContext().getResources().getDrawable(R.drawable.bg_fb3c4c_20));
            btn_save.setEnabled(true);
        } else {
            btn_save.setBackground(getContext().getResources().getDrawable(R.drawable.bg_cccccc_20));
            btn_save.setEnabled(false);
        }
    }
    /**
     * The filter tests the inserted text against one character class of ASCII and full-width
     * punctuation, which also contains a space. If any character matches, it returns "", which
     * drops the whole insertion. If none match, it returns null, which keeps the text unchanged.
     * Pasting "ab#c" therefore inserts nothing. setFilters replaces any filters the field already
     * had.
     */
    public static void setEditTextInhibitInputSpaChat(EditText editText){
        InputFilter filter=new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speChat="[`~!@#_$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）— +|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if(matcher.find()) return "";
                else return null;
            }
        };
        editText.setFilters(new InputFilter[] { filter});
    }
    /*
     * 过滤EditText emoji 表情
     */
    public static void setEditTextInhibitInputEmoji(EditText editText){
        InputFilter filter=new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Checks only the inserted range. One surrogate char (as in characters outside the
                // Basic Multilingual Plane, such as most emoji) or one OTHER_SYMBOL char rejects
                // the whole insertion.
                for (int index = start; index < end; index++) {

                    int type = Character.getType(source.charAt(index));

                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {

                        return "";
                    }
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Receives the filled bean on Save; set it through setListener.
     */
    private onButtonClickListener listener;
    /**
     * Region data for the picker, filled by initAddres. cityList and countyList follow the nesting
     * described there.
     */
    private List<ProvinceBean> provinceList;//省级
    private List<List<CityBean>> cityList;//市级
    private List<List<List<CountyBean>>> countyList;//县级

    public void setListener(onButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for Save. It receives the same SubmitAddressBean instance the dialog has been
     * filling.
     */
    public interface onButtonClickListener {
        void onClick(SubmitAddressBean addressBean);
    }
}
