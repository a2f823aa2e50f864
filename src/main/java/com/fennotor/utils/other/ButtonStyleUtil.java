/*
 * Builds GradientDrawable backgrounds for buttons. An instance wraps one new GradientDrawable, and
 * each setter changes it and returns the builder so calls can chain. GradientDrawable() hands back
 * that same object. Each static helper chains a fresh builder to make a solid fill with all, some
 * or one corner rounded, or a rounded fill with a stroke.
 */
package com.fennotor.utils.other;

import android.graphics.drawable.GradientDrawable;

public class ButtonStyleUtil {
    /**
     * Created once in the constructor and changed in place by every setter, so repeated
     * GradientDrawable() calls on one builder return the same object.
     */
    private GradientDrawable gradientDrawable = null;

    public ButtonStyleUtil(){
        gradientDrawable = new GradientDrawable();
    }

    public ButtonStyleUtil setColor(int color){
        gradientDrawable.setColor(color);
        return this;
    }

    public ButtonStyleUtil setCornerRadius(float radius){
        gradientDrawable.setCornerRadius(radius);
        return this;
    }

    public ButtonStyleUtil setStroke(int width ,int color){
        gradientDrawable.setStroke(width,color);
        return this;
    }

    /**
     * Takes eight values, an x and y radius per corner, in the order top-left, top-right,
     * bottom-right, bottom-left, as GradientDrawable.setCornerRadii expects.
     */
    public ButtonStyleUtil setCornerRadii(float[] radii){
        gradientDrawable.setCornerRadii(radii);
        return this;
    }

    /**
     * Returns the wrapped field itself, so later setter calls on this builder still change a
     * drawable already handed out.
     */
    public GradientDrawable GradientDrawable(){
        return gradientDrawable;
    }

    /**
     * 四个角都是一样的弧度
     *
     * @param color
     * @param rediu
     * @return
     */
    public static GradientDrawable getButtonRadius(int color, float rediu) {
        return new ButtonStyleUtil().setColor(color).setCornerRadius(rediu).GradientDrawable();
    }

    /**
     * 下边圆角 -----两个参数
     * @param color
     * @param rediu
     * @return
     */
    public static GradientDrawable getBottomRadius(int color, float rediu) {
        // The first two pairs (top-left, top-right) stay square and the last two (bottom-right,
        // bottom-left) get rediu.
        float radii[] = new float[]{0, 0,0, 0,
                rediu,rediu,rediu,rediu};
        return new ButtonStyleUtil().setColor(color).setCornerRadii(radii).GradientDrawable();
    }
    /**
     * 左边圆角 -----两个参数
     * @param color
     * @param rediu
     * @return
     */
    public static GradientDrawable getLeftRadius(int color, float rediu) {
        // Pairs one and four, top-left and bottom-left, are rounded.
        float radii[] = new float[]{rediu, rediu,0, 0,
                0,0,rediu,rediu};
        return new ButtonStyleUtil().setColor(color).setCornerRadii(radii).GradientDrawable();
    }
    /**
     * 右边圆角 -----两个参数
     *
     * @param color
     * @param rediu
     * @return
     */
    public static GradientDrawable getRightRadius(int color, float rediu) {
        // Pairs two and three, top-right and bottom-right, are rounded.
        float radii[] = new float[]{0, 0,rediu, rediu,
                rediu,rediu,0,0};
        return new ButtonStyleUtil().setColor(color).setCornerRadii(radii).GradientDrawable();
    }
    /**
     * 左下角圆角 -----两个参数
     *
     * @param color
     * @param rediu
     * @return
     */
    public static GradientDrawable getLowerLeftRadius(int color, float rediu) {
        // Only the fourth pair, bottom-left, is rounded.
        float radii[] = new float[]{0, 0,0, 0,
                0,0,rediu,rediu};
        return new ButtonStyleUtil().setColor(color).setCornerRadii(radii).GradientDrawable();
    }
    /**
     * 右下角圆角 -----两个参数
     *
     * @param color
     * @param rediu
     * @return
     */
    public static GradientDrawable getLowerRightRadius(int color, float rediu) {
        // Only the third pair, bottom-right, is rounded.
        float radii[] = new float[]{0, 0,0, 0,
                rediu,rediu,0,0};
        return new ButtonStyleUtil().setColor(color).setCornerRadii(radii).GradientDrawable();
    }

    /**
     * 描边圆角色按钮 ------- 4个参数
     *
     * @param color
     * @param rediu
     * @param width
     * @param strokeColor
     * @return
     */
    public static GradientDrawable setSetStrokeRadius(int color, float rediu,int width,int strokeColor) {
        // The int width goes straight to setStroke, and the border is drawn in strokeColor around
        // the rounded fill.
        return new ButtonStyleUtil().setColor(color).setCornerRadius(rediu).setStroke(width,strokeColor).GradientDrawable();
    }


}
