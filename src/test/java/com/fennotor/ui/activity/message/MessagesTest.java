/*
 * Drives the message list fragment against the test backend and checks both the request it sends
 * and where its rows lead. The first test writes user info and a token straight into SPUtils and
 * hosts the fragment in a bare AppCompatActivity. It waits for two rows, checks the paging fields
 * and the token header of the request, and clicks each row to read which activity it started. It
 * then builds the detail activity from the captured intent. The second test pages once and then
 * posts a MessageWrap on the default EventBus, expecting the refresh that follows to ask for page
 * 1 again.
 */
package com.fennotor.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.TestBackend;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.ui.activity.account.CashAccountActivity;
import com.fennotor.ui.fragment.my.MessageFragment;
import com.fennotor.utils.other.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.count;
import static com.fennotor.ScreenKit.host;
import static com.fennotor.ScreenKit.last;
import static com.fennotor.ScreenKit.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My messages: the list loaded for the logged-in user, a plain message opening its detail screen, a linked one its target. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * This is the application context SPUtils writes into, so values put through it are what the
     * fragment reads when it builds its request.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void messageListOpensDetailsShowingTheMessage() throws Exception {
        // The values are stored before the fragment is attached because its first request must
        // already carry this token, which the header check below expects to see as
        // "Token=[tk-42]".
        SPUtils.put(context, "UserInfo", "{\"id\":42,\"nickname\":\"小明\"}");
        SPUtils.put(context, "token", "tk-42");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MessageFragment list = MessageFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView rv = list.getView().findViewById(R.id.rv_message);
        // At least two rows are needed because both child 0 and child 1 are clicked further down.
        TestBackend.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2);
        String sent = last("api/message/getMessage");
        assertTrue(sent, sent.contains("\"pageIndex\":1") && sent.contains("\"pageSize\":10") && sent.contains("Token=[tk-42]"));
        // The explicit measure and layout inside a 480 by 1600 box make the RecyclerView create
        // its child views, so getChildAt(0) and getChildAt(1) are not null.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 1600);
        assertEquals("活动通知", ((TextView) rv.getChildAt(0).findViewById(R.id.txt_msg_title)).getText().toString());

        // Row 1 starts the cash account screen instead of the detail screen. Its intent is read
        // off the host first, so the next read of getNextStartedActivity returns the intent from
        // row 0.
        rv.getChildAt(1).performClick();
        assertEquals(CashAccountActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The captured intent is passed to a real build of the detail activity, so its extras
        // alone decide what the four text views show.
        MessageDetailsActivity screen = Robolectric.buildActivity(MessageDetailsActivity.class, detail).setup().get();
        assertEquals("活动通知", ((TextView) screen.findViewById(R.id.txt_msg_title)).getText().toString());
        assertEquals("周末亲子活动", ((TextView) screen.findViewById(R.id.txt_msg_content)).getText().toString());
        assertEquals("本周六上午九点集合", ((TextView) screen.findViewById(R.id.txt_msg_details)).getText().toString());
        assertEquals("2026.12.01 10:00:00", ((TextView) screen.findViewById(R.id.txt_msg_time)).getText().toString());

    }

    @Test
    public void aRefreshMessageAfterLoadingMoreAsksForTheFirstPageAgain() throws Exception {
        login(42, "小明");
        int before = count("message/getMessage");
        MessageFragment list = host(MessageFragment.newInstance());
        await("message/getMessage", before);
        // Calling onLoadMore with null invokes the paging callback directly, without a refresh
        // layout, and the request it triggers must carry pageIndex 2.
        list.onLoadMore(null);
        assertTrue(await("message/getMessage", before + 1).contains("\"pageIndex\":2"));
        // The number of page-2 bodies is recorded before the event, so the final assertion proves
        // the refresh request did not ask for page 2 again.
        int secondPages = count("\"pageIndex\":2");
        MessageWrap refresh = new MessageWrap();
        // A MessageWrap tagged 1000 is expected to cause one more request, which the await on
        // before + 2 waits for.
        refresh.setTag(1000);
        EventBus.getDefault().post(refresh);
        await("message/getMessage", before + 2);
        assertEquals(secondPages, count("\"pageIndex\":2"));
    }
}
