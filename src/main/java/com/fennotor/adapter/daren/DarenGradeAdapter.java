/*
 * Binds the grade ladder of up to six levels, one row per adapter position. Fixed per-position
 * tables give each row its bar height, top margin and badge icon. The row at selectIndex is
 * highlighted: it shows the user's avatar, the points needed to level up and "Lv" plus its index,
 * with a coloured bar and icon. Every other row gets grey versions.
 */
package com.fennotor.adapter.daren;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.daren.DarenDetailsBean;
import com.fennotor.utils.other.DisplayUtil;

public class DarenGradeAdapter extends BaseQuickAdapter<DarenDetailsBean.LevelEquityListBean, BaseViewHolder> {

    /**
     * Position of the highlighted grade. At -1 no row is highlighted.
     */
    public int selectIndex = -1;
    public int currentGrade = -1;
    /**
     * Bar heights in dp indexed by adapter position, so the adapter must hold at most six items or
     * binding throws ArrayIndexOutOfBoundsException. For example, position 3 gets a 53dp bar.
     */
    private int[] grade = {
            16,
            23,
            35,
            53,
            80,
            120
    };
    /**
     * Top margins in dp by position, paired with grade. Position 3 gets 12dp above its 53dp bar.
     */
    private int[] martop = {
            5,
            4,
            5,
            12,
            15,
            15
    };
    private int[] gradeLevel = {
            R.mipmap.iv_daren_grade_00,
            R.mipmap.iv_daren_grade_01,
            R.mipmap.iv_daren_grade_02,
            R.mipmap.iv_daren_grade_03,
            R.mipmap.iv_daren_grade_04,
            R.mipmap.iv_daren_grade_05,
    };
    private int[] gradeLevelGray = {
            R.mipmap.iv_daren_grade_00_gray,
            R.mipmap.iv_daren_grade_01_gray,
            R.mipmap.iv_daren_grade_02_gray,
            R.mipmap.iv_daren_grade_03_gray,
            R.mipmap.iv_daren_grade_04_gray,
            R.mipmap.iv_daren_grade_05_gray,
    };

    public DarenGradeAdapter() {
        super(R.layout.item_daren_grade_layout);
    }
    @Override
    protected void convert(BaseViewHolder helper, DarenDetailsBean.LevelEquityListBean item) {
        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_head), MainApplication.getUserInfo().getAvatar());
        // Avatar, grade points and the Lv label show only on the selected row. For selectIndex 2
        // that row reads "Lv2".
        helper.setGone(R.id.rel_head, helper.getAdapterPosition() == selectIndex);
        helper.setGone(R.id.tv_grade_point, helper.getAdapterPosition() == selectIndex);
        helper.setText(R.id.tv_grade_point, item.getUpLevelNum());
        helper.setVisible(R.id.tv_current, helper.getAdapterPosition() == selectIndex);
        helper.setText(R.id.tv_current, "Lv" + selectIndex);
        TextView tv_grade_height = (TextView) helper.getView(R.id.tv_grade_height);
        tv_grade_height.setBackground(helper.getAdapterPosition() == selectIndex ? mContext.getResources().getDrawable(R.drawable.bg_daren_grade_line_4) : mContext.getResources().getDrawable(R.drawable.bg_daren_grade_line_gray_4));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_grade_height.getLayoutParams();
        // DisplayUtil.dip2px turns the dp table entries into pixels. The same LayoutParams object
        // is edited and set back so the new height and margin take effect.
        layoutParams.height = DisplayUtil.dip2px(grade[helper.getAdapterPosition()]);
        layoutParams.setMargins(0, DisplayUtil.dip2px(martop[helper.getAdapterPosition()]), 0, 0);
        tv_grade_height.setLayoutParams(layoutParams);
        helper.getView(R.id.iv_grade).setBackgroundResource(helper.getAdapterPosition() == selectIndex ? gradeLevel[helper.getAdapterPosition()] : gradeLevelGray[helper.getAdapterPosition()]);
    }

}
