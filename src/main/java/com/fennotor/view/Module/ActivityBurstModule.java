/*
 * Renders one activity card in a Tangram list. postBindView parses the cell's extras JSON into an
 * ActivityListBean, and initDataView fills the card layout from it. initDataView also keeps the
 * activity id, so a tap anywhere on the card opens that activity's detail screen. initView
 * inflates the layout that the id lookups in initDataView read from, and registers the card as its
 * own click listener.
 */
package com.fennotor.view.Module;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.banner.ActivityListBean;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.BaseFrameLayout;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class ActivityBurstModule extends BaseFrameLayout implements ITangramViewLifeCycle, View.OnClickListener {
    /**
     * Id of the most recently bound bean; it stays 0 until a non-null bean is bound.
     */
    private long activityId;
    public ActivityBurstModule(Context context) {
        super(context);
    }

    public ActivityBurstModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityBurstModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Reads the stored id rather than a bean, so the target always follows the latest bind.
        ActivityDetailActivity.newInstance(getContext(),activityId);
    }
    public void initDataView(ActivityListBean bean) {
        // A null bean leaves the previous texts, image and id in place on a recycled card.
        if(bean==null){
            return;
        }
        activityId= bean.getActivityId();
        ImageView ivPlan = (ImageView) get(R.id.iv_plan);
        // Corner radius is 4dp converted to pixels for the current screen density.
        LoaderManager.getLoader().RoundedCornersTransformation(bean.getCoverPath(), ivPlan, ILoader.Options.defaultOptions(),
                DisplayUtil.dip2px(getContext(),4));
        setText(R.id.tv_title,bean.getActivityName());
        setText(R.id.tv_address,bean.getAddr());
        // Plain string concatenation, so a missing start or end time prints as "null".
        setText(R.id.tv_time,bean.getStartTime()+" 至 "+bean.getEndTime());
        // Any amount above zero shows as "¥" plus the number, for example 30 gives "¥30"; zero or
        // a negative value shows the free label instead.
        if (bean.getMoney()>0){
            setText(R.id.tv_money,"¥"+bean.getMoney());
        }else{
            setText(R.id.tv_money,"免费");
        }
        setText(R.id.tv_totalTypeDesc,bean.getTotalTypeDesc());
        ActivityListBean.ActivityDtoBean activityDto = bean.getActivityDto();
        // With no activityDto, the distance and age views keep whatever the previous bind set.
        if (activityDto != null){
            setText(R.id.tv_location,activityDto.getActivityDistance()); //显示距离
            // Both ages must be non-empty; for example "3" and "6" show as "     3-6岁 " with
            // leading padding.
            if (activityDto.getAgeListArray()!=null && !TextUtils.isEmpty(activityDto.getAgeListArray().getStart_age()) && !TextUtils.isEmpty(activityDto.getAgeListArray().getEnd_age())){
                setGone(R.id.tv_age,true);
                setText(R.id.tv_age,"     " + activityDto.getAgeListArray().getStart_age() + "-" +activityDto.getAgeListArray().getEnd_age() + "岁 ");
            }else{
                setGone(R.id.tv_age,false);
            }
        }
        //标签
        setGone(R.id.tv_label,false);
        // These two label views are set the same way on every bind, whatever the data holds.
        setGone(R.id.lt_activity_label,true);
        //主协办
        setGone(R.id.iv_main_alliance,bean.getUnion()==1);//主协办  1=显示   0 隐藏
        //招商
        setGone(R.id.tv_investment,bean.getCooperationShow()==1);  //招商  1=显示   0 隐藏
        //广告位，0 是广告位
        setGone(R.id.tv_advertising,bean.getIndexs()==0);//广告位
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.item_burs_activity,this);
        // The whole card is the click target, not a single child view.
        setOnClickListener(this);
    }
    @Override
    public void postBindView(BaseCell cell) {
        // The extras are serialized back to a JSON string so Gson can map them onto the bean; a
        // null result is handled by initDataView's null check.
        String json=cell.extras.toString();
        ActivityListBean bean= GsonUtil.fromJson(json,ActivityListBean.class);
        initDataView(bean);
    }
    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
