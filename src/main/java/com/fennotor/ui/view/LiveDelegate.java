/*
 * Drives a live-room setup screen whose form, product list and start button are all filled from
 * one LiveDetailsBean. initView creates the product adapter and a single LiveSubmitBean, so it
 * must run before any other method here. setData writes the room id into that bean, passes the
 * same bean to the adapter and, only when isRefresh is set, overwrites the title and notice
 * fields. getLiveSubmitBean reads those fields back into the bean and validates them, and
 * toWxMiniProgram opens the WeChat mini program for a started live.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.live.LiveKoiListAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.live.LiveDetailsBean;
import com.fennotor.bean.live.LiveStartBean;
import com.fennotor.bean.live.LiveSubmitBean;
import com.fennotor.utils.other.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LiveDelegate extends TitleDelegate {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.edt_title)
    EditText edt_title;

    @BindView(R.id.edt_info)
    EditText edt_info;

    @BindView(R.id.btn_live)
    Button btn_live;

    @BindView(R.id.rv_live_koi)
    RecyclerView rv_live_koi;

    /**
     * Built in initView with mode 2; its deleteSelectFlag is what decides whether the screen is in
     * manage mode.
     */
    LiveKoiListAdapter liveKoiListAdapter;

    /**
     * One instance for the life of the screen, shared with the adapter and returned by both
     * getters, so edits made anywhere show up everywhere.
     */
    private LiveSubmitBean liveSubmitBean;
    /**
     * While false, setData leaves the edit fields and their editability untouched, so text the
     * user is typing survives a data reload.
     */
    public boolean isRefresh = false;


    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("合伙人直播");

        rv_live_koi.setLayoutManager(new LinearLayoutManager(getActivity()));
        liveKoiListAdapter = new LiveKoiListAdapter(2);
        rv_live_koi.setAdapter(liveKoiListAdapter);
        rv_live_koi.setFocusable(false);
        rv_live_koi.setNestedScrollingEnabled(false);
        // Must exist before setData or toggleAgreement, which write to it without a null check.
        liveSubmitBean=new LiveSubmitBean();

    }


    public void setData(LiveDetailsBean bean){

        // The room id is stored on every call, whether or not isRefresh is set.
        liveSubmitBean.liveId=bean.getXzbLiveRoomId();//设置直播间id

        if(isRefresh){

            // Fields are editable only for status 0 or 2; any other status locks title, notice and
            // the live button together.
            edt_title.setClickable(bean.getStatus() ==0||bean.getStatus() ==2);
            edt_title.setFocusable(bean.getStatus() ==0||bean.getStatus() ==2);

            edt_title.setText(bean.getRoomTitle());
            // Moves the cursor to the end of the title; the guard skips it when the title is null
            // or empty, since length() would throw on null.
            if(!TextUtils.isEmpty(bean.getRoomTitle()))
            edt_title.setSelection(bean.getRoomTitle().length());
            edt_info.setClickable(bean.getStatus() ==0||bean.getStatus() ==2);
            edt_info.setFocusable(bean.getStatus() ==0||bean.getStatus() ==2);

            edt_info.setText(bean.getRoomNotification());
            // Refreshes the counter for the loaded notice, so a 12-character notice shows "12/50".
            setLiveInfo(bean.getRoomNotification());

            if(!TextUtils.isEmpty(bean.getRoomNotification()))
            edt_info.setSelection(bean.getRoomNotification().length());
        }

        setText(R.id.tv_live_tip,bean.getRoomDesc());
        // Re-attaching the shared bean before replacing the rows keeps the adapter working on the
        // same object that getLiveSubmitBean returns.
        liveKoiListAdapter.setLiveSubmitBean(liveSubmitBean);
        liveKoiListAdapter.replaceData(bean.getActivityFishListDtos());



        // The manage row is shown only when the list is non-null and has at least one item.
        setGone(R.id.rel_manger,bean.getActivityFishListDtos()!=null&&bean.getActivityFishListDtos().size()>0); //是否需要显示管理按钮

        // Every setData call leaves manage mode and clears selections, so a reload never keeps
        // stale ticks.
        cancleMangerKoi();//初始化为非管理模式

        btn_live.setClickable(bean.getStatus() ==0||bean.getStatus() ==2);
        // Active statuses get the normal button drawable; every other status gets a plain grey
        // background and cannot be clicked.
        btn_live.setBackground(bean.getStatus() ==0||bean.getStatus() ==2?getRes().getDrawable(R.drawable.btn_there):getRes().getDrawable(R.color.color_999999));

        // The add entry is hidden only for status 3; every other status shows it.
        setGone(R.id.tv_add,bean.getStatus() ==3?false:true);


    }


    public void setLiveInfo(String content){
            // A null notice counts as 0, so the counter reads "0/50" instead of throwing.
            setText(R.id.tv_limit_live_info,(content == null ? 0 : content.length())+"/50");

    }

    /**
     * Flips the agreement flag and its tick icon; getLiveSubmitBean refuses to submit until the
     * flag is true.
     */
    public void toggleAgreement(){

        if(liveSubmitBean.isAgreement){
            liveSubmitBean.isAgreement=false;
            ((ImageView)get(R.id.iv_live_agreement)).setImageResource(R.mipmap.iv_make_money_select_un);
        }else{
            liveSubmitBean.isAgreement=true;
            ((ImageView)get(R.id.iv_live_agreement)).setImageResource(R.mipmap.iv_make_money_select);
        }
    }

    /**
     * Switches manage mode on or off, then redraws every row so the selection controls appear or
     * disappear.
     */
    public void toggleManageMode(){

        if(liveKoiListAdapter.deleteSelectFlag){

            cancleMangerKoi();

        }else{
            setGone(R.id.tv_live_cancel,true);
            setGone(R.id.tv_live_delete,true);
            liveKoiListAdapter.deleteSelectFlag =true;
        }

        liveKoiListAdapter.notifyDataSetChanged();
    }



    /**
     * Clears the flag, hides cancel and delete, and drops all selected items; it does not redraw
     * the list itself, so toggleManageMode redraws after calling it.
     */
    private void cancleMangerKoi(){

        liveKoiListAdapter.deleteSelectFlag= false;
        setGone(R.id.tv_live_cancel,false);
        setGone(R.id.tv_live_delete,false);

        liveKoiListAdapter.clearSelectKoiData();//取消全部选中
    }


    /**
     * Returns the bean exactly as it is: title and info hold only what the last getLiveSubmitBean
     * call wrote.
     */
    public LiveSubmitBean getLiveSubmitBeanNoVerfication(){
        return liveSubmitBean;
    }

    /**
     * Checks title, then notice, then agreement, stopping at the first failure with a toast and
     * returning null, so callers must test for null. Title and info are written into the bean
     * before later checks run, so they stay set even when a later check fails.
     */
    public LiveSubmitBean getLiveSubmitBean(){

        liveSubmitBean.title=edt_title.getText().toString();
        if(TextUtils.isEmpty(liveSubmitBean.title)){
            toast("请输入直播间名称");
            return null;
        }

        liveSubmitBean.info=edt_info.getText().toString();
        if(TextUtils.isEmpty(liveSubmitBean.info)){
            toast("请输入直播间公告");
            return null;
        }

if(!liveSubmitBean.isAgreement){
    toast("请勾选示例直播协议");
    return null;
}


        return liveSubmitBean;
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_live;
    }



    /**
     * Does nothing but toast when WeChat is missing or unsupported. Otherwise the path carries the
     * live id and the app token, e.g. liveId 42 gives "pages/livePusher/index?liveId=42&token="
     * plus the token, and it opens in preview mode.
     */
    public void toWxMiniProgram(LiveStartBean bean) {

        if (AppUtils.isWxAppInstalledAndSupported(getActivity())) {

            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始ID
            req.path ="pages/livePusher/index?liveId="+bean.getLiveId()+"&token="+MainApplication.getToken();
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
            api.sendReq(req); // 打开微信小程序
        } else {
            toast("请先安装微信");
        }
    }


    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }


    public EditText getEdt_info() {
        return edt_info;
    }

    /**
     * Only affects the next setData call, so set it before loading data.
     */
    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }


}
