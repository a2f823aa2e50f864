/*
 * Binds a plain fan list. Each row shows the fan's name, the lock time and lock method (each label
 * passed to AppUtils.fillColor with its value and the black color resource), and the avatar loaded
 * from its URL. There is no click handling or expand state, unlike the agent fan list.
 */
package com.fennotor.adapter.daren;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.daren.DarenFansBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;

/**
 * 粉丝列表
 */
public class DaRenFansListAdapter extends BaseQuickAdapter<DarenFansBean, BaseViewHolder> {

    public DaRenFansListAdapter() {
        super(R.layout.item_daren_fans_list_layout);
    }


    private int[] drawableLevel = {R.mipmap.iv_daren_grade_00, R.mipmap.iv_daren_grade_01, R.mipmap.iv_daren_grade_02, R.mipmap.iv_daren_grade_03, R.mipmap.iv_daren_grade_04, R.mipmap.iv_daren_grade_05};

    @Override
    protected void convert(BaseViewHolder helper, DarenFansBean item) {

        helper.setText(R.id.tv_name, item.getIronName() + " ")
                .setText(R.id.tv_time, AppUtils.fillColor(mContext, "锁粉时间：" + item.getCreateAt(), item.getCreateAt(), R.color.black))
                .setText(R.id.tv_fans_type, AppUtils.fillColor(mContext, "锁粉方式：" + item.getJoinType(), item.getJoinType(), R.color.black));

        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_head), item.getIronAvatar());

    }

    /**
     * 设置布局的宽高
     */
    private void setLayoutParams(RelativeLayout mRlIndexParent, boolean bool) {
        // Width is fixed at 50 dp; when bool is true the height becomes 70 dp, otherwise the view
        // wraps its content.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(50), RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (bool) {
            layoutParams.height = DisplayUtil.dip2px(bool ? 70 : 50);
        }
        mRlIndexParent.setLayoutParams(layoutParams);
    }

}
