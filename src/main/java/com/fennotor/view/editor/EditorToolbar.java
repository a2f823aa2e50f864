/*
 * Vertical toolbar view for the rich text editor, inflated from layout_editor_toolbar into itself.
 * Child views are found by id through getView, which caches them in a SparseArray. The host wires
 * clicks with addOnMenuClickListener. It then drives button states from editor events through
 * refreshStyles, onSelectedTitleChanged and setKeyBoardChanged, while the words menu opens and
 * closes the font bubble locally.
 */
package com.fennotor.view.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.cpiz.android.bubbleview.BubbleTextView;
import com.fennotor.R;

public class EditorToolbar extends LinearLayout implements View.OnClickListener {

    /**
     * Set in onDetachedFromWindow; the delayed task in setKeyBoardChanged checks it so that it
     * does not change views after the toolbar has left its window.
     */
    private boolean mDetached = false;
    private SparseArray<View> views;

    public EditorToolbar(Context context) {
        super(context);
    }

    public EditorToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getView reads this cache, so it must exist before initView runs.
        views = new SparseArray<>();
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_editor_toolbar, this);

        // The image, words and link menus start disabled; onSelectedTitleChanged(false) enables
        // them.
        getView(R.id.menu_insert_image).setEnabled(false);
        getView(R.id.menu_words).setEnabled(false);
        getView(R.id.menu_set_link).setEnabled(false);
    }

    /**
     * A null listener leaves every click unset. All font bubble children and all menu items get
     * the listener, except menu_words, which goes to this view's onClick so that it can toggle the
     * bubble.
     */
    public void addOnMenuClickListener(View.OnClickListener listener) {
        if (listener == null) {
            return;
        }
        LinearLayout bubbleLayout = findViewById(R.id.font_menu_bubble);
        if (bubbleLayout != null) {
            for (int i = 0; i < bubbleLayout.getChildCount(); i++) {
                bubbleLayout.getChildAt(i).setOnClickListener(listener);
            }
        }

        LinearLayout menuLayout = findViewById(R.id.ll_toolbar_menu);
        if (menuLayout != null) {
            for (int i = 0; i < menuLayout.getChildCount(); i++) {
                View v = menuLayout.getChildAt(i);
                if (v.getId() == R.id.menu_words) {
                    menuLayout.getChildAt(i).setOnClickListener(this);
                } else {
                    menuLayout.getChildAt(i).setOnClickListener(listener);
                }
            }
        }
    }

    /**
     * Selecting the title disables the words, image and link menus and hides an open font bubble.
     * Leaving the title enables them again but does not reopen the bubble.
     */
    public void onSelectedTitleChanged(boolean isTitleSelected) {
        getView(R.id.menu_words).setEnabled(!isTitleSelected);
        if (getView(R.id.font_menu_bubble).getVisibility() != View.GONE &&
                isTitleSelected) {
            getView(R.id.font_menu_bubble).setVisibility(View.GONE);
        }

        getView(R.id.menu_insert_image).setEnabled(!isTitleSelected);
        getView(R.id.menu_set_link).setEnabled(!isTitleSelected);
    }

    /**
     * A null style leaves every button unchanged. The h1 to h4 buttons show isHead3 to isHead6, in
     * that order.
     */
    public void refreshStyles(EditorStyle.ContentStyle contentStyle) {
        if (contentStyle != null) {
            setSelected(R.id.menu_set_bold, contentStyle.isBold());
            setSelected(R.id.menu_set_italic, contentStyle.isItalic());
            setSelected(R.id.menu_set_strickout, contentStyle.isStrikethrough());
            setSelected(R.id.menu_set_quote, contentStyle.isBlockquote());
            setSelected(R.id.menu_set_underline, contentStyle.isUnderline());
            setSelected(R.id.menu_set_link, contentStyle.isLink());
            setSelected(R.id.menu_set_h1, contentStyle.isHead3());
            setSelected(R.id.menu_set_h2, contentStyle.isHead4());
            setSelected(R.id.menu_set_h3, contentStyle.isHead5());
            setSelected(R.id.menu_set_h4, contentStyle.isHead6());
        }
    }

    public void setLabelSelected(boolean isLabelSelected) {
        setSelected(R.id.menu_add_label, isLabelSelected);
    }

    public void setKeyBoardChanged(boolean isKeyBoardShown) {
        // If the keyboard hides while the words menu is selected, the bubble is closed and the
        // menu deselected after 100 ms, unless the view has been detached by then.
        if (!isKeyBoardShown && getView(R.id.menu_words).isSelected()) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mDetached) {
                        getView(R.id.font_menu_bubble).setVisibility(View.GONE);
                        setSelected(R.id.menu_words, false);
                    }
                }
            }, 100);
        }
        // The keyboard button's selected state follows the keyboard; it is written only when it
        // differs.
        if (isKeyBoardShown != getView(R.id.menu_keyboard).isSelected()) {
            setSelected(R.id.menu_keyboard, isKeyBoardShown);
        }

    }

    /**
     * 显示添加标签气泡提示
     */
    public void showLabelSelectorTipsBubble() {
        // Each call inflates a new bubble and popup pointing down at the add-label button. The
        // popup closes on a touch inside or outside it, or after 3000 ms.
        BubbleTextView bubbleTextView = (BubbleTextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_label_tips_bubble, null);
        BubblePopupWindow window = new BubblePopupWindow(bubbleTextView, bubbleTextView);
        window.setCancelOnTouch(true);
        window.setCancelOnTouchOutside(true);
        window.setCancelOnLater(3000);
        window.showArrowTo(findViewById(R.id.menu_add_label), BubbleStyle.ArrowDirection.Down, 10);
    }

    private void setSelected(int id, boolean selected){
        if (getView(id) != null) {
            getView(id).setSelected(selected);
        }
    }

    @Override
    public void onClick(View v) {
        // A bubble that is INVISIBLE counts as hidden and is made visible. The words menu stays
        // selected while the bubble is shown.
        if (v.getId() == R.id.menu_words) {
            boolean isShown = getView(R.id.font_menu_bubble).getVisibility() == View.VISIBLE;
            getView(R.id.font_menu_bubble).setVisibility(isShown ? View.GONE : View.VISIBLE);
            getView(R.id.menu_words).setSelected(!isShown);
        }
    }

    /**
     * Returns the cached view or finds and caches it. A missing id stores null and is searched
     * again on the next call. The cast to T is unchecked, so a wrong type fails where the caller
     * uses the result.
     */
    private <T extends View> T getView(int id) {
        View view = views.get(id);
       if (view == null) {
           view = findViewById(id);
           views.put(id, view);
       }
       return (T) view;
    }

    /**
     * Empties only the cache; later getView calls find the views again.
     */
    public void release() {
        if (views != null) {
            views.clear();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mDetached = true;
        super.onDetachedFromWindow();
    }
}
