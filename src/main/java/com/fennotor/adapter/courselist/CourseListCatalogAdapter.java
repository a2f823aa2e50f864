/*
 * Binds the lesson catalog of a light course. Every row shares one cover image and shows its title
 * and section number. A resume hint appears on the row chosen by location. FREE rows always show a
 * play icon with playing or free-trial text. PAY rows show play state only when isBuy is 1 and
 * otherwise show a red paid label. setCustomData supplies the cover, location and isBuy values
 * that convert reads at bind time.
 */
package com.fennotor.adapter.courselist;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.courselist.LightCourseDetailsBean;
import com.fennotor.utils.other.DisplayUtil;

/**
 * 轻课详情-目录列表
 */
public class CourseListCatalogAdapter extends BaseQuickAdapter<LightCourseDetailsBean.LightLessonGeneralDtoBean.LightLessonResourceDtosBean, BaseViewHolder> {

    /**
     * Starts true. When it is false, the resume hint is hidden on every row.
     */
    public boolean goOnPlayTip;
    /**
     * The 1-based row that carries the resume hint. For example, location 3 marks adapter position
     * 2, and a value of 0 matches no row.
     */
    public int location;
    public int playLocation;
    /**
     * Only the value 1 unlocks PAY rows. Any other value shows the paid label on PAY rows and the
     * free-trial text on idle FREE rows.
     */
    public int isBuy;
    private String copyUrl;

    public CourseListCatalogAdapter() {
        super(R.layout.layout_course_list_catalog_item);
        goOnPlayTip = true;
        playLocation = -1;
    }


    /**
     * 设置自定义数据
     */
    public void setCustomData(String copyUrl, int location, int isBuy) {
        // These values are read each time a row is bound, so a change appears only on rows bound
        // afterward.
        this.copyUrl = copyUrl;
        this.location = location;
        this.isBuy = isBuy;
    }

    @Override
    protected void convert(BaseViewHolder helper, LightCourseDetailsBean.LightLessonGeneralDtoBean.LightLessonResourceDtosBean item) {
        // The same cover from copyUrl is drawn on every row, with 8dp rounded corners.
        LoaderManager.getLoader().RoundedCornersTransformation(copyUrl, (ImageView) helper.getView(R.id.iv_pic), DisplayUtil.dip2px(8));

        helper.setText(R.id.tv_title, item.getListName());
        helper.setText(R.id.tv_no, "第" + item.getListSeqNo() + "节");

        //继续播放
        helper.setGone(R.id.tv_play_location, ((location - 1) == helper.getAdapterPosition() && goOnPlayTip));

        // In FREE rows the status text is the playing label while playing. When idle, it is the
        // free-trial label if isBuy is not 1, and empty otherwise.
        if (item.getListType() != null && item.getListType().equals("FREE")) {
            helper.setGone(R.id.iv_play_status, true);
            helper.getView(R.id.iv_play_status).setBackgroundResource(item.isPlaying ? R.mipmap.iv_course_catelog_playing : R.mipmap.iv_course_catelog_play);
            String statusTxt = "";
            if (item.isPlaying) {
                statusTxt = "播放中...";
            } else {
                if (isBuy != 1) {
                    statusTxt = "免费试听";
                }
            }
            helper.setText(R.id.tv_play_status, statusTxt);
            ((TextView) helper.getView(R.id.tv_play_status)).setTextColor(item.isPlaying ? mContext.getResources().getColor(R.color.color_81D8D0) : mContext.getResources().getColor(R.color.color_999999));
        } else if (item.getListType() != null && item.getListType().equals("PAY")) {
            // When isBuy is 1, a PAY row shows the same icon and colour as a FREE row. It never
            // shows the free-trial text.
            if (isBuy == 1) {
                helper.setGone(R.id.iv_play_status, true);
                helper.getView(R.id.iv_play_status).setBackgroundResource(item.isPlaying ? R.mipmap.iv_course_catelog_playing : R.mipmap.iv_course_catelog_play);
                String statusTxt = "";
                if (item.isPlaying) {
                    statusTxt = "播放中...";
                }
                helper.setText(R.id.tv_play_status, statusTxt);
                ((TextView) helper.getView(R.id.tv_play_status)).setTextColor(item.isPlaying ? mContext.getResources().getColor(R.color.color_81D8D0) : mContext.getResources().getColor(R.color.color_999999));
            } else {
                // When isBuy is not 1, the play icon is hidden and the status shows the paid label
                // in red, whatever the playing flag.
                helper.setGone(R.id.iv_play_status, false);
                helper.setText(R.id.tv_play_status, "付费");
                ((TextView) helper.getView(R.id.tv_play_status)).setTextColor(mContext.getResources().getColor(R.color.color_FF3636));
            }
        }
    }
}
