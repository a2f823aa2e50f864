package com.fennotor.ui.activity.koi;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.android.FlutterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Koi deals: the deal list, the set-meal items of an order, the express progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class KoiDealsTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private static <A extends Activity> A open(Class<A> type, Intent intent, int listId) throws Exception {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < 60 && (list == null || list.getChildCount() == 0); i++) TestBackend.settle(100);
        TestBackend.settle(200);
        return activity;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    private static String last(String path) {
        List<String> sent = TestBackend.requests(path);
        return sent.get(sent.size() - 1);
    }

    @Test
    public void dealSearchShowsDealsOfTheTypeAndOpensTheDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KoiListTypeActivity.class)
                .putExtra("intent_01", 3).putExtra("intent_02", "游泳");
        KoiListTypeActivity activity = open(KoiListTypeActivity.class, intent, R.id.recyclerView);
        String sent = last("index/queryGoodsList");
        assertTrue(sent, sent.contains("\"preferentialType\":3") && sent.contains("\"searchText\":\"游泳\"")
                && sent.contains("\"pageIndex\":1"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> first = texts(list.getChildAt(0));
        assertTrue(first.toString(), first.contains("锦鲤亲子游泳套餐") && first.contains("¥99 起") && first.contains("赚 ¥9.9"));
        List<String> second = texts(list.getChildAt(1));
        assertTrue(second.toString(), second.contains("乐高体验课") && second.contains("¥50"));
        list.getChildAt(0).findViewById(R.id.lt_div).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlutterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/goodsDetail", next.getStringExtra("cached_engine_id"));
    }

    @Test
    public void emptySearchIsRefusedWithAHint() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KoiListTypeActivity.class).putExtra("intent_01", -1);
        KoiListTypeActivity activity = open(KoiListTypeActivity.class, intent, R.id.recyclerView);
        int before = TestBackend.requests("index/queryGoodsList").size();
        EditText search = activity.findViewById(R.id.edit_search);
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.settle(300);
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.requests("index/queryGoodsList").size());
    }

    @Test
    public void setMealItemsShowTheirCodesAndShippedParcelOpensTracking() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KoiOrderSetMealListActivity.class).putExtra("intent_01", 31);
        KoiOrderSetMealListActivity activity = open(KoiOrderSetMealListActivity.class, intent, R.id.recycle_set_meal);
        assertTrue(last("activityFish/getActivityFishPackageDetailsByOrder").contains("\"orderId\":31"));
        RecyclerView list = activity.findViewById(R.id.recycle_set_meal);
        List<String> code = texts(list.getChildAt(0));
        assertTrue(code.toString(), code.contains("核销激活码 ACT-778") && code.contains("激活申请"));
        View parcel = list.getChildAt(2);
        assertTrue(texts(parcel).toString(), texts(parcel).contains("已发货"));
        parcel.findViewById(R.id.tv_state).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyExpressProgressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(73, next.getIntExtra("intent_01", 0));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("有效期至2027-01-31"));
    }

    @Test
    public void longPressCopiesTheCouponCode() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KoiOrderSetMealListActivity.class).putExtra("intent_01", 31);
        KoiOrderSetMealListActivity activity = open(KoiOrderSetMealListActivity.class, intent, R.id.recycle_set_meal);
        ((RecyclerView) activity.findViewById(R.id.recycle_set_meal)).getChildAt(1).performLongClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CPN-5566", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void appointmentItemNeedingIdCardAsksToCallInsteadOfOpening() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KoiOrderSetMealListActivity.class).putExtra("intent_01", 31);
        KoiOrderSetMealListActivity activity = open(KoiOrderSetMealListActivity.class, intent, R.id.recycle_set_meal);
        RecyclerView list = activity.findViewById(R.id.recycle_set_meal);
        list.getChildAt(3).findViewById(R.id.rel_more).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("套餐项目不可用"));
        list.getChildAt(0).findViewById(R.id.rel_more).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KoiOrderSetMealCodeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void expressProgressShowsCarrierStateAndCopiesNumber() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyExpressProgressActivity.class).putExtra("intent_01", 73);
        MyExpressProgressActivity activity = open(MyExpressProgressActivity.class, intent, R.id.recyclerView);
        assertTrue(last("activityOrder/queryOrderExpressInfo").contains("\"enrolmentPackageListId\":73"));
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("顺丰速运") && shown.contains("：在途中") && shown.contains("2件")
                && shown.contains("快递单号：SF1234567890") && shown.contains("快件已到达上海转运中心"));
        activity.findViewById(R.id.tv_express_no).performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
