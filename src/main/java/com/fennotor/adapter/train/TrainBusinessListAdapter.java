/*
 * Renders the business list. Each row shows a rounded picture, name, address, halved score,
 * category text and coupon count, plus up to three course lines inflated from a separate layout.
 * The public isGoAdLabel flag only affects the first row's label, and a tap on the coupon flag
 * opens the shop coupon list screen. setCourseView builds each course line using the context
 * passed to the constructor.
 */
package com.fennotor.adapter.train;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.train.BazaarTrainListBean;
import com.fennotor.bean.train.TrainCourseListBean;
import com.fennotor.comm.Res;
import com.fennotor.ui.activity.train.MyShopCouponListActivity;
import com.fennotor.utils.other.DisplayUtil;

public class TrainBusinessListAdapter extends BaseQuickAdapter<BazaarTrainListBean, BaseViewHolder> {


    private Context context;

    /**
     * Read only when binding position 0: false shows iv_label on that row and true hides it, so
     * changing it needs a rebind to take effect.
     */
    public boolean isGoAdLabel;

    public TrainBusinessListAdapter(Context context) {
        super(R.layout.item_train_business_list);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BazaarTrainListBean item) {


        //圆角图片
        LoaderManager.getLoader().RoundedCornersTransformation(item.getPic(), (ImageView) helper.getView(R.id.iv_pic),
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg),
                DisplayUtil.dip2px(mContext, 6));

        //优惠券的logo
        LoaderManager.getLoader().loadResource(
                (ImageView) helper.getView(R.id.iv_coupon),
                R.drawable.iv_business_list_coupon_flag,
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg));


        // The score is halved for display, so 9 becomes "4.5"; the rating bar below uses the same
        // half value.
        helper.setText(R.id.tv_store_name, item.getName())
                .setText(R.id.tv_address, item.getAddr())
                .setText(R.id.tv_fraction, "" + item.getScore() / 2.0)
                .setText(R.id.tv_describe, item.getCateGoryString())
                .setText(R.id.tv_coupon_num, String.valueOf(item.getActivationNumWaitShow()));

        //广告标签的显示
        if (helper.getAdapterPosition() == 0) {
            // In BaseQuickAdapter, setGone(id, true) shows the view and false hides it, so the
            // label can appear only on the first row. In the same way, the coupon flag below shows
            // only when isCouponCode is 1, and the union mark only when businessUnion is 1.
            helper.setGone(R.id.iv_label, !isGoAdLabel);
        } else {
            helper.setGone(R.id.iv_label, false);
        }


        //优惠券的标签
        helper.setGone(R.id.rel_coupon_flag, item.getIsCouponCode() == 1);
        //大联盟
        helper.setGone(R.id.businessUnion, item.getBusinessUnion() == 1);


        helper.setRating(R.id.patingbar, item.getScore() / 2f);


        ((LinearLayout) helper.getView(R.id.ll_courses)).removeAllViews();
        // The container is recycled across rows, so its old course views are cleared first. Then
        // at most three courses are added: five courses give three lines, and two give two.
        if (item.getCoursesDtos().size() > 3 ) {
            for (int i = 0; i < 3; i++) {

                ((LinearLayout) helper.getView(R.id.ll_courses)).addView(setCourseView(item.getCoursesDtos().get(i)));
            }

        } else {


            for (int i = 0; i < item.getCoursesDtos().size(); i++) {

                ((LinearLayout) helper.getView(R.id.ll_courses)).addView(setCourseView(item.getCoursesDtos().get(i)));
            }

        }

        //分割线
        helper.setGone(R.id.view_divide_line, helper.getAdapterPosition() != getData().size() - 1);


        // The divider above is shown on every row except the last one in getData(). A tap on the
        // coupon flag opens the coupon list without passing anything from this item.
        helper.getView(R.id.rel_coupon_flag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyShopCouponListActivity.newInstance(mContext, false, 0);

            }
        });

        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

    }



    /**
     * Inflates one course line with no parent and sets the name and the price, which is the money
     * value in plain non-exponent form run through the app_RMB format. Category 1 shows the
     * subscribe tag, 2 or 3 shows the course tag, and any other value hides both.
     */
    private View setCourseView(TrainCourseListBean item){

        View view = LayoutInflater.from(context).inflate(R.layout.layout_businesslist_course, null);
        TextView price = (TextView) view.findViewById(R.id.tv_price);
        TextView courseName = (TextView) view.findViewById(R.id.tv_course_name);
        price.setText(String.format(Res.getRes().getString(R.string.app_RMB), item.getMoney().toPlainString()));
        courseName.setText(item.getName());

        //课程标签
        TextView tvSubscribe=(TextView) view.findViewById(R.id.tv_flag_subscribe);//预约
        TextView tvCourse=(TextView) view.findViewById(R.id.tv_flag_course);//课程、团购

        //标签 1普通预约 2课程 3团购
        tvSubscribe.setVisibility(item.getCateGory()==1?View.VISIBLE:View.GONE);
        tvCourse.setVisibility(item.getCateGory()==2||item.getCateGory()==3?View.VISIBLE:View.GONE);

        return view;
    }

}
