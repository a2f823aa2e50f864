/*
 * Edits the user's signature with a live character counter. initView looks up the edit field and
 * both counter labels and attaches a TextWatcher. On every change it shows the current length
 * against a total of 30 and turns both labels red once the limit is reached. setSignatureName and
 * getSignatureName read and write the same field, so they need initView to have run first.
 */
package com.fennotor.ui.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.view.widget.edittext.ClearEditText;

public class SignatureDelagate extends TitleDelegate {
    ClearEditText editSignature;
    TextView tvCount;
    TextView tvTotal;
    /**
     * Used only for the counter text and colour; this class does not stop input longer than 30
     * characters.
     */
    private int total = 30;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.mine_signature));
        editSignature = (ClearEditText) get(R.id.edit_signature);
        tvCount = (TextView) get(R.id.tv_count);
        tvTotal = (TextView) get(R.id.tv_total);
        editSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                tvCount.setText("" + length);
                tvTotal.setText("/" + total);
                // For example, a length of 29 keeps the grey colours, while 30 or more turns both
                // labels red.
                if (length >= total) {
                    tvCount.setTextColor(getRes().getColor(R.color.color_DB1825));
                    tvTotal.setTextColor(getRes().getColor(R.color.color_DB1825));
                } else {
                    tvCount.setTextColor(getRes().getColor(R.color.color_666666));
                    tvTotal.setTextColor(getRes().getColor(R.color.color_333333));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setSignatureName(String name) {
        // Null or empty input is written as "", which clears the field and fires the watcher, so
        // the counter shows 0.
        editSignature.setText(TextUtils.isEmpty(name) ? "" : name);
    }

    public String getSignatureName() {
        return editSignature.getText().toString();
    }

}
