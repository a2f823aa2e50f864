/*
 * Binds match listings into rows: rounded image with a placeholder, certification badge, match
 * type, title, age range, state message, address, date range, fee and struck-through original
 * price. The divider is hidden on the last row. Tapping the badge opens a web page by key, and
 * tapping the row opens the match info screen for the item's match id.
 */
package com.fennotor.adapter.match;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.game.GameSignListBean;
import com.fennotor.comm.Res;
import com.fennotor.comm.WebUrl;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.utils.other.DisplayUtil;

public class MainMatchListAdapter extends BaseQuickAdapter<GameSignListBean, BaseViewHolder> {
    public int type;

    public MainMatchListAdapter() {
        super(R.layout.item_main_activity_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, final GameSignListBean item) {
        //图片
        LoaderManager.getLoader()
                .RoundedCornersTransformation(item.getUrl(), (ImageView) holder.getView(R.id.iv_pic),
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(mContext, 10));
        //是否认证
        holder.setVisible(R.id.iv_union, item.getBusinessUnion() == 1);
        // tv_distance is reused here to show the match type. Types 0, 1 and 2 each set a label;
        // any other value sets no text, so a recycled row keeps the label it had.
        holder.setVisible(R.id.tv_distance,true);
        //赛事类型 比赛类型（0个人赛 1团体赛 2个 团）
        switch (item.getMatchType()){
            case 0:
                holder.setText(R.id.tv_distance,"个人赛");
                break;
            case 1:
                holder.setText(R.id.tv_distance,"团体赛");
                break;
            case 2:
                holder.setText(R.id.tv_distance,"个+团");
                break;
        }
        //标题
        holder.setText(R.id.tv_title, item.getName());
        //年龄
        holder.setVisible(R.id.tv_type, !TextUtils.isEmpty(item.getAgeListArray().getStart_age()));
        // The age label joins start and end age with a dash and an age suffix; for example, 6 and
        // 12 give 6-12 followed by the suffix. The view is made invisible, still taking its space,
        // when the start age is empty.
        holder.setText(R.id.tv_type, item.getAgeListArray().getStart_age() + "-" + item.getAgeListArray().getEnd_age() + "岁");
        //比赛状态
        holder.setVisible(R.id.tv_type1, !TextUtils.isEmpty(item.getAgeListArray().getStart_age()));
        holder.setText(R.id.tv_type1,   item.getStateMsg());
        //比赛地址
        holder.setVisible(R.id.tv_address, !TextUtils.isEmpty(item.getAddress()));
        holder.setText(R.id.tv_address, item.getAddress());
        //时间
        holder.setVisible(R.id.tv_time, !TextUtils.isEmpty(item.getStartTime()));
        // The view is visible only when a start time exists, and its text is the start and end
        // joined by a dash.
        holder.setText(R.id.tv_time, item.getStartTime() + "-" + item.getEndTime());
        //报名费
        holder.setText(R.id.tv_price,  item.getMoney()<= 0 ? "免费": String.format(Res.getRes().getString(R.string.app_RMB),item.getMoney()));
        holder.setText(R.id.tv_old_price, item.getOriginalPrice()<= 0 ? "免费": String.format(Res.getRes().getString(R.string.app_RMB),item.getOriginalPrice()));
        ((TextView)holder.getView(R.id.tv_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        //不显示最后一个的横线
        holder.setGone(R.id.view_divide_line,holder.getAdapterPosition()== getData().size()-1? false:true);



        holder.getView(R.id.iv_union).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebUrl.switchToWeb(mContext,"CertificatioIicon");
            }
        });


        //条目
        holder.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MatchInfoActivity.newInstance(mContext,item.getMatchId());
            }
        });

    }
}
