/*
 * Binds each distribution-record row to its layout, showing picture, name, sale count and amount,
 * and styles a share button by the item's isShare flag. A tap on the button does something only
 * when isShare is 1. It copies the row into a course bean (totalId -1) or a koi bean (any other
 * totalId) and wraps that in a ShareImgCommonBean. It then opens a share screen chosen by how many
 * pictures the item carries. Both bean fields are replaced on every such tap, so they hold what
 * the last tapped row produced.
 */
package com.fennotor.adapter.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.my.MakeMoneyCourseBean;
import com.fennotor.bean.my.MakeMoneyKoiBean;
import com.fennotor.bean.my.MoneyRecordDetailsBean;
import com.fennotor.bean.share.ShareImgCommonBean;
import com.fennotor.ui.activity.poster.MakeShareImgActivity;
import com.fennotor.ui.activity.poster.MakeSharePosterActivity;
import com.fennotor.ui.dialog.CourseKoiShareImgDialog;
import com.fennotor.utils.other.AppUtils;

public class MakeMoneyRecordAdapter extends BaseQuickAdapter<MoneyRecordDetailsBean.TotalListBean, BaseViewHolder> {

    private MakeMoneyKoiBean _koiBean;
    private MakeMoneyCourseBean _courseBean;

    public MakeMoneyRecordAdapter() {
        super(R.layout.item_money_share_record_layout);
    }

    /**
     * Runs for each bound row, and sets text, colors and listener for both isShare states, because
     * row views are reused across items.
     */
    @Override
    protected void convert(BaseViewHolder helper, MoneyRecordDetailsBean.TotalListBean item) {
        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_pic), item.getPic());
        // Only "¥" plus the amount is passed as the part to color with color_ff0000. For example,
        // amount 12.5 gives the text "分销金额：¥12.5" with "¥12.5" as that part.
        helper.setText(R.id.tv_share_title, item.getTotalName())
                .setText(R.id.tv_share_num, "分销数量：" + item.getCount())
                .setText(R.id.tv_share_money, AppUtils.fillColor(mContext, "分销金额：¥" + item.getAmount()
                        , "¥" + item.getAmount(), R.color.color_ff0000));
        ((TextView) helper.getView(R.id.tv_share_go_on)).setTextColor(item.getIsShare() == 1 ? mContext.getResources().getColor(R.color.white) :
                mContext.getResources().getColor(R.color.color_999999));
        // isShare 1 gives white text on redius_there_dp15. Any other value gives color_999999 text
        // on bg_e6e6e6_15, yet the listener is still attached below.
        helper.getView(R.id.tv_share_go_on).setBackground(item.getIsShare() == 1 ?
                mContext.getResources().getDrawable(R.drawable.redius_there_dp15) :
                mContext.getResources().getDrawable(R.drawable.bg_e6e6e6_15));
        helper.getView(R.id.tv_share_go_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getIsShare() == 1) {
                    // A totalId of -1 marks a course record. Its bean gets no totalId, and the
                    // share bean is typed 2.
                    if (item.getTotalId() == -1) {//创建课程的
                        _courseBean = new MakeMoneyCourseBean();
                        _courseBean.setTotalName(item.getTotalName());
                        _courseBean.setDesc(item.getDesc());
                        _courseBean.setCoverPic(item.getPic());
                        // With null pics no screen opens, and an empty array also falls through
                        // both length checks.
                        if (item.getPics() != null) {
                            ShareImgCommonBean bean = new ShareImgCommonBean();
                            bean.type = 2;
                            bean.makeMoneyCourseBean = _courseBean;
                            // A course with one picture opens CourseKoiShareImgDialog over the
                            // current screen, while two or more pictures open MakeShareImgActivity
                            // with the whole array.
                            if (item.getPics().length == 1) { //一张图片
                                bean.sharePicUrl = item.getPics()[0];
                                CourseKoiShareImgDialog shareImgDialog = new CourseKoiShareImgDialog(mContext, bean);
                                shareImgDialog.show();
                            } else if (item.getPics().length > 1) {
                                bean.pics = item.getPics();
                                MakeShareImgActivity.newInstance(mContext, bean);
                            }
                        }
                    } else {//创建锦鲤的
                        // Koi records keep their totalId and are typed 4, and a single picture
                        // opens MakeSharePosterActivity rather than a dialog.
                        _koiBean = new MakeMoneyKoiBean();
                        _koiBean.setTotalId(item.getTotalId());
                        _koiBean.setTotalName(item.getTotalName());
                        _koiBean.setDesc(item.getDesc());
                        _koiBean.setCoverPic(item.getPic());
                        if (item.getPics() != null) {
                            ShareImgCommonBean bean = new ShareImgCommonBean();
                            bean.makeMoneyKoiBean = _koiBean;
                            bean.type=4;
                            if (item.getPics().length == 1) { //一张图片
                                bean.sharePicUrl = item.getPics()[0];
                                MakeSharePosterActivity.newInstance(mContext, bean);
                            } else if (item.getPics().length > 1) {
                                bean.pics = item.getPics();
                                MakeShareImgActivity.newInstance(mContext, bean);
                            }
                        }
                    }
                }
            }
        });
    }
}
