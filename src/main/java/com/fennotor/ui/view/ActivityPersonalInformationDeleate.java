/*
 * Binds the personal-information screen: an avatar, a nickname field, a signature field with a
 * live length counter, and a baby row that is shown either as an empty add entry or filled from a
 * BabyDtoBean. initView must run first, since it installs the title bar, the "complete" right
 * title and the signature watcher that keeps tvCount and tvTotal in step with the text. Callers
 * then push data in through updateUserInfo and updateBabyInfo, and read edits back through
 * getNickname and getSignature. Avatar images are set after a short RxTimerUtil delay rather than
 * at once.
 */
package com.fennotor.ui.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.login.BabyDtoBean;
import com.fennotor.bean.login.UserInfo;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.view.widget.edittext.ClearEditText;

public class ActivityPersonalInformationDeleate extends TitleDelegate {

    @BindView(R.id.iv_head_portrait)
    ImageView avatarImage;
    @BindView(R.id.et_nickname)
    ClearEditText etNickname;
    @BindView(R.id.edit_signature)
    ClearEditText editSignature;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Signature length at which the counter turns red; it is also the number shown after the slash
     * in tvTotal.
     */
    private int total = 30;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.personal_information));
        // Only onTextChanged does work; the before and after hooks are empty.
        editSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change rewrites both counter views from the whole current text, so pasting
                // or clearing is handled the same as typing.
                int length = s.length();
                tvCount.setText(length + "");
                tvTotal.setText("/" + total);
                // Uses >= so the warning colour appears on reaching the limit, not only past it:
                // with 29 characters the views read "29" and "/30" in grey tones, and with 30 they
                // read "30" and "/30" in color_DB1825.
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
        setRightTitles(getRes().getString(R.string.complete));
    }

    public void updateUserInfo(UserInfo userInfo) {
        setAvater(userInfo.getAvatar());
        // A null or empty nickname or signature becomes "", so the fields never receive null;
        // setting the signature here also fires the watcher and refreshes the counter.
        etNickname.setText(TextUtils.isEmpty(userInfo.getNickname()) ? "" : userInfo.getNickname());
        editSignature.setText(TextUtils.isEmpty(userInfo.getSignature()) ? "" : userInfo.getSignature());

    }

    public void updateBabyInfo(UserInfo userInfo) {
        // Both rows get their flags from the same null test with opposite results, so the add-baby
        // row and the filled baby row are always in opposite states.
        setGone(R.id.rel_add_baby, userInfo.getBabyDto() == null);
        setGone(R.id.rel_baby, userInfo.getBabyDto() != null);
        // setChildDesc ignores null, so with no baby the filled row's contents are left as they
        // were.
        setChildDesc(userInfo.getBabyDto());
    }

    public void setChildDesc(BabyDtoBean childrenBean) {
        if (childrenBean != null) {
            if (!TextUtils.isEmpty(childrenBean.getBabyImage())) {
                LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_baby_head), childrenBean.getBabyImage());
            } else {
                ((ImageView) get(R.id.iv_baby_head)).setImageResource(R.mipmap.iv_mine_default_head);
            }
            // A sex of 0 selects the boy flag; any other value, not only 1, selects the girl flag.
            if (childrenBean.getBabySex() == 0) {//0:男  1 女
                ((ImageView) get(R.id.iv_sex_flag)).setImageResource(R.mipmap.iv_mine_add_baby_boy);
            } else {
                ((ImageView) get(R.id.iv_sex_flag)).setImageResource(R.mipmap.iv_mine_add_baby_girl);
            }
            setText(R.id.tv_baby_name, childrenBean.getBabyAliasName());
            setText(R.id.tv_baby_time, childrenBean.getBirthdayTimeStringShow());
        }
    }

    public String getNickname() {
        return etNickname.getText().toString();
    }

    public String getSignature() {
        return editSignature.getText().toString();
    }

    public void setAvater(String url) {
        // The image is set from the timer callback rather than immediately; the url is captured
        // when setAvater is called.
        RxTimerUtil.timer(100, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // Only a null url falls back to the bundled ic_head_portrait; any other string is
                // handed to the network loader.
                if (url != null) {
                    LoaderManager.getLoader().loadNet(avatarImage, url);
                } else {
                    avatarImage.setImageResource(R.mipmap.ic_head_portrait);
                }
            }
        });
    }

}
