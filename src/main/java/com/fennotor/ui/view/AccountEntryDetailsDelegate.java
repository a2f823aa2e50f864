/*
 * Drives an earnings-details screen: a header summary, income and frozen totals, a paged record
 * list, and three filter dropdowns (type, time range, status) that all open below rel_screen.
 * initView must run before the list setters, because it creates the list adapter and the three
 * popups with their adapters, which setTypeList, setStatusList, addData and replaceData use. The
 * field type remembers which dropdown was opened last. isScreenStatus flips on every open and
 * every dismiss, so the matching label's arrow points up while its popup is shown and down
 * afterwards. A time range picked through a date picker is passed out through listener, while the
 * other filters are read back through the getters.
 */
package com.fennotor.ui.view;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fennotor.R;
import com.fennotor.adapter.daren.AccountDetailsTypeAdapter;
import com.fennotor.adapter.daren.AccountEntryDetailsListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.daren.AccountDetailsBean;
import com.fennotor.bean.daren.DarenAgentHeadSubjectBean;
import com.fennotor.bean.daren.PageAccountDetailsInfo;
import com.fennotor.bean.profit.ProfitDetailsTopInfoBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DateUtils;
import com.fennotor.utils.other.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AccountEntryDetailsDelegate extends TitleDelegate {
    @BindView(R.id.status_bar)
    View status_bar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.edit_search)
    EditText edit_search;

    /**
     * Each of these two adapters is created in its own popup builder, so both stay null until
     * initView has run.
     */
    private AccountDetailsTypeAdapter typeAdapter;
    private AccountDetailsTypeAdapter statusAdapter;
    private PopupWindow popupWindowType;
    private PopupWindow popupWindowTime;
    private PopupWindow popupWindowStatus;
    private TimePickerView mPvTime;

    private AccountEntryDetailsListAdapter detailsListAdapter;
    /**
     * Holds the arrow state after the last setScreenArrowVisiable call: true once the up arrow is
     * shown, false once the down arrow is shown.
     */
    private boolean isScreenStatus;//标记筛选的状态
    /**
     * 0 selects the type label, 1 the time label, and any other value the status label, both in
     * setScreenArrowVisiable and in updateScreenText.
     */
    private int type;//筛选的类型
    /**
     * Written by the start and end click handlers just after show(); a date chosen later in the
     * picker reaches updateTime, which reads this field to decide which end of the range gets the
     * date.
     */
    private int selectTimeType;//选择时间类型 0开始时间 1结束时间
    private TextView mTvStartTime, mTvEndTime;
    /**
     * Formatted strings passed to listener; an empty string means that end of the range is not
     * chosen.
     */
    private String selectStartTime, selectEndTime;//选中的起始日期和结束日期
    /**
     * Raw picked dates, used only for the end-before-start check and for the month and day label.
     */
    private Date dateStart, dateEnd;
    /**
     * Both calendars are set once when the picker is first built, so the upper bound and the
     * default date stay at that moment for the life of this delegate.
     */
    private Calendar end;
    private Calendar start;
    private final int MSG_STATUS_INCOME = 1;//收入中
    private final int MSG_STATUS_FORZEN = 0;//冻结中
    private DarenAgentHeadSubjectBean accountTypeBean;  //筛选的收益类型
    private DarenAgentHeadSubjectBean accountStatusBean;//筛选的收益状态
    private List<DarenAgentHeadSubjectBean> typeList = new ArrayList<>();
    private List<DarenAgentHeadSubjectBean> statusList = new ArrayList<>();
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private int status;


    @Override
    public Toolbar getToolbar() {
        return super.toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_entry_details;
    }

    @Override
    public void initView() {
        setWhiteToolBar("收益明细");
        setText(R.id.empty_text, "暂无数据");

        // The list is neither focusable nor nested-scrolling, which suits a RecyclerView placed
        // inside an outer scrolling container such as the refresh layout.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        detailsListAdapter = new AccountEntryDetailsListAdapter();
        mRecyclerView.setAdapter(detailsListAdapter);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        // All three popups are built up front, so the open methods and the setters below can use
        // them without null checks.
        openTypePopWindow();
        openTimePopWindow();
        openStatusPopWindow();
    }

    /**
     * 绑定头部
     *
     * @param info 头部数据
     */
    public void setTopData(ProfitDetailsTopInfoBean info) {
        setText(R.id.tv_amount_extract_can_title, info.getBalanceAmountTitle());  //副标题
        setText(R.id.tv_amount_extract_can, info.getBalanceAmount());             //金额

        if (info.getSubSubjects() != null) {
            // Always selects index 0 of the subjects; a null subject or status list leaves the
            // current filter options unchanged.
            setTypeList(info.getSubSubjects(), 0);
        }
        if (info.getMoneyStates() != null) {
            setStatusList(info.getMoneyStates());
        }
    }

    /**
     * 收入数据和冻结数据
     *
     * @param info 收入数据和冻结数据
     */
    public void setIncomeData(PageAccountDetailsInfo<AccountDetailsBean> info) {
        // Passes the joined title and amount together with the amount and color_FB3C4C to
        // fillColor, which builds the styled text that is shown.
        setText(R.id.tv_entry, AppUtils.fillColor(getActivity(),
                info.getIncomeTitle() + info.getIncomeAmount(),
                info.getIncomeAmount(),
                R.color.color_FB3C4C));
        setText(R.id.tv_entry_forzen, AppUtils.fillColor(getActivity(),
                info.getFreezeTitle() + info.getFreezeAmount(),
                info.getFreezeAmount(),
                R.color.color_FB3C4C));
    }

    /**
     * 记录数据
     *
     * @param items 记录数据
     */
    public void addData(List<AccountDetailsBean> items) {
        // Appends a page to the rows already shown, so a null page changes nothing.
        if (items != null) {
            detailsListAdapter.addData(items);
        }
    }

    /**
     * 筛选后覆盖数据
     *
     * @param items 记录数据
     */
    public void replaceData(List<AccountDetailsBean> items) {
        if (items != null) {
            // Row views are removed and the adapter is notified only when rows are present; a null
            // list leaves the current rows in place.
            if (mRecyclerView.getChildCount() > 0) {
                mRecyclerView.removeAllViews();
                detailsListAdapter.notifyDataSetChanged();
            }

            detailsListAdapter.replaceData(items);
        }
    }

    /**
     * 状态
     *
     * @param hasContent 是否有内容
     */
    public void statusEmptyContentView(boolean hasContent) {
        // hasContent goes to the list and its negation to the empty layout, so the two views
        // always get opposite values.
        setGone(R.id.recyclerView, hasContent);
        setGone(R.id.lt_empty, !hasContent);
    }

    //=================================== 筛选 弹窗 start=================================
    //==================================收益类型 start==========================
    @SuppressLint("NewApi")
    private void openTypePopWindow() {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View popView = layoutInflater.inflate(R.layout.layout_popup_window_account_details_type, null, false);

        // The last argument makes the popup focusable, so touches outside it and the back key can
        // also dismiss it.
        popupWindowType = new PopupWindow(popView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rv_type = popView.findViewById(R.id.rv_type);
        View view_outer = popView.findViewById(R.id.view_outer);
        rv_type.setLayoutManager(new LinearLayoutManager(getActivity()));
        typeAdapter = new AccountDetailsTypeAdapter();
        rv_type.setAdapter(typeAdapter);
        // Dismissing flips isScreenStatus back, turning the arrow down and refreshing the label
        // for the current type.
        popupWindowType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setScreenArrowVisiable();
            }
        });
        // view_outer is the area around the list inside the popup; a tap there closes the popup.
        view_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowType.dismiss();
            }
        });
    }

    /**
     * The list is stored even when nothing is selected. The adapter is refilled only when
     * selectPosition is neither -1 nor past the end, so for a three-item list a position of 0
     * selects the first item, while 3 changes only the stored list.
     */
    public void setTypeList(List<DarenAgentHeadSubjectBean> typeList, int selectPosition) {
        this.typeList = typeList;

        if (selectPosition != -1) {
            if (selectPosition < typeList.size()) {
                accountTypeBean = typeList.get(selectPosition);

                // Setting the flag to true first makes the next call take its down-arrow branch,
                // which also calls updateScreenText for whatever filter type currently names.
                isScreenStatus = true;
                setScreenArrowVisiable();

                // Only the chosen bean is marked; flags already set on other beans are left as
                // they are.
                accountTypeBean.typeIsSelect = true;

                typeAdapter.replaceData(typeList);
            }
        }
    }

    public void setAccountTypeBean(DarenAgentHeadSubjectBean accountTypeBean) {
        this.accountTypeBean = accountTypeBean;
    }

    public DarenAgentHeadSubjectBean getAccountTypeBean() {
        // Callers never get null: without a selection a new empty bean is returned, and that bean
        // is not stored.
        return accountTypeBean == null ? new DarenAgentHeadSubjectBean() : accountTypeBean;
    }

    //==================================收益类型 stop==========================
    //==================================时间    start==========================
    @SuppressLint("NewApi")
    private void openTimePopWindow() {
        // "历史所有" is the label shown while no range is chosen; updateScreenText falls back to it as
        // well.
        tv_time.setText("历史所有");
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View popView = layoutInflater.inflate(R.layout.layout_popup_window_account_details_time, null, false);
        popupWindowTime = new PopupWindow(popView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);

        View view_outer = popView.findViewById(R.id.view_outer);
        mTvStartTime = popView.findViewById(R.id.tv_start_time);
        mTvEndTime = popView.findViewById(R.id.tv_end_time);
        mTvStartTime.setText("点击选择");
        mTvEndTime.setText("点击选择");

        popupWindowTime.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setScreenArrowVisiable();
            }
        });
        //外部
        view_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowTime.dismiss();
            }
        });
        //开始时间
        popView.findViewById(R.id.rel_start_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCustomTimePicker();
                selectTimeType = 0;
            }
        });
        //结束时间
        popView.findViewById(R.id.rel_end_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCustomTimePicker();
                selectTimeType = 1;
            }
        });
        //初始化
        popView.findViewById(R.id.tv_init).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears both the strings and the dates, then reports two empty strings to
                // the listener, so the screen can drop the time filter.
                selectStartTime = "";
                selectEndTime = "";

                dateStart = null;
                dateEnd = null;

                mTvStartTime.setText("点击选择");
                mTvEndTime.setText("点击选择");
                if (listener != null) {
                    listener.onClick(selectStartTime, selectEndTime);
                }
                popupWindowTime.dismiss();
            }
        });
        //提交
        popView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order, so a missing start is reported before a missing end.
                // The comparison is strict, so equal start and end dates pass, while a start of
                // the 5th with an end of the 1st shows the order toast and keeps the popup open.
                if (TextUtils.isEmpty(selectStartTime)) {
                    toast("请选择开始时间");
                } else if (TextUtils.isEmpty(selectEndTime)) {
                    toast("请选择结束时间");
                } else if (dateEnd.getTime() < dateStart.getTime()) {
                    toast("结束时间不能小于开始时间");
                } else {
                    if (listener != null) {
                        listener.onClick(selectStartTime, selectEndTime);
                    }
                    popupWindowTime.dismiss();
                }
            }
        });

        // Giving lay_pop a click listener makes it clickable, so taps on the content are consumed
        // there.
        popView.findViewById(R.id.lay_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击弹窗内容时不消失
            }
        });
    }

    //==================================时间    stop==========================
    //==================================收益状态 start==========================
    @SuppressLint("NewApi")
    private void openStatusPopWindow() {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Reuses the type popup layout; only the adapter differs, and it is filled by
        // setStatusList.
        @SuppressLint("InflateParams") View popView = layoutInflater.inflate(R.layout.layout_popup_window_account_details_type, null, false);
        popupWindowStatus = new PopupWindow(popView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);

        RecyclerView rv_type = popView.findViewById(R.id.rv_type);
        View view_outer = popView.findViewById(R.id.view_outer);
        rv_type.setLayoutManager(new LinearLayoutManager(getActivity()));
        statusAdapter = new AccountDetailsTypeAdapter();
        rv_type.setAdapter(statusAdapter);
        popupWindowStatus.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setScreenArrowVisiable();
            }
        });

        view_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowStatus.dismiss();
            }
        });
    }

    public void setStatusList(List<DarenAgentHeadSubjectBean> statusList) {
        this.statusList = statusList;
        // An empty list is stored but changes nothing else; otherwise the first entry becomes the
        // selection, in the same way as setTypeList with position 0.
        if (statusList.size() > 0) {
            accountStatusBean = statusList.get(0);
            isScreenStatus = true;
            setScreenArrowVisiable();

            accountStatusBean.typeIsSelect = true;

            statusAdapter.replaceData(statusList);
        }
    }

    public void setAccountStatusBean(DarenAgentHeadSubjectBean accountStatusBean) {
        this.accountStatusBean = accountStatusBean;
    }

    public DarenAgentHeadSubjectBean getAccountStatusBean() {
        return accountStatusBean == null ? new DarenAgentHeadSubjectBean() : accountStatusBean;
    }

    //==================================收益状态 stop==========================


    public void openTypePopWindowData() {
        // type must be set before the popup is shown, because the arrow update below and the later
        // dismiss listener both use it to pick the label.
        type = 0;
        popupWindowType.showAsDropDown(get(R.id.rel_screen));
        //更新箭头
        setScreenArrowVisiable();
    }

    public void openTimePopWindowData() {
        type = 1;
        // Opening flips isScreenStatus, so from a down state the time label gets an up arrow and
        // turns red until the popup is dismissed.
        popupWindowTime.showAsDropDown(get(R.id.rel_screen));
        //更新箭头
        setScreenArrowVisiable();
    }

    public void openStatusPopWindowData() {
        type = 2;
        popupWindowStatus.showAsDropDown(get(R.id.rel_screen));
        //更新箭头
        setScreenArrowVisiable();
    }

    /**
     * Works as a toggle. From true it clears the flag, shows the down arrow and restores the label
     * text and color through updateScreenText. From false it sets the flag, shows the up arrow and
     * colors the label red. Each open and each dismiss calls it once, which keeps the two in step.
     */
    private void setScreenArrowVisiable() {
        if (isScreenStatus) {
            isScreenStatus = false;
            Drawable dra = getRes().getResources().getDrawable(R.mipmap.iv_arrow_down);
            // setCompoundDrawables draws a drawable using its own bounds, so the bounds are set to
            // its minimum size first.
            dra.setBounds(0, 0,
                    dra.getMinimumWidth(),
                    dra.getMinimumHeight());
            if (type == 0) {
                tv_type.setCompoundDrawables(null, null, dra, null);
            } else if (type == 1) {
                tv_time.setCompoundDrawables(null, null, dra, null);
            } else {
                tv_status.setCompoundDrawables(null, null, dra, null);
            }
            //更新 字体信息
            updateScreenText();

        } else {
            isScreenStatus = true;
            Drawable dra = getRes().getResources().getDrawable(R.mipmap.iv_arrow_up);
            dra.setBounds(0, 0,
                    dra.getMinimumWidth(),
                    dra.getMinimumHeight());
            if (type == 0) {
                tv_type.setCompoundDrawables(null, null, dra, null);
                tv_type.setTextColor(getRes().getResources().getColor(R.color.color_FB3C4C));
            } else if (type == 1) {
                tv_time.setCompoundDrawables(null, null, dra, null);
                tv_time.setTextColor(getRes().getResources().getColor(R.color.color_FB3C4C));
            } else {
                tv_status.setCompoundDrawables(null, null, dra, null);
                tv_status.setTextColor(getRes().getResources().getColor(R.color.color_FB3C4C));
            }
        }
    }

    /**
     * 更新头部文字
     */
    public void updateScreenText() {
        if (type == 0) {
            //设置字体
            if (accountTypeBean != null && !TextUtils.isEmpty(accountTypeBean.getOptionTitle())) {
                String name = accountTypeBean.getOptionTitle().equals("全部") ? "全部收益类型" : accountTypeBean.getOptionTitle();
                tv_type.setText(name);
                //选中"全部"时设置黑色，否则设置红色
                int color = accountTypeBean.getOptionTitle().equals("全部") ? R.color.color_333333 : R.color.color_FB3C4C;
                tv_type.setTextColor(getRes().getResources().getColor(color));

            } else {
                tv_type.setText("全部收益类型");
                tv_type.setTextColor(getRes().getResources().getColor(R.color.color_333333));
            }
        } else if (type == 1) {
            //设置字体
            if (!TextUtils.isEmpty(selectStartTime) && !TextUtils.isEmpty(selectEndTime)) {
                if (dateStart != null && dateEnd != null) {
                    String timeStart;
                    String timeEnd;

                    Calendar dateOfStart = Calendar.getInstance();
                    dateOfStart.setTime(dateStart);

                    Calendar dateOfEnd = Calendar.getInstance();
                    dateOfEnd.setTime(dateEnd);

                    // Calendar.MONTH counts from zero, so month index 2 with day 5 gives 3月5日. The
                    // year is not shown.
                    int month1 = dateOfStart.get(Calendar.MONTH) + 1;
                    int month2 = dateOfEnd.get(Calendar.MONTH) + 1;

                    timeStart = month1 + "月" + dateOfStart.get(Calendar.DAY_OF_MONTH) + "日";
                    timeEnd = month2 + "月" + dateOfEnd.get(Calendar.DAY_OF_MONTH) + "日";

                    tv_time.setText(timeStart + "-" + timeEnd);
                } else {
                    tv_time.setText("历史所有");
                }

            } else {
                tv_time.setText("历史所有");
            }
            //已选时间区间设置红色，否则设置黑色
            int color = (!TextUtils.isEmpty(selectStartTime) && !TextUtils.isEmpty(selectEndTime)) ? R.color.color_FB3C4C : R.color.color_333333;
            tv_time.setTextColor(getRes().getResources().getColor(color));

        } else {
            //设置字体
            if (accountStatusBean != null && !TextUtils.isEmpty(accountStatusBean.getOptionTitle())) {
                String name = accountStatusBean.getOptionTitle().equals("全部") ? "全部状态" : accountStatusBean.getOptionTitle();
                tv_status.setText(name);
                //选中"全部"时设置黑色，否则设置红色
                int color = accountStatusBean.getOptionTitle().equals("全部") ? R.color.color_333333 : R.color.color_FB3C4C;
                tv_status.setTextColor(getRes().getResources().getColor(color));
            } else {
                tv_status.setText("全部状态");
                tv_status.setTextColor(getRes().getResources().getColor(R.color.color_333333));
            }
        }
    }

    //=================================== 筛选 弹窗 stop==================================


    //===========================自定义 时间区间 start==================
    private void openCustomTimePicker() {
        // The picker is built only once and then reused, so the range and the layout listeners set
        // here apply to every later show.
        if (mPvTime == null) {
            //控制时间范围
            start = Calendar.getInstance();
            // Month 0 is January in Calendar, so this lower bound is the first day of the year set
            // here.
            start.set(2019, 0, 1);
            end = Calendar.getInstance();
            mPvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    updateTime(date);
                }
            }).setLayoutRes(R.layout.pickerview_custom_time_report, new CustomListener() {

                @Override
                public void customLayout(View v) {
                    v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData sends the current wheel value to onTimeSelect, and so on
                            // to updateTime, before the picker closes.
                            mPvTime.returnData();
                            mPvTime.dismiss();
                        }
                    });
                    v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPvTime.dismiss();
                            // Cancelling still writes a date: the current day is filled into
                            // whichever end selectTimeType points at.
                            setDefaultTime();
                        }
                    });
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .setDividerColor(getRes().getColor(R.color.color_f5f5f5))
                    .setContentTextSize(16)
                    .setOutSideCancelable(true)
                    .setRangDate(start, end)
                    .setDate(end)
                    .isDialog(true)
                    .setOutSideCancelable(true)
                    .build();
        }
        mPvTime.show();
    }

    private void updateTime(Date date) {
        // The label gets the timeToYearMonthDay1 format, while the string passed to the listener
        // uses timeToYearMonthDay. A selectTimeType other than 0 or 1 leaves everything unchanged.
        if (selectTimeType == 0) {
            mTvStartTime.setText(TimeUtil.timeToYearMonthDay1(date.getTime()));
            selectStartTime = TimeUtil.timeToYearMonthDay(date.getTime());
            dateStart = date;
        } else if (selectTimeType == 1) {
            mTvEndTime.setText(TimeUtil.timeToYearMonthDay1(date.getTime()));
            selectEndTime = TimeUtil.timeToYearMonthDay(date.getTime());
            dateEnd = date;
        }
    }

    private void setDefaultTime() {
        // Moves the wheel back to end, then records the current day from DateUtils as the selected
        // date.
        Date nowDate = DateUtils.getCurrentDay();
        if (mPvTime != null)
            mPvTime.setDate(end);
        updateTime(nowDate);
    }

    //=======================自定义 时间区间 end=================

    public interface onTimeScreenListener {
        void onClick(String start, String end);
    }

    /**
     * Public, and also set through setListener; it may stay null, and both time handlers check it
     * before calling.
     */
    public onTimeScreenListener listener;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The getters below give the owning screen access to views and popups it drives directly, for
     * example to close a popup after an option is picked.
     */
    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public AccountDetailsTypeAdapter getTypeAdapter() {
        return typeAdapter;
    }

    public AccountDetailsTypeAdapter getStatusAdapter() {
        return statusAdapter;
    }

    public PopupWindow getPopupWindowType() {
        return popupWindowType;
    }

    public PopupWindow getPopupWindowStatus() {
        return popupWindowStatus;
    }

    public void setListener(onTimeScreenListener listener) {
        this.listener = listener;
    }

    public EditText getEdit_search() {
        return edit_search;
    }
}
