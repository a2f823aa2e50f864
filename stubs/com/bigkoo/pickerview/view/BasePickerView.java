// Stand-in for Android-PickerView: the sheet that holds a top bar (or the caller's layout) over a row of wheel columns, shown over the window's decor view or in a dialog.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    private final FrameLayout overlay;
    private final LinearLayout sheet;
    private final LinearLayout wheels;
    private Dialog dialog;
    private View clickView;

    BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        Context context = options.context;
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) dismiss();
        });
        sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(options.bgColorWheel);
        sheet.setClickable(true);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, sheet, false);
            sheet.addView(custom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (options.customListener != null) options.customListener.customLayout(custom);
        } else {
            sheet.addView(topBar(context));
        }
        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        sheet.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private View topBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(15);
        TextView cancel = barText(context, mPickerOptions.textContentCancel, mPickerOptions.textColorCancel, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(context, mPickerOptions.textContentTitle, 0xff000000, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(context, mPickerOptions.textContentConfirm, mPickerOptions.textColorConfirm, pad);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        return bar;
    }

    private TextView barText(Context context, String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private int dp(int value) {
        return (int) (value * mPickerOptions.context.getResources().getDisplayMetrics().density);
    }

    /**
     * Columns are platform NumberPickers here, not Android-PickerView's own WheelView, so its
     * wheel styling options have no effect.
     */
    NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(mPickerOptions.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // Before Android 10 the centre text colour and content text size are not applied here,
        // unlike Android-PickerView, which applies them on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(mPickerOptions.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent,
                    mPickerOptions.context.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    static void fill(NumberPicker wheel, String[] values, int selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, values.length - 1));
        wheel.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        wheel.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        wheel.setVisibility(values.length == 0 ? View.GONE : View.VISIBLE);
    }

    View getClickView() {
        return clickView;
    }

    public abstract void returnData();

    public void show() {
        show(null, true);
    }

    /**
     * withAnim is ignored here; the sheet appears without the slide-in animation
     * Android-PickerView uses.
     */
    public void show(View v, boolean withAnim) {
        clickView = v;
        if (sheet.getParent() != null) return;
        Context context = mPickerOptions.context;
        ViewGroup decor = mPickerOptions.decorView;
        if (decor == null && context instanceof Activity) {
            decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        }
        if (mPickerOptions.isDialog || decor == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(mPickerOptions.cancelable);
            dialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            dialog.setContentView(sheet, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setOnDismissListener(d -> detach());
            dialog.show();
        } else {
            overlay.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            Dialog showing = dialog;
            dialog = null;
            showing.dismiss();
        }
        detach();
    }

    private void detach() {
        if (sheet.getParent() != null) ((ViewGroup) sheet.getParent()).removeView(sheet);
        if (overlay.getParent() != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
    }
}
