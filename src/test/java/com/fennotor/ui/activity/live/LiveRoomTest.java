/*
 * Drives the live room screen against the test backend and checks both what it shows and the JSON
 * bodies it posts. Every test goes through open, which logs in, launches room R9 through
 * LiveActivity.getInstance and waits for the details request, so later lookups find a filled
 * screen. Request checks follow one pattern: record the count for an endpoint path, act, then pass
 * that count to await and inspect the returned body. After each action, the latest toast is read
 * from ShadowToast.
 */
package com.fennotor.ui.activity.live;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.fennotor.R;
import com.fennotor.ScreenKit;
import com.fennotor.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.count;
import static com.fennotor.ScreenKit.login;
import static com.fennotor.ScreenKit.row;
import static com.fennotor.ScreenKit.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live room screen: details, starting the room, its checks, and removing products. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private LiveActivity open() throws Exception {
        login(7, "小明");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // getInstance only receives a host activity and the room id; the real screen is then built
        // from the intent it started on the host.
        LiveActivity.getInstance(host, "R9");
        // This is counted before setup so that the await below matches the details request this
        // launch makes, not an earlier one.
        int before = count("live/getLiveDetails");
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(await("live/getLiveDetails", before).contains("\"liveId\":\"R9\""));
        return live;
    }

    @Test
    public void roomDetailsAreShownAndStartingSendsTheRoom() throws Exception {
        LiveActivity live = open();
        List<String> shown = texts(live.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("周末锦鲤直播", "晚上八点开播", "6/50", "直播须知：请遵守规范")));
        texts(ScreenKit.find(live.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class));
        shown = texts(live.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("锦鲤亲子营", "¥99", "¥199 起")));

        int before = count("live/addOrUpdateLive");
        // Pressing start with the loaded title and notice sends them back unchanged, together with
        // the room id.
        live.findViewById(R.id.btn_live).performClick();
        String sent = await("live/addOrUpdateLive", before);
        assertTrue(sent, sent.contains("\"liveId\":\"R9\"") && sent.contains("\"roomTitle\":\"周末锦鲤直播\"")
                && sent.contains("\"roomNotification\":\"晚上八点开播\""));
        // After the request, the latest toast is expected to be the install-WeChat prompt.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startIsRefusedWithoutTitleNoticeOrAgreement() throws Exception {
        LiveActivity live = open();
        int before = count("live/addOrUpdateLive");
        // The notice is cleared first because its check comes before the agreement check. The
        // agreement toast is reached only once a notice is present again.
        EditText notice = live.findViewById(R.id.edt_info);
        notice.setText("");
        live.findViewById(R.id.btn_live).performClick();
        assertEquals("请输入直播间公告", ShadowToast.getTextOfLatestToast());
        notice.setText("改到九点");
        // The test expects one click on the agreement icon to leave it unticked, so the second
        // start is refused for that reason alone.
        live.findViewById(R.id.iv_live_agreement).performClick();
        live.findViewById(R.id.btn_live).performClick();
        assertEquals("请勾选示例直播协议", ShadowToast.getTextOfLatestToast());
        // This gives the backend a settling pause before comparing, so a late request would still
        // be counted. Equal counts mean neither refusal reached the backend.
        TestBackend.settle(300);
        assertEquals(before, count("live/addOrUpdateLive"));
    }

    @Test
    public void selectedProductsAreRemovedAfterConfirming() throws Exception {
        LiveActivity live = open();
        live.findViewById(R.id.tv_live_manger).performClick();
        live.findViewById(R.id.tv_live_delete).performClick();
        assertEquals("请选择产品", ShadowToast.getTextOfLatestToast());

        // Selecting row 1 is expected to put id 502 into the request below.
        row(live.getWindow().getDecorView(), 1).findViewById(R.id.rel_live_select).performClick();
        live.findViewById(R.id.tv_live_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Both counts are taken before confirming, because the removal and the details reload
        // after it start only from the confirm button.
        int before = count("live/addOrUpdateTotal");
        int details = count("live/getLiveDetails");
        for (android.view.View v : ScreenKit.all(ask.getWindow().getDecorView())) {
            if (v instanceof android.widget.TextView && "确认".contentEquals(((android.widget.TextView) v).getText())) v.performClick();
        }
        String sent = await("live/addOrUpdateTotal", before);
        // operationType 2 marks a removal here; the add test below sends 1 for the same id.
        assertTrue(sent, sent.contains("\"operationType\":2") && sent.contains("\"totalIdList\":[502]") && sent.contains("\"liveId\":\"R9\""));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        await("live/getLiveDetails", details);
    }

    @Test
    public void productsPickedOnTheSelectScreenAreAddedToTheRoom() throws Exception {
        LiveActivity live = open();
        live.findViewById(R.id.tv_add).performClick();
        // Adding posts nothing itself. It opens LiveSelectKoiActivity, which is then built from
        // the captured intent.
        android.content.Intent next = shadowOf(live).getNextStartedActivity();
        assertEquals(LiveSelectKoiActivity.class.getName(), next.getComponent().getClassName());
        int goods = count("index/queryGoodsList");
        LiveSelectKoiActivity select = Robolectric.buildActivity(LiveSelectKoiActivity.class, next).setup().get();
        String asked = await("index/queryGoodsList", goods);
        assertTrue(asked, asked.contains("\"pageIndex\":1") && !asked.contains("searchText"));
        assertTrue(texts(row(select.getWindow().getDecorView(), 0)).contains("锦鲤亲子游泳套餐"));

        select.findViewById(R.id.btn_add).performClick();
        assertEquals("请选择产品", ShadowToast.getTextOfLatestToast());
        row(select.getWindow().getDecorView(), 1).findViewById(R.id.rel_live_select).performClick();
        int before = count("live/addOrUpdateTotal");
        select.findViewById(R.id.btn_add).performClick();
        String sent = await("live/addOrUpdateTotal", before);
        assertTrue(sent, sent.contains("\"operationType\":1") && sent.contains("\"totalIdList\":[502]") && sent.contains("\"liveId\":\"R9\""));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }
}
