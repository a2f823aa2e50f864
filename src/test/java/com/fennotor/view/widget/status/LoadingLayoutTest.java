/*
 * Checks that LoadingLayout.setStatus picks one page to show: 0 shows the child added to the
 * layout and hides the empty and network pages, 1 hides the child and shows the empty page, 3
 * shows the network page, and each call hides the page the previous one showed.
 */
package com.fennotor.view.widget.status;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingLayoutTest {

    @Test
    public void statusPicksTheShownPage() {
        LoadingLayout layout = new LoadingLayout(RuntimeEnvironment.getApplication());
        View content = new View(RuntimeEnvironment.getApplication());
        // The child must be added first so that setStatus has content to hide and restore.
        layout.addView(content);

        layout.setStatus(1);
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, layout.getEmptyPage().getVisibility());
        assertEquals(View.GONE, layout.getNetworkPage().getVisibility());

        // Going from 1 to 3 hides the empty page again, so only one status page is visible at a
        // time.
        layout.setStatus(3);
        assertEquals(View.VISIBLE, layout.getNetworkPage().getVisibility());
        assertEquals(View.GONE, layout.getEmptyPage().getVisibility());

        layout.setStatus(0);
        // getStatus returns the last value given to setStatus.
        assertEquals(0, layout.getStatus());
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, layout.getEmptyPage().getVisibility());
        assertEquals(View.GONE, layout.getNetworkPage().getVisibility());
    }
}
