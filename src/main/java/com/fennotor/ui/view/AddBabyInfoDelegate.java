/*
 * Drives the add/edit baby form: avatar, name field, birthday picker and sex label, collected into
 * one BabyDtoBean. Values arrive either one by one through setHeadPortraitUrl, setSelectTimeStr
 * and setBabySex, or all at once through setBabyDtoBean. The date picker also supplies a value:
 * its selection updates the shown date and stores the birthday string. getBabyDtoBean then checks
 * avatar, name, birthday and sex in that order and writes them into the held bean. The picker is
 * built on the first openCustomTimePicker call and reused after that.
 */
package com.fennotor.ui.view;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.login.BabyDtoBean;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.TimeUtil;

import java.util.Calendar;
import java.util.Date;

public class AddBabyInfoDelegate extends TitleDelegate {
    @BindView(R.id.edt_name)
    EditText edt_name;//宝宝姓名

    private TimePickerView mPvTime;
    private Calendar start;//开始时间
    private Calendar end;//结束时间
    private String headPortraitUrl;//头像
    private String selectTimeStr;//宝宝生日时间
    /**
     * -1 means no sex has been chosen yet; getBabyDtoBean refuses to return a bean while it stays
     * -1.
     */
    private int babySex = -1;//宝宝性别
    /**
     * Starts as an empty bean for the add case; setBabyDtoBean replaces it, so edits are then
     * written into the caller's object.
     */
    private BabyDtoBean babyDtoBean = new BabyDtoBean();//宝宝实体类

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_baby_info;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("宝宝信息");
        setRightTitle2("  完成  ");
    }
    /**
     * 时间控件
     */
    public void openCustomTimePicker() {
        // The calendars and the picker are created only once, so the selectable range ends at the
        // time of the first open, not of later opens.
        if (mPvTime == null) {
            start = Calendar.getInstance();
            // Calendar months count from 0, so this is January 1 of 1970, the earliest selectable
            // birthday; the time-of-day fields keep their current values.
            start.set(1970,  0,  1);
            end = Calendar.getInstance();
            // end is both the upper bound of the range and the initial wheel position, and setType
            // shows only the year, month and day columns.
            mPvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The chosen date is written in two formats: timeToYearMonthDay1 feeds the
                    // tv_date_screen display, and timeToYearMonthDay feeds selectTimeStr, which is
                    // the value getBabyDtoBean stores.
                    updateTime(date);
                    setSelectTimeStr(TimeUtil.timeToYearMonthDay(date.getTime()));
                }
            })
                    .setLayoutRes(R.layout.pickerview_custom_time_report, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final View tvSubmit = v.findViewById(R.id.tv_finish);
                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData makes the picker report its current wheels to
                                    // onTimeSelect before closing; without it, finishing would
                                    // close the picker without saving a date.
                                    mPvTime.returnData();
                                    mPvTime.dismiss();
                                }
                            });
                            final View tvCancel = v.findViewById(R.id.tv_cancel);
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel closes the picker and leaves the stored birthday and
                                    // the shown date text as they were.
                                    mPvTime.dismiss();
                                }
                            });
                        }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .setDividerColor(getRes().getColor(R.color.color_f5f5f5))
                    .setContentTextSize(16)
                    .setOutSideCancelable(true)
                    .setRangDate(start,end)
                    .setDate(end)
                    .setOutSideCancelable(true)
                    .build();
        }
        mPvTime.show();
    }

    private void updateTime(Date date) {
        CharSequence charSequence = new SpannableString(TimeUtil.timeToYearMonthDay1(date.getTime()));
        setText(R.id.tv_date_screen, charSequence);
    }

    /**
     * 头像
     */
    public void setHeadPortraitUrl(String headPortraitUrl) {
        // The field is set before the timer starts, and the callback reads the field rather than
        // the parameter, so if two calls land within the delay, both callbacks show the latest
        // URL.
        this.headPortraitUrl = headPortraitUrl;
        RxTimerUtil.timer(100, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // A null or empty URL shows the default iv_mine_default_head image instead of a
                // network load.
                if (!TextUtils.isEmpty(AddBabyInfoDelegate.this.headPortraitUrl)) {
                    LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_baby_head), AddBabyInfoDelegate.this.headPortraitUrl);
                } else {
                    ((ImageView) get(R.id.iv_baby_head)).setImageResource(R.mipmap.iv_mine_default_head);
                }
            }
        });
    }

    /**
     * 宝宝的生日
     */
    public void setSelectTimeStr(String selectTimeStr) {
        this.selectTimeStr = selectTimeStr;
    }

    /**
     * 宝宝的性别
     */
    public void setBabySex(int babySex){
        this.babySex = babySex;

        // 0 shows the first label and any other value the second; the stored value itself is not
        // range-checked.
        setText(R.id.tv_sex,babySex == 0 ? "男宝宝":"女宝宝");

    }

    /**
     * 宝宝的信息
     */
    public void setBabyDtoBean(BabyDtoBean babyDtoBean) {
        // A null bean changes nothing, leaving the form and the held bean as they were.
        if(babyDtoBean!=null) {
            this.babyDtoBean = babyDtoBean;
            LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_baby_head), babyDtoBean.getBabyImage());
            edt_name.setText(babyDtoBean.getBabyAliasName());

            setText(R.id.tv_date_screen, babyDtoBean.getBirthdayTimeString());
            setText(R.id.tv_sex,babyDtoBean.getBabySex() == 0 ? "男宝宝":"女宝宝");
            headPortraitUrl = babyDtoBean.getBabyImage();
            // Both the displayed and the stored birthday come from getBirthdayTimeString, so an
            // unedited birthday goes back out unchanged; picking a new date overwrites both.
            selectTimeStr = babyDtoBean.getBirthdayTimeString();
            babySex = babyDtoBean.getBabySex();//宝宝性别
        }
    }

    /**
     * 获取宝宝的信息
     */
    public BabyDtoBean getBabyDtoBean() {
        // Checks run in the order avatar, name, birthday, sex; the first missing value shows its
        // toast and returns null, so the user sees one prompt at a time.
        if (TextUtils.isEmpty(headPortraitUrl)) {
            toast("请选择头像");
            return null;
        }
        // Each value is written into the bean as soon as it passes, so a later failure leaves the
        // earlier fields already updated in the held bean.
        babyDtoBean.setBabyImage(headPortraitUrl);
        String name = edt_name.getText().toString();
        if (TextUtils.isEmpty(name)) {
            toast("请输入宝宝的小名");
            return null;
        }
        babyDtoBean.setBabyAliasName(name);

        if (TextUtils.isEmpty(selectTimeStr)) {
            toast("请选择宝宝的生日");
            return null;
        }
        babyDtoBean.setBirthdayTimeString(selectTimeStr);

        if(babySex == -1){
            toast("请选择宝宝的性别");
            return null;
        }
        babyDtoBean.setBabySex(babySex);

        // The same held instance is returned on every successful call.
        return babyDtoBean;
    }


}
