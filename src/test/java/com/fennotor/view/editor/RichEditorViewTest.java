/*
 * Feeds RichEditorView the two JSON reports an edited page sends, the selection change and the
 * list of active styles, and checks the state the view then exposes. Both reports are made before
 * the main looper runs, and idleMainLooper lets any work they posted finish before the getters are
 * read.
 */
package com.fennotor.view.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RichEditorViewTest {

    @Test
    public void pageReportsBecomeTheCurrentSelectionState() {
        RichEditorView view = new RichEditorView(RuntimeEnvironment.getApplication());
        view.onSelectionChanged("{\"id\":\"content\",\"text\":\"ab\",\"groupIndex\":1,\"groupSize\":3,\"hasSelection\":true}");
        // The link URL and the link title travel as "link:" and "link-title:" entries of the style
        // list.
        view.onSelectionStyles("[\"bold\",\"islink\",\"link:https://a.example/x\",\"link-title:A\"]");
        ShadowLooper.idleMainLooper();
        assertTrue(view.isCurrentElementIdEqContent());
        assertFalse(view.isCurrentElementIdEqTitle());
        assertTrue(view.isSelection());
        assertEquals("https://a.example/x", view.getCurrentStyle().getLinkURL());
        assertEquals("A", view.getCurrentStyle().getLinkTitle());

        // A report for the title element without hasSelection clears the selection flag.
        view.onSelectionChanged("{\"id\":\"title\",\"hasSelection\":false}");
        // An empty style list leaves the link URL as the empty string, not null.
        view.onSelectionStyles("[]");
        ShadowLooper.idleMainLooper();
        assertTrue(view.isCurrentElementIdEqTitle());
        assertFalse(view.isSelection());
        assertEquals("", view.getCurrentStyle().getLinkURL());
    }
}
