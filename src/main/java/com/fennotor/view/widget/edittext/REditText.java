/*
 * An edit text for posts and comments that reports a typed '#' to a listener so the host can offer
 * topics. After every change it also colors each '#…#' topic in the text. afterTextChanged rescans
 * the whole text with a regex and rebuilds mRObjectsList. It then lays a gray span over all the
 * text, followed by a topic-color span over each match. onSelectionChanged only logs the current
 * topic list.
 */
package com.fennotor.view.widget.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

import com.fennotor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：动态和评论的edittext
 */
public class REditText extends AppCompatEditText {
    private static final String TAG = "REditText";

    private onEditClickListener onEditClickListener;

    private List<RObject> mRObjectsList = new ArrayList<>();


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // mRObjectsList is assigned only after the superclass constructor returns, so a selection
        // change reported during construction would find it null. The check covers that case.
        if (mRObjectsList != null) {
            if (mRObjectsList.size() != 0) {
                for (int i = 0; i < mRObjectsList.size(); i++) {
                    Log.d(TAG, mRObjectsList.get(i).getObjectText());
                }
            }
        }
    }

    public REditText(Context context) {
        this(context, null);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // A count of 1 means exactly one character was inserted. The check reads the
                    // last character of the whole text, so typing '#' at the end of "hi" gives
                    // "hi#" and fires onClick("#").
                    if (count == 1) {//添加话题
                        String changStr = s.toString().substring(s.length() - 1);
                        if (changStr.equals("#") && onEditClickListener != null) {
                            onEditClickListener.onClick(changStr);

                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshEditTextUI(s.toString());
            }
        });
    }

    private void regexStr(String str, String regex) {
        // Clearing first makes the list reflect only the current text.
        mRObjectsList.clear();
        if (str != null && !str.isEmpty() && regex != null && !regex.isEmpty()) {
            Matcher matchers = Pattern.compile(regex).matcher(str);

            RObject rObject;
            while (matchers.find()) {
                rObject = new RObject();
                rObject.setObjectText(matchers.group());
                mRObjectsList.add(rObject);
            }
        }
    }

    private void refreshEditTextUI(String text) {
        // A topic is a '#', one or more non-'#' characters and a closing '#'. In "#a#b#" only
        // "#a#" matches, because its closing '#' is consumed and leaves "b#" with no opening '#'.
        String matchKeyWord = "#[^#]+#"; // 正则表达式
        regexStr(text, matchKeyWord);

        Editable editable = getText();

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_666666));
        editable.setSpan(colorSpan, 0, editable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (mRObjectsList.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            mRObjectsList.clear();
        } else {
            for (int i = 0; i < mRObjectsList.size(); i++) {
                String phone = mRObjectsList.get(i).getObjectText();
                // indexOf returns the first occurrence, so when the same topic appears twice, both
                // passes color that first range.
                int start = text.indexOf(phone);

                if (start != -1) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_there));
                    editable.setSpan(foregroundColorSpan, start, start + phone.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * This overloads View.setOnClickListener rather than overriding it, because the parameter type
     * differs. It only sets the '#' listener.
     */
    public void setOnClickListener(REditText.onEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public interface onEditClickListener {
        void onClick(String str);
    }
}
