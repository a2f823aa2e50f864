/*
 * Lets the user book a match session for an order by picking, in order, a project, then one of its
 * sites, then one of that site's sessions, and lists the bookings already made. Project data comes
 * from the server at start. Site choices are copied from the chosen project and session choices
 * from the chosen site, and choosing an upper level clears the lower ones. Sessions are picked on
 * a separate screen started for a result. The title-bar action submits the three chosen ids with
 * the order id, and pull-to-refresh or a successful booking reloads the booked list.
 */
package com.fennotor.ui.activity.match;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.fennotor.bean.match.MatchPlanDetailsBean;
import com.fennotor.bean.match.MatchPlanListBean;
import com.fennotor.ui.view.MatchPlanDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = MatchPlanDelegate.class)
public class MatchPlanActivity extends BaseActivity<MatchPlanDelegate> implements View.OnClickListener, OnRefreshLoadMoreListener {

    // Order id from the intent, defaulting to 0, sent with every request.
    private long orderId;
    // Project options from the server; the whole list reference is replaced when the project
    // request returns a list.
    private List<MatchPlanDetailsBean> matchPlanDetailsBeans = new ArrayList<>();
    // Site options for the chosen project; refilled in place from that project each time the site
    // row is tapped.
    private List<MatchPlanDetailsBean.SiteDtoListBean> siteDtoListBeans = new ArrayList<>();
    // Session options for the chosen site; refilled when a site is picked and handed to the
    // session screen.
    private List<MatchPlanDetailsBean.SiteDtoListBean.SeasonListBean> seasonListBeans = new ArrayList<>();
    //选择的预约赛事
    private MatchPlanDetailsBean matchPlanDetailsBean;
    //选择的预约地址
    private MatchPlanDetailsBean.SiteDtoListBean siteDtoListBean;
    //选择的预约场次
    private MatchPlanDetailsBean.SiteDtoListBean.SeasonListBean seasonListBean;


    // A negative id returns without starting the screen.
    public static void newInstance(Context context, long orderId) {
        if (orderId < 0) {
            return;
        }
        Intent intent = new Intent(context, MatchPlanActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_project:
                // Without loaded projects the picker is not shown and a no-data toast appears
                // instead.
                if (getProjectData() == null || getProjectData().size() == 0) {
                    toast("暂无数据");
                    return;
                }
                showPickerView(getProjectData(), 1, "项目");
                break;
            case R.id.rel_address:
                // Sites can be picked only after a project, and the session row below requires a
                // site.
                if (matchPlanDetailsBean == null) {
                    toast(getString(R.string.math_plan_select_project));
                    return;
                }
                getLocationData();
                break;
            case R.id.rel_time:
                if (siteDtoListBean == null) {
                    toast(getString(R.string.math_plan_select_location));
                    return;
                }
                Intent intent = new Intent(this, SelectMatchSceneActivity.class);
                // The cast holds because this field is only ever the ArrayList it was created as,
                // which is Serializable; an empty list is sent when the chosen site had no
                // sessions.
                intent.putExtra("intent_01", (Serializable) seasonListBeans);
                startActivityForResult(intent, SelectMatchSceneActivity.REQUEST_SELECT_SCENE_CODE);
                break;
        }
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Only pull-to-refresh is used; load more is switched off here, which leaves onLoadMore
        // empty.
        getViewDelegate().getmRefresh().setEnableLoadMore(false);
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().setOnClickListener(this, R.id.rel_project, R.id.rel_address, R.id.rel_time);
        // The right action in the title bar submits the booking.
        getViewDelegate().setRightTitleListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appointmentMatch();
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        orderId = getIntent().getLongExtra("orderId", 0);
        // The booked list is requested here and again when the project request succeeds, so it
        // loads twice on entry.
        getMatchAppointmentData();
        getMatchHaveAppointmentData();
    }

    /**
     * 选择项目  场地  --弹窗
     */
    private void showPickerView(final List data, final int index, String title) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // index says which level is being chosen: 1 stores the project, and 2 stores the
                // site and fills the session list from it.
                String str = "";
                switch (index) {
                    case 1:
                        str = ((MatchPlanDetailsBean) data.get(options1)).getItemName();
                        matchPlanDetailsBean = (MatchPlanDetailsBean) data.get(options1);
                        getViewDelegate().setFilter(1, str);
                        break;
                    case 2:
                        str = ((MatchPlanDetailsBean.SiteDtoListBean) data.get(options1)).getSiteName();
                        siteDtoListBean = (MatchPlanDetailsBean.SiteDtoListBean) data.get(options1);
                        getViewDelegate().setFilter(2, str);
                        getSeasonData();
                        break;
                }

            }
        }).setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // Lower levels are reset when the picker opens, before any choice is made: the project
        // picker clears site and session, the site picker clears only the session, and they stay
        // cleared if no option is then confirmed.
        switch (index) {
            case 1:
                pickerView.setPicker(data);
                getViewDelegate().setFilter(2, "请选择场地");
                siteDtoListBean = null;
                getViewDelegate().setFilter(3, "请选择场次");
                seasonListBean = null;
                break;
            case 2:
                pickerView.setPicker(data);
                getViewDelegate().setFilter(3, "请选择场次");
                seasonListBean = null;
                break;
        }
        // The first entry is preselected.
        pickerView.setSelectOptions(0);
        pickerView.show();
    }

    private List<MatchPlanDetailsBean> getProjectData() {
        return matchPlanDetailsBeans;
    }

    // Clears the site list and copies in the chosen project's sites; if the project has none, a
    // no-data toast shows and the picker is skipped.
    private void getLocationData() {
        //清空
        siteDtoListBeans.clear();
        //添加
        if (matchPlanDetailsBean != null) {
            if (matchPlanDetailsBean.getSiteDtoList() == null || matchPlanDetailsBean.getSiteDtoList().size() == 0) {
                toast("暂无数据");
                return;
            }
            siteDtoListBeans.addAll(matchPlanDetailsBean.getSiteDtoList());
            showPickerView(siteDtoListBeans, 2, "场地");
        }
    }

    private void getSeasonData() {
        //清空
        seasonListBeans.clear();
        //添加
        if (siteDtoListBean != null) {
            // If the site has no sessions the toast appears but the site stays chosen, so the
            // session screen later opens with an empty list.
            if (siteDtoListBean.getSeasonList() == null || siteDtoListBean.getSeasonList().size() == 0) {
                toast("暂无数据");
                return;
            }
            seasonListBeans.addAll(siteDtoListBean.getSeasonList());
        }
    }

    /**
     * 接收选择的场次
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned intent for the session request is taken as the chosen session, and the
        // label joins its date, start and end time with no separator; a null intent keeps the
        // previous choice.
        if (requestCode == SelectMatchSceneActivity.REQUEST_SELECT_SCENE_CODE) {
            if (data != null) {
                seasonListBean = (MatchPlanDetailsBean.SiteDtoListBean.SeasonListBean) data.getSerializableExtra("intent_01");
                getViewDelegate().setFilter(3, seasonListBean.getMatchDate() + seasonListBean.getTimeStart() + seasonListBean.getTimeEnd());
            }
        }
    }

    /**
     * 查询预约列表
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads only the booked list, not the project options.
        getMatchHaveAppointmentData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * 赛事项目
     */
    private void getMatchAppointmentData() {
        RequestParams params = new RequestParams();
        params.addParams("orderId", orderId);
        getRequest().getMatchAppointmentData(this, params, new ResponseCallback<List<MatchPlanDetailsBean>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(List<MatchPlanDetailsBean> beans) {
                // A non-null list replaces the options and triggers a fetch of the booked list; a
                // null list keeps the previous options, which are empty at first.
                if (beans != null) {
                    matchPlanDetailsBeans = beans;
                    //查询已经预约的列表
                    getMatchHaveAppointmentData();
                }
            }

            @Override
            public void onError(ApiException e) {
                // The indicator is hidden here and again in onFinish.
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    private void getMatchHaveAppointmentData() {
        RequestParams params = new RequestParams();
        params.addParams("orderId", orderId);
        getRequest().getMatchHaveAppointmentData(this, params, new ResponseCallback<List<MatchPlanListBean>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(List<MatchPlanListBean> beans) {
                // A null or empty list shows the empty view; otherwise the adapter's rows are
                // replaced with the new list.
                if (beans == null || beans.size() == 0) {
                    getViewDelegate().statusEmptyContentView();
                } else {
                    getViewDelegate().getAdapter().replaceData(beans);
                }
                // The refresh spinner is stopped in the success, error and finish callbacks, so it
                // ends whichever way the request goes.
                getViewDelegate().getmRefresh().finishRefresh();
            }

            @Override
            public void onError(ApiException e) {
                hiddProcess();
                getViewDelegate().getmRefresh().finishRefresh();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
                getViewDelegate().getmRefresh().finishRefresh();
            }
        });
    }

    private void appointmentMatch() {
        // Checks run in the order project, site, session, and the toast names the first one that
        // is missing.
        if (matchPlanDetailsBean == null) {
            toast(getString(R.string.math_plan_select_project));
            return;
        }
        if (siteDtoListBean == null) {
            toast(getString(R.string.math_plan_select_location));
            return;
        }
        if (seasonListBean == null) {
            toast(getString(R.string.math_plan_select_season));
            return;
        }
        RequestParams params = new RequestParams();
        params.addParams("orderId", orderId);
        // Each id comes from its own level: the item id from the project, the appointment id from
        // the site and the season id from the session.
        params.addParams("matchEnrolmentItemId", matchPlanDetailsBean.getMatchEnrolmentItemId());
        params.addParams("appointmentId", siteDtoListBean.getAppointmentId());
        params.addParams("seasonId", seasonListBean.getMatchSeasonId());

        getRequest().appointmentMatch(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String s) {
                // After a booking succeeds the booked list is reloaded, and the current selections
                // stay as they are.
                toast(getString(R.string.math_order_plan_success));
                getMatchHaveAppointmentData();
            }

            @Override
            public void onError(ApiException e) {
                hiddProcess();
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

}
