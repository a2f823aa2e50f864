/*
 * Binds text material entries into an EditText and a button whose role depends on the public
 * isShare field: 1 makes the field editable with a save button, any other value shows the content
 * read-only with a copy button. Save reads the field's current text into the item's txtString
 * before calling onSave, and shows a toast instead when the field is empty. Copy passes the item
 * unchanged to onCopy, and nothing happens on a tap until setListener has been called.
 */
package com.fennotor.adapter.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.vod.common.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.koi.KoiSourceMaterialBean;

public class KoiSourceMaterialTxtAdapter extends BaseQuickAdapter<KoiSourceMaterialBean.DtoListBean, BaseViewHolder> {
    public int isShare;
    private onItemTxtClickListener listener;

    public KoiSourceMaterialTxtAdapter() {
        super(R.layout.koi_source_material_txt_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, KoiSourceMaterialBean.DtoListBean item) {
        if (isShare == 1) {
            // An empty entry sets the hint and clears text left in a recycled field.
            if (TextUtils.isEmpty(item.getListContext())) {
                helper.setText(R.id.edt_txt, "");
                ((EditText) helper.getView(R.id.edt_txt)).setHint("请输入文案");
            } else {
                helper.setText(R.id.edt_txt, item.getListContext());
            }
            helper.getView(R.id.tv_txt_copy).setBackground(mContext.getDrawable(R.drawable.bg_fe6747_12));
            helper.setText(R.id.tv_txt_copy, "保存");
            helper.getView(R.id.edt_txt).setEnabled(true);
        } else {
            // View-only mode shows the content as the field's hint, not its text; an empty entry
            // gets a placeholder hint and a disabled button, so the copy listener cannot fire for
            // it.
            if (TextUtils.isEmpty(item.getListContext())) {
                ((EditText) helper.getView(R.id.edt_txt)).setHint("暂未上传文案");
                helper.getView(R.id.tv_txt_copy).setBackground(mContext.getDrawable(R.drawable.bg_999999_12));
                helper.getView(R.id.tv_txt_copy).setEnabled(false);
            } else {
                ((EditText) helper.getView(R.id.edt_txt)).setHint(item.getListContext());
                helper.getView(R.id.tv_txt_copy).setBackground(mContext.getDrawable(R.drawable.bg_fe6747_12));
                helper.getView(R.id.tv_txt_copy).setEnabled(true);
            }
            helper.setText(R.id.tv_txt_copy, "复制文案");
            helper.getView(R.id.edt_txt).setEnabled(false);
        }

        helper.getView(R.id.tv_txt_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (isShare == 1) {
                        // The field is read at tap time, so the save uses what the user typed, not
                        // the bound content; a blank field shows the toast and onSave is not
                        // called.
                        if (helper.getView(R.id.edt_txt) == null
                                || TextUtils.isEmpty(((TextView) helper.getView(R.id.edt_txt)).getText())) {
                            ToastUtil.showToast(mContext, "请输入文案");
                        } else {
                            // getListContext is left as it was, so the listener receives both the
                            // bound content and the newly typed text.
                            item.txtString = ((TextView) helper.getView(R.id.edt_txt)).getText().toString();
                            listener.onSave(item);
                        }
                    } else {
                        // Copy does not check for empty content itself; in this mode the button is
                        // disabled for empty entries.
                        listener.onCopy(item);
                    }
                }
            }
        });
    }


    public void setListener(onItemTxtClickListener listener) {
        this.listener = listener;
    }

    public interface onItemTxtClickListener {
        void onSave(KoiSourceMaterialBean.DtoListBean info);

        void onCopy(KoiSourceMaterialBean.DtoListBean info);
    }
}
