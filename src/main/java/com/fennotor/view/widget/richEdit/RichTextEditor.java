/*
 * A vertical editor of alternating text blocks and images that remembers the last focused block.
 * insertImage splits that block at the cursor and inserts an image and a new block after it.
 * Pressing delete at the start of a block removes the image above it and merges the block into the
 * one before. buildEditData walks the children in order to produce the content, reading image
 * paths back from each image view's tag.
 */
package com.fennotor.view.widget.richEdit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图文混排编辑器：文字段落之间插入图片。图片插在光标处，把当前段落分成前后两段；在图片下一段
 * 的开头按删除键删掉该图片并把前后两段合并
 */
public class RichTextEditor extends LinearLayout {
    /**
     * Target of insertImage; updated by focus changes, by insertion and by merging.
     */
    private EditText lastFocusEdit;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Starts with one block so there is always a text field to type in.
        lastFocusEdit = createEditText("请输入内容");
        addView(lastFocusEdit);
    }

    private EditText createEditText(String hint) {
        final DeletableEditText editText = new DeletableEditText(getContext());
        editText.setBackground(null);
        editText.setTextSize(16);
        editText.setHint(hint);
        // Tracks focus so insertImage still knows its target block after focus moves elsewhere.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                lastFocusEdit = (EditText) v;
            }
        });
        editText.setOnKeyListener((v, keyCode, event) -> {
            // Only a delete with the cursor at 0 and no selection can remove an image; otherwise
            // the key is left to normal editing.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL
                    && editText.getSelectionStart() == 0 && editText.getSelectionEnd() == 0) {
                return removeImageBefore(editText);
            }
            return false;
        });
        return editText;
    }

    private boolean removeImageBefore(EditText editText) {
        int index = indexOfChild(editText);
        // Needs an image directly above and a block above that; e.g. with children text, image and
        // text, a delete at the start of child 2 merges it into child 0.
        if (index < 2 || !(getChildAt(index - 1) instanceof ImageView)) {
            return false;
        }
        EditText previous = (EditText) getChildAt(index - 2);
        // Length taken before appending, so the cursor lands at the join.
        int cursor = previous.getText().length();
        previous.append(editText.getText());
        // The higher index is removed first so that index - 1 still points at the image.
        removeViewAt(index);
        removeViewAt(index - 1);
        previous.requestFocus();
        previous.setSelection(cursor);
        lastFocusEdit = previous;
        return true;
    }

    public void insertImage(String imagePath) {
        String text = lastFocusEdit.getText().toString();
        // Clamped because the selection start can be -1 when there is no cursor; e.g. "abcdef"
        // with the cursor at 2 keeps "ab" here and moves "cdef" to the new block.
        int cursor = Math.max(0, Math.min(lastFocusEdit.getSelectionStart(), text.length()));
        lastFocusEdit.setText(text.substring(0, cursor));
        int index = indexOfChild(lastFocusEdit);

        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        // The path is stored in the tag so buildEditData can recover it.
        imageView.setTag(imagePath);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = params.bottomMargin = Math.round(5 * getResources().getDisplayMetrics().density);
        // The image goes directly after the split block and the new block after the image, keeping
        // text and images alternating.
        addView(imageView, index + 1, params);
        Glide.with(getContext()).load(imagePath).into(imageView);

        EditText after = createEditText("");
        after.setText(text.substring(cursor));
        addView(after, index + 2);
        after.requestFocus();
        // The cursor sits at the start of the moved text, so a delete right away removes the image
        // just inserted.
        after.setSelection(0);
        lastFocusEdit = after;
    }

    /**
     * The content in order: each non-empty text block and each image.
     */
    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
                if (data.inputStr.isEmpty()) {
                    // Empty blocks are dropped, so two images can end up next to each other in the
                    // result.
                    continue;
                }
            } else if (child instanceof ImageView) {
                data.imagePath = (String) child.getTag();
                data.imgName = new File(data.imagePath).getName();
            }
            dataList.add(data);
        }
        return dataList;
    }

    /**
     * One content item: a text block sets only inputStr, and an image sets imagePath and imgName,
     * the file-name part of the path.
     */
    public static class EditData {
        public String inputStr;
        public String imagePath;
        public String imgName;
    }
}
