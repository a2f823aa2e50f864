/*
 * Edits a name and a link in two ClearEditText fields and hands the typed values to a listener the
 * caller supplies. setParams pre-fills the fields and records whether the edit is an update.
 * setPositiveButton adds the confirm button; its click copies the current text back into name and
 * linke, then calls OnLinkPositiveClickListener. The cancel button is added during construction,
 * but the confirm button exists only after setPositiveButton is called.
 */
package com.fennotor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.view.widget.edittext.ClearEditText;

public class TapLinkDialog extends BaseDialog {

    /**
     * Holds the last values set by setParams or read from the fields on confirm.
     */
    String name;
    String linke;
    /**
     * Passed unchanged to the listener, so it can tell an edit of an existing entry from a new
     * one; the two-argument setParams leaves it false.
     */
    boolean isUpdate;
    OnLinkPositiveClickListener onLinkPositiveClickListener;
    View view;

    public TapLinkDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    public TapLinkDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_top_links, null);
        // setContentViews must run before the findViewById calls below, because the edit fields
        // live in the inflated layout.
        setContentViews(view);
        ((ClearEditText) findViewById(R.id.edit_title)).setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        ((ClearEditText) findViewById(R.id.edit_title)).setImeOptions(EditorInfo.IME_ACTION_DONE);//完成
        setNeutralButton("取消", new DialogInter.OnClickListeners() {
            @Override
            public void onClick(Dialog dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Writes only to the views; the name and linke fields stay as they were.
     */
    private void setParamsView(String name, String linke) {
        ((ClearEditText) findViewById(R.id.edit_title)).setText(name);
        ((ClearEditText) findViewById(R.id.edit_line)).setText(linke);
    }

    public TapLinkDialog setParams(String name, String linke) {
        setParams(name, linke, false);
        return this;
    }

    public TapLinkDialog setParams(String name, String linke, boolean isUpdate) {

        this.name = name;
        this.linke = linke;
        this.isUpdate = isUpdate;
        setParamsView(name, linke);
        return this;
    }

    public TapLinkDialog setPositiveButton(String name) {
        setPositiveButton(name, new DialogInter.OnClickListeners() {
            @Override
            public void onClick(Dialog dialog, int which) {
                // Without a listener the click does nothing and the dialog stays open. The
                // listener receives the dialog itself and must dismiss it if that is wanted.
                if (onLinkPositiveClickListener != null) {
                    TapLinkDialog.this.name = ((ClearEditText) TapLinkDialog.this.findViewById(R.id.edit_title)).getText().toString();
                    TapLinkDialog.this.linke = ((ClearEditText) TapLinkDialog.this.findViewById(R.id.edit_line)).getText().toString();
                    // name is reached through TapLinkDialog.this because the enclosing method's
                    // parameter, also called name, would otherwise shadow the field.
                    onLinkPositiveClickListener.onLinkPositiveClickListener(TapLinkDialog.this, TapLinkDialog.this.name, linke, isUpdate);
                }
            }
        });
        return this;
    }


    public TapLinkDialog setOnLinkPositiveClickListener(OnLinkPositiveClickListener onLinkPositiveClickListener) {
        this.onLinkPositiveClickListener = onLinkPositiveClickListener;
        return this;
    }


    public interface OnLinkPositiveClickListener {
        void onLinkPositiveClickListener(TapLinkDialog linkDialog, String name, String linke, boolean isupdate);
    }
}
