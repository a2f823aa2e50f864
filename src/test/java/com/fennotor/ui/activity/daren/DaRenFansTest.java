/*
 * Loads the fans screen and checks its header count, its lock notes and the first fan row. The
 * first team/myFansList request must use the ALL_TIME and ALL_LOCK filters and send no search
 * term. A name typed into the delegate's search box and submitted with tv_search must then send a
 * new request with that name and page 1.
 */
package com.fennotor.ui.activity.daren;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.Requests;
import com.fennotor.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class DaRenFansTest {

    private static Requests sent;

    @Before
    public void mark() {
        sent = Requests.mark();
    }

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void fansAreListedWithTheFirstFiltersAndSearchedByName() throws Exception {
        DaRenFansActivity activity = Robolectric.buildActivity(DaRenFansActivity.class).setup().get();
        TestBackend.until(() -> Screen.text(activity).contains("小红妈妈"));
        String text = Screen.text(activity);
        assertTrue(text, text.contains("团队普通粉丝(23人)") && text.contains("粉丝锁定后下单都算你的") && text.contains("锁粉方式：分享锁粉"));
        String first = sent.of("team/myFansList").get(0);
        assertTrue(first, first.contains("\"joinTimeSubjects\":\"ALL_TIME\"") && first.contains("\"lockSubjects\":\"ALL_LOCK\"") && !first.contains("searchObject"));

        // The count taken before the search is the index where the search request lands. await is
        // given that index, and the assertion checks the size again in case the request never
        // came.
        int before = sent.of("team/myFansList").size();
        activity.getViewDelegate().getEdit_search().setText("小红");
        activity.findViewById(R.id.tv_search).performClick();
        sent.await("team/myFansList", before);
        List<String> all = sent.of("team/myFansList");
        assertTrue(all.toString(), all.size() > before && all.get(before).contains("\"searchObject\":\"小红\"") && all.get(before).contains("\"pageIndex\":1"));
    }
}
