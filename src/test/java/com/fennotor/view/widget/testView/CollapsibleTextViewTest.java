/*
 * CollapsibleTextView holds the text in child 0 and a toggle in child 1. After a layout pass, text
 * of more than three lines is capped at 3 lines and the toggle reads 全文 ("full text"). Clicking
 * the toggle lifts the cap to Integer.MAX_VALUE and changes the label to 收起 ("collapse"), and a
 * second click restores the cap.
 */
package com.fennotor.view.widget.testView;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollapsibleTextViewTest {

    private CollapsibleTextView layout(String text) {
        CollapsibleTextView view = new CollapsibleTextView(RuntimeEnvironment.getApplication());
        view.setFullString(text);
        // The line count is only known after a layout pass, so the view is measured exactly 1000
        // pixels wide with unspecified height, letting the text take its natural height, and then
        // laid out at that size.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1000, view.getMeasuredHeight());
        return view;
    }

    @Test
    public void moreThanThreeLinesCollapseAndToggle() {
        CollapsibleTextView view = layout("1\n2\n3\n4\n5");
        TextView content = (TextView) view.getChildAt(0);
        TextView toggle = (TextView) view.getChildAt(1);
        // Five lines give 3; the cap is set during layout, without any click.
        assertEquals(3, content.getMaxLines());
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertEquals("全文", toggle.getText().toString());

        toggle.performClick();
        assertEquals(Integer.MAX_VALUE, content.getMaxLines());
        assertEquals("收起", toggle.getText().toString());
        toggle.performClick();
        assertEquals(3, content.getMaxLines());
    }

    @Test
    public void threeLinesStayOpenWithoutToggle() {
        CollapsibleTextView view = layout("1\n2\n3");
        // Exactly three lines is not over the limit, so no cap is set and the toggle stays GONE.
        assertEquals(Integer.MAX_VALUE, ((TextView) view.getChildAt(0)).getMaxLines());
        assertEquals(View.GONE, view.getChildAt(1).getVisibility());
    }
}
