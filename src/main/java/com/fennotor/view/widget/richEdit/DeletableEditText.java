/*
 * Makes single-character deletions from soft keyboards visible as DEL key events by wrapping the
 * input connection that this EditText hands to the input method.
 */
package com.fennotor.view.widget.richEdit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * 监听软键盘删除键的EditText
 */
public class DeletableEditText extends EditText {

    public DeletableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DeletableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeletableEditText(Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every connection the keyboard gets is wrapped; passing true for mutable lets the
        // wrapper's target be replaced later through setTarget.
        return new DeleteInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class DeleteInputConnection extends InputConnectionWrapper {

        public DeleteInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Delegates unchanged; the DEL events built below reach the wrapped connection through
            // here.
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Soft keyboards may delete by calling deleteSurroundingText(1, 0) instead of sending
            // KEYCODE_DEL, so this case is turned into a key press; wider deletions pass through
            // unchanged.
            if (beforeLength == 1 && afterLength == 0) {
                // Returns true only if both events are accepted, and the && skips the up event
                // when the down event is rejected.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
