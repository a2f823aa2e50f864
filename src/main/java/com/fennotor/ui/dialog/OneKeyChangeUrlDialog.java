/*
 * A centered dialog that the back key cannot dismiss, used to convert a typed link through a
 * server request and copy the result. The user types into edt_url, and a text watcher enables
 * tv_change only while that field holds text. Tapping tv_change sends the text to
 * oneKeyTransformLink, whose callback shows a progress indicator, puts the returned string into
 * the scrollable tv_content and restyles tv_copy. Tapping tv_copy passes the tv_content text to
 * FileUtils.copyCode, and rel_close is the only control that dismisses the dialog.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.FileUtils;
import com.lzy.okgo.request.base.Request;

/**
 * @decs: 一键转链
 */
public class OneKeyChangeUrlDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Inflated content layout, kept so the click handler and the network callback can look up
     * child views after initView has run.
     */
    View view;


    /**
     * Uses the MyDialog style as the default theme.
     */
    public OneKeyChangeUrlDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    public OneKeyChangeUrlDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }


    /**
     * Builds the dialog once, from the constructor; every later lookup goes through the view field
     * set here.
     */
    private void initView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_one_key_change_url_dialog, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        // The back key and outside taps cannot close the dialog, so rel_close is the only way out.
        setCancelable(false);
        // Spans the full screen width and is centered vertically; the 0 is passed through to
        // BaseDialog as given.
        setDialogSize(AppUtils.getScreenWidth(getContext()), 0, Gravity.CENTER);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        view.findViewById(R.id.rel_close).setOnClickListener(this);
        view.findViewById(R.id.tv_change).setOnClickListener(this);
        view.findViewById(R.id.tv_copy).setOnClickListener(this);


        ((TextView) view.findViewById(R.id.tv_content)).setMovementMethod(ScrollingMovementMethod.getInstance()); // 让TextView变可滑动
        ((EditText) view.findViewById(R.id.edt_url)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-runs on every edit: an empty field turns tv_change grey and disables it, and
                // any text turns it red and enables it. Before the first edit, the button's state
                // comes from the layout.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    view.findViewById(R.id.tv_change).setBackground(getContext().getDrawable(R.drawable.bg_999999_8));
                    view.findViewById(R.id.tv_change).setEnabled(false);
                } else {
                    view.findViewById(R.id.tv_change).setBackground(getContext().getDrawable(R.drawable.bg_fb3c4c_8));
                    view.findViewById(R.id.tv_change).setEnabled(true);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_close:
                dismiss();
                break;
            case R.id.tv_change:
                // Reads the field at click time, so the text sent is whatever is shown when the
                // button is tapped.
                String url = ((EditText) view.findViewById(R.id.edt_url)).getText().toString();
                if (!TextUtils.isEmpty(url)) {
                    //一键转链
                    oneKeyTransformLink(url);

                }
                break;
            case R.id.tv_copy:
                // Copies only when tv_content has text; until a conversion succeeds, that text is
                // whatever the layout provides.
                if (!TextUtils.isEmpty(((TextView) view.findViewById(R.id.tv_content)).getText().toString())) {
                    //复制转链结果
                    FileUtils.copyCode(((TextView) view.findViewById(R.id.tv_content)).getText().toString(), getContext());

                }
                break;
        }
    }


    /**
     * 一键转链接口
     */
    private void oneKeyTransformLink(String url) {
        RequestParams params = new RequestParams();
        // The whole input string is sent under the single request key "text".
        params.addParams("text", url);

        URLRequest.getUrlRequest().oneKeyTransformLink(this, params, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                // The progress indicator is shown here and hidden in onFinish, so each request
                // pairs one show with one hide.
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> response) {
                // A null body leaves the previous result and the copy button style unchanged.
                if (response != null) {
                    ((TextView) view.findViewById(R.id.tv_content)).setText(response.getResult());
                    // Restyles tv_copy in red once a result arrives; its click handler is active
                    // either way.
                    view.findViewById(R.id.tv_copy).setBackground(getContext().getDrawable(R.drawable.bg_fb3c4c_line_1_radius_15));
                    ((TextView) view.findViewById(R.id.tv_copy)).setTextColor(getContext().getResources().getColor(R.color.color_FB3C4C));


                }

            }

            @Override
            public void onError(ApiException e) {
                // Failures only show the exception message; the input and any earlier result are
                // kept.
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                // Runs after success or error, so the progress indicator is removed in both cases.
                super.onFinish();
                hiddProcess();
            }
        });
    }


}
