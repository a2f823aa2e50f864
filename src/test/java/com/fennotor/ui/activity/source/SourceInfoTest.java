/*
 * Covers introducing a goods source in two steps, its progress page and its list. The first step
 * is filled through type(), which finds the EditText inside a container, and each press of next
 * names the first missing field in screen order. A complete form starts the second step with a
 * SourceSubmitBean. The second step is built from such a bean and refuses empty fields before any
 * apply request. The progress and list tests wait for backend data, check request bodies through
 * the per-test mark, and use row() to click inside list items.
 */
package com.fennotor.ui.activity.source;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.Requests;
import com.fennotor.TestBackend;
import com.fennotor.bean.source.SourceSubmitBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Introducing a goods source: seller, relation, area and address, then goods, prices and proof, checked in screen order; and its progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class SourceInfoTest {

    private static Requests sent;

    @Before
    public void mark() {
        sent = Requests.mark();
    }

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Depth-first search that returns the first EditText at or below view, in child order, or null
     * if there is none; type() would then throw on the null.
     */
    private static EditText edit(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = edit(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void type(SourceInfoFirstActivity activity, int id, String text) {
        // Lets a field be addressed by its container id as well as by the EditText's own id.
        edit(activity.findViewById(id)).setText(text);
    }

    @Test
    public void missingRelationIsRefusedThenAFilledFormGoesToTheSecondStep() throws Exception {
        SourceInfoFirstActivity activity = Robolectric.buildActivity(SourceInfoFirstActivity.class).setup().get();
        type(activity, R.id.edtName, "小鱼文具店");
        type(activity, R.id.edtCall, "李老板");
        type(activity, R.id.edtTel, "13900000002");
        // Name, contact and phone are filled but no relation is chosen, so the relation is the
        // first missing field.
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("请选择 卖家关系", ShadowToast.getTextOfLatestToast());
        // A refused next starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.lay_relation).performClick();
        // The relation choices come from the backend, so the test waits for both a dialog and the
        // wanted option inside it.
        TestBackend.until(() -> ShadowDialog.getLatestDialog() != null && Screen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "朋友介绍") != null);
        Dialog relations = ShadowDialog.getLatestDialog();
        View row = Screen.find(relations.getWindow().getDecorView(), "朋友介绍");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        type(activity, R.id.edtCallIntroducer, "王姐");
        activity.findViewById(R.id.btn_next).performClick();
        // With relation and introducer set, the area is now the first missing field.
        assertEquals("区域为 空", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.lay_area).performClick();
        // The picker's 确定 button is searched in the activity; accepting it gives the area text and
        // the three ids asserted below.
        TestBackend.until(() -> Screen.find(activity, "确定") != null);
        Screen.find(activity, "确定").performClick();
        ((EditText) activity.findViewById(R.id.edtAddress)).setText("人民路1号");
        String text = Screen.text(activity);
        // 5/100 follows from the five characters typed into the address field.
        assertEquals(true, text.contains("朋友介绍") && text.contains("上海市上海市黄浦区") && text.contains("5/100"));
        activity.findViewById(R.id.btn_next).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SourceInfoSecondActivity.class.getName(), next.getComponent().getClassName());
        // The first step hands its whole form to the second step under intent_01, including the
        // three area ids.
        SourceSubmitBean bean = (SourceSubmitBean) next.getSerializableExtra("intent_01");
        assertEquals("小鱼文具店", bean.getName());
        assertEquals("朋友介绍", bean.getRelation());
        assertEquals("王姐", bean.getCallIntroducer());
        assertEquals(310000, bean.getAreaId());
        assertEquals(310100, bean.getCityId());
        assertEquals(310101, bean.getCountyId());
        assertEquals("人民路1号", bean.getAddress());
    }

    @Test
    public void secondStepRefusesMissingGoodsFieldsAndProofBeforeAnyUpload() throws Exception {
        // A bean holding only the name is enough to build the second step for these checks.
        SourceSubmitBean first = new SourceSubmitBean();
        first.setName("小鱼文具店");
        SourceInfoSecondActivity activity = Robolectric.buildActivity(SourceInfoSecondActivity.class,
                new Intent().putExtra("intent_01", first)).setup().get();
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("货源名称 为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edtSourceName)).setText("手工文具套装");
        // The price fields are reached through edit(), like the container fields of the first
        // step.
        edit(activity.findViewById(R.id.edtCost)).setText("30");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("预估售价 为空", ShadowToast.getTextOfLatestToast());
        edit(activity.findViewById(R.id.edtPrice)).setText("59");
        activity.findViewById(R.id.btn_submit).performClick();
        // With the name and both prices filled, the proof is the remaining empty field; no image
        // is picked, so there is nothing to upload.
        assertEquals("货源凭证 为空", ShadowToast.getTextOfLatestToast());
        TestBackend.settle(200);
        // No apply request appears after 200 ms, so every refusal happened locally.
        assertTrue(sent.of("goodsSource/goodsSourceApply").isEmpty());
    }

    @Test
    public void progressShowsTheSourceAndEachStep() throws Exception {
        // The source id is passed as a long under intent_01 and comes back in the request as
        // goodsSourceId 15.
        SourceProgressActivity activity = Robolectric.buildActivity(SourceProgressActivity.class,
                new Intent().putExtra("intent_01", 15L)).setup().get();
        // The details load asynchronously, so the test waits for the final status text.
        TestBackend.until(() -> Screen.text(activity).contains("审核通过"));
        assertTrue(sent.of("goodsSource/goodsSourceInfo").get(0).contains("\"goodsSourceId\":15"));
        String text = Screen.text(activity);
        assertTrue(text, text.contains("小鱼文具店") && text.contains("GS2026015") && text.contains("等待平台审核") && text.contains("2026-12-03 15:00"));
    }

    @Test
    public void sourceListShowsTheRulesOnceAndOpensProgressByStatus() throws Exception {
        SourceListActivity activity = Robolectric.buildActivity(SourceListActivity.class).setup().get();
        // Opening the list starts the rules web page at once, before any data loads.
        Intent rules = shadowOf(activity).getNextStartedActivity();
        assertTrue(rules.getStringExtra("url").endsWith("supplyrule?es=1"));
        TestBackend.until(() -> Screen.find(activity, "亲子绘本") != null);
        String text = Screen.text(activity);
        assertTrue(text, text.contains("货源编号：GS2026015") && text.contains("下级合伙人：王姐") && text.contains("审核中"));
        assertTrue(sent.of("goodsSource/goodsSourceList").get(0).contains("\"pageIndex\":1"));

        // Rows with different statuses open different screens: this one opens the progress page
        // with its id, and the other opens the progress details screen.
        row(activity, "手工文具套装").findViewById(R.id.btn_source_details).performClick();
        Intent progress = shadowOf(activity).getNextStartedActivity();
        assertEquals(SourceProgressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals(15L, progress.getLongExtra("intent_01", 0));
        row(activity, "亲子绘本").findViewById(R.id.btn_source_details).performClick();
        assertEquals(SourceProgressDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A second opening within the same test starts nothing, so the rules page is shown only
        // once.
        SourceListActivity again = Robolectric.buildActivity(SourceListActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /**
     * Same climb as RefundTest.choose(): returns the RecyclerView's direct child that holds the
     * text, which therefore must sit inside a RecyclerView.
     */
    private static View row(android.app.Activity activity, String text) {
        View row = Screen.find(activity, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }
}
