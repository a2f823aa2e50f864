/*
 * Binds each copywriting entry into a card that holds a read-only multi-line EditText, a copy
 * button and an edit button. The text starts non-focusable so it reads like a label. The edit
 * button makes the field focusable, and the copy button always copies the field's current text,
 * including any edits. The touch listener keeps a scrolling parent from taking drags meant for the
 * field.
 */
package com.fennotor.adapter.koi;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.koi.KoiSourceMaterialBean;
import com.fennotor.utils.other.FileUtils;

public class KoiDetailsSourceInfoAdapter extends BaseQuickAdapter<KoiSourceMaterialBean.DtoListBean, BaseViewHolder> {


    public KoiDetailsSourceInfoAdapter() {
        super(R.layout.item_koi_details_new_source_info);
    }

    @Override
    protected void convert(BaseViewHolder holder, KoiSourceMaterialBean.DtoListBean item) {

        // The title number follows the adapter position: position 0 gets the bare title, and
        // position 2 gets the same title with 2 appended.
        holder.setText(R.id.tv_title,holder.getAdapterPosition()>0?"发朋友圈文案"+holder.getAdapterPosition():"发朋友圈文案");

        EditText editText =  holder.getView(R.id.edt_info);
        //解决内容多行预览问题
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if( event .getAction() == MotionEvent.ACTION_DOWN){
                    // On press the field asks its parent not to intercept the gesture, so vertical
                    // drags scroll the multi-line text instead of the list. The request is lifted
                    // on ACTION_UP.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }else if( MotionEvent.ACTION_UP == event .getAction()){
                    view.getParent().requestDisallowInterceptTouchEvent( false );
                }
                // Returning false lets the EditText still handle the touch as usual.
                return false ;
            }
        });

        //复制文本
        holder.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This reads the live text at click time, so edits made after enabling editing are
                // what gets copied.
                FileUtils.copyCode(editText.getText().toString(),mContext);

            }
        });

        //正文
        editText.setText(item.getListContext());
        // The field is made non-focusable on every bind, so a recycled row leaves edit mode until
        // its edit button is tapped again.
        editText.setFocusable(false);

        //编辑
        holder.getView(R.id.tv_edit).setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View v){
                //让EditText可以编辑
                editText.setClickable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
            }
        });

        // The tip view is shown only on the first row.
        holder.setGone(R.id.tv_tip,holder.getAdapterPosition()==0);

    }
}
