/*
 * Lets the user choose how many equal-value coupons to apply to one product, and reports the
 * resulting price. setData stores the product price, coupon value and coupon count, computes the
 * selectable maximum, labels the row and wires the plus and minus buttons. Each press changes
 * currentSelectNum and recomputes the total coupon value and remaining price in
 * setSelectTotalPrice. It then updates the count text, tells the listener, and enables or greys
 * out each button. setAddButton and setReduceButton set the drawable and the enabled flag
 * together, so the two stay consistent.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.fennotor.R;
import com.fennotor.utils.other.MathUtils;
import com.fennotor.view.BaseFrameLayout;

import java.math.BigDecimal;

public class EnrollSelectCouponView extends BaseFrameLayout {
    /**
     * 优惠券单个数据
     */
    private String couponPrice;
    /**
     * 一个商品最多选择的优惠券个数
     */
    private int maxSelectNum;
    /**
     * 未选择优惠券时的初始商品价格
     */
    private String productPrice;
    /**
     * 优惠券张数
     */
    private int couponNum;
    /**
     * 选择优惠券、所用的费用
     */
    private double currentSelectTotalPrice;
    /**
     * 商品最终价格
     */
    private double resultPrice;
    /**
     * Number of coupons currently applied. The button handlers keep it between 0 and maxSelectNum.
     */
    private int currentSelectNum;
    private enrollSelectCouponViewListener listener;

    public EnrollSelectCouponView(Context context) {
        this(context, null);
    }

    public EnrollSelectCouponView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnrollSelectCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.layout_train_enroll_mother_daren_coupon, this);
    }

    /**
     * Prices arrive as strings and are parsed later with Double.valueOf and BigDecimal, so they
     * must be plain decimal numbers. The plus button starts disabled when no coupon can be used,
     * for example when the price is below one coupon's value.
     */
    public void setData(String originalPrice, String couponPrice, int couponNum, enrollSelectCouponViewListener listener) {
        this.productPrice = originalPrice;
        this.couponPrice = couponPrice;
        this.couponNum = couponNum;
        this.listener = listener;

        setReduceButton(false);
        maxSelectNum = getSelectMaxCouponNum();
        setAddButton(maxSelectNum > 0);

        setText(R.id.tv_select_coupon, "合伙人红包" + " x " + this.couponNum);
        setText(R.id.tv_select_coupon_value, "¥" + this.couponPrice);

        get(R.id.iv_select_coupon_add).setOnClickListener(view -> {
            // The enabled flag already blocks extra presses, but these checks keep the count in
            // range if a click arrives anyway. For example, with a maximum of 3 and 2 selected, a
            // press gives 3, greys out plus and keeps minus active.
            if (maxSelectNum > 0) {
                if (currentSelectNum < maxSelectNum) {
                    currentSelectNum++;
                    setSelectTotalPrice();
                    setText(R.id.tv_select_coupon_num, String.valueOf(currentSelectNum));
                    // The listener must not be null by now; setData or setListener supplies it.
                    this.listener.addPrice(resultPrice, currentSelectNum);
                    /*判断添加按钮的显示状态、因为全选时的选择个数就是最大个数应设置false，
                     *当不为全选时候设置true*/
                    setAddButton(currentSelectNum != maxSelectNum);
                    // 选择数量大于0时减号可用
                    setReduceButton(currentSelectNum > 0);
                }
            }
        });

        get(R.id.iv_select_coupon_reduce).setOnClickListener(view -> {
            if (currentSelectNum > 0) {
                currentSelectNum--;
                setSelectTotalPrice();
                setText(R.id.tv_select_coupon_num, String.valueOf(currentSelectNum));
                this.listener.reducePrice(resultPrice, currentSelectNum);
                //选择数量为0时减号变灰色
                setReduceButton(currentSelectNum != 0);
                // After any decrease the count is below the maximum, so plus becomes active again.
                setAddButton(currentSelectNum < maxSelectNum);
            }
        });
    }

    /**
     * A BigDecimal built from strings multiplies without binary rounding: 3 coupons at "2.5" give
     * 7.5. That total and the parsed product price then go to MathUtils.sub to give resultPrice.
     */
    private void setSelectTotalPrice() {
        /*当前选择红包的总价格*/
        currentSelectTotalPrice = (new BigDecimal(Integer.toString(currentSelectNum))).multiply(new BigDecimal(couponPrice)).doubleValue();
        resultPrice = MathUtils.sub(Double.valueOf(productPrice), currentSelectTotalPrice);
    }

    private void setAddButton(boolean enable) {
        Drawable drawable = enable ? getContext().getDrawable(R.mipmap.iv_train_enroll_mother_daren_coupon_add) : getContext().getDrawable(R.mipmap.iv_train_enroll_mother_daren_coupon_add_gray);
        get(R.id.iv_select_coupon_add).setBackground(drawable);
        get(R.id.iv_select_coupon_add).setEnabled(enable);
    }

    private void setReduceButton(boolean enable) {
        Drawable drawable = enable ? getContext().getDrawable(R.mipmap.iv_train_enroll_mother_daren_coupon_reduce) : getContext().getDrawable(R.mipmap.iv_train_enroll_mother_daren_coupon_reduce_gray);
        get(R.id.iv_select_coupon_reduce).setBackground(drawable);
        get(R.id.iv_select_coupon_reduce).setEnabled(enable);
    }

    /**
     * 最大能选择的优惠券张数
     * 商品价格除以优惠券单价不大于等于 1 时返回 0
     * 否则取整数部分减一，且不超过优惠券张数
     */
    private int getSelectMaxCouponNum() {
        // Divides the price by the single coupon value.
        Double num = MathUtils.divide(Double.valueOf(productPrice), Double.valueOf(couponPrice));
        // The negated comparison also returns 0 for a NaN quotient, because every comparison with
        // NaN is false. A null quotient would throw on unboxing.
        if (!(num >= 1)) {
            return 0;
        }
        // The field is also assigned here as a side effect, although setData stores the returned
        // value anyway.
        maxSelectNum = num.intValue();
        // intValue is an int, so this remainder is always 0 and one is always subtracted. For
        // example, price 100 with coupon value 5 and 3 coupons gives 20, then 19, then a cap of 3.
        // Price 3 with coupon value 2 gives 1.5, then 1, then 0.
        if (maxSelectNum % 1 == 0) {
            maxSelectNum = maxSelectNum - 1;
        }
        //最大可选数量不超过优惠券张数
        if (maxSelectNum >= couponNum) {
            return maxSelectNum = couponNum;
        }
        return maxSelectNum;
    }

    /**
     * Replaces the callback used by both buttons without rewiring them.
     */
    public void setListener(enrollSelectCouponViewListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the price after the applied coupons and the new selected count.
     */
    public interface enrollSelectCouponViewListener {
        void addPrice(double resultPrice, int couponNum);

        void reducePrice(double resultPrice, int couponNum);
    }
}
