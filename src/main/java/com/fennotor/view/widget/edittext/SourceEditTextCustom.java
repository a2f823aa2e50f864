/*
 * A labelled input row with a label, an EditText and a delete area, inflated from
 * layout_source_info_edittext_custom. It is configured from SourceEditView XML attributes or later
 * through the matching setters. The two-argument constructor reads the attributes, inflates the
 * row and passes each setting through its setter, then attaches a watcher that copies every edit
 * into value. Each setter stores its field and, except setValue, updates the inflated child it
 * controls by looking it up in view.
 */
package com.fennotor.view.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotor.R;

public class SourceEditTextCustom extends RelativeLayout {
    private boolean sev_del;
    private boolean sev_value_click;
    private boolean sev_value_multiple_rows;
    private int sev_value_color;

    public String getsev_key() {
        return sev_key;
    }

    public void setsev_key(String sev_key) {
        this.sev_key = sev_key;
        final TextView mTvLabel;
        mTvLabel = view.findViewById(R.id.tv_type);
        mTvLabel.setText(sev_key);
    }

    public String getSev_value() {
        return sev_value;
    }

    public void setSev_value(String sev_value) {
        this.sev_value = sev_value;
        final EditText mTvValue = view.findViewById(R.id.edt_info);
        mTvValue.setText(sev_value);
    }

    public boolean isSev_value_multiple_rows() {
        return sev_value_multiple_rows;
    }

    public void setSev_value_multiple_rows(boolean sev_value_multiple_rows) {
        this.sev_value_multiple_rows = sev_value_multiple_rows;
        // Only true is acted on, so passing false later leaves the field multi-line.
        if (sev_value_multiple_rows) {
            final EditText mTvValue = view.findViewById(R.id.edt_info);
            mTvValue.setSingleLine(false);
        }
    }

    public int getSev_value_color() {
        return sev_value_color;
    }

    public void setSev_value_color(int sev_value_color) {
        this.sev_value_color = sev_value_color;
        final EditText mTvValue = view.findViewById(R.id.edt_info);
        mTvValue.setTextColor(sev_value_color);
    }

    public boolean isSev_value_click() {
        return sev_value_click;
    }

    public void setSev_value_click(boolean sev_value_click) {
        this.sev_value_click = sev_value_click;
        // Only false is acted on, so passing true later does not make the field focusable or
        // clickable again.
        if (!sev_value_click) {
            view.findViewById(R.id.edt_info).setFocusable(false);
            view.findViewById(R.id.edt_info).setClickable(false);
        }
    }

    public String getsev_value_hint() {
        return sev_value_hint;
    }

    public void setsev_value_hint(String sev_value_hint) {
        this.sev_value_hint = sev_value_hint;
        final EditText mTvValue = view.findViewById(R.id.edt_info);
        mTvValue.setHint(sev_value_hint);
    }

    public boolean isSev_del() {
        return sev_del;
    }

    public void setSev_del(boolean sev_del) {
        this.sev_del = sev_del;
        // Using INVISIBLE rather than GONE keeps the delete area's space in the layout while it is
        // hidden.
        view.findViewById(R.id.lay_del).setVisibility(sev_del ? View.VISIBLE : View.INVISIBLE);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private String value;
    private String sev_key;
    private String sev_value;
    private onEditListener editListener;
    private int inputType;

    private View view;
    private String sev_value_hint;

    public void setEditListener(onEditListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Only the two-argument constructor inflates the layout. After this constructor view is null,
     * and every setter that looks up a child depends on it.
     */
    public SourceEditTextCustom(Context context) {
        super(context);
    }

    public SourceEditTextCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SourceEditView);
        // Attributes are read by index: 4 label, 5 value, 9 multi-line, 7 text color, 6 clickable,
        // 8 hint, 2 delete area and 3 input type. The defaults are the second arguments.
        sev_key = typedArray.getString(4);
        sev_value = typedArray.getString(5);
        sev_value_multiple_rows = typedArray.getBoolean(9, false);
        sev_value_color = typedArray.getColor(7,
                getContext().getResources().getColor(R.color.color_666666));//设置textcolor
        sev_value_click = typedArray.getBoolean(6, true);//设置是否可点击
        sev_value_hint = typedArray.getString(8);//设置hint
        sev_del = typedArray.getBoolean(2, false);
        inputType = typedArray.getInt(3, 1);

        // Inflating with a null parent and then calling addView gives the row default
        // RelativeLayout params from addView.
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_source_info_edittext_custom, null);
        addView(view);

        setsev_key(sev_key);
        setSev_value(sev_value);
        // The input type is applied only when XML sets it. Without it, the default of 1 is stored
        // in inputType but the EditText is left unchanged.
        if (typedArray.hasValue(3)) {
            setInputType(inputType);
        }
        setSev_value_multiple_rows(sev_value_multiple_rows);
        setSev_value_color(sev_value_color);
        setSev_value_click(sev_value_click);
        setsev_value_hint(sev_value_hint);
        setSev_del(sev_del);

        // The watcher is added after setSev_value, so the XML value text does not reach value.
        // getValue stays null until the text changes later, either by typing or through
        // setSev_value.
        final EditText mTvValue = view.findViewById(R.id.edt_info);
        mTvValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    SourceEditTextCustom.this.setValue(s.toString());
                }
            }
        });
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        final EditText mTvValue = view.findViewById(R.id.edt_info);
        mTvValue.setInputType(inputType);
    }

    public View getView() {
        return view;
    }

    public interface onEditListener {
        void setEditValut(String str);
    }
}
