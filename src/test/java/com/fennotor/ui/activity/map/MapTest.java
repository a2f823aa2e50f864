package com.fennotor.ui.activity.map;

import android.Manifest;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.TestBackend;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.fennotor.ScreenKit.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Map: the place of an activity with navigation in a map app, and the koi shops map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MapTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void fix() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static void locate() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.20);
        here.setLongitude(121.45);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    private static Intent mapOfActivityDetail() throws Exception {
        int before = TestBackend.requests("activity/getDetail").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailActivity.class).putExtra("intent_01", 61L);
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
        await("activity/getDetail", before);
        detail.findViewById(R.id.rel_address).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void activityPlaceOffersNavigationInAnInstalledMapApp() throws Exception {
        Intent intent = mapOfActivityDetail();
        assertEquals("31.15", intent.getStringExtra(MapActivity.MSG_TAG_LAT));
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        locate();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        TestBackend.until(() -> texts(map.getWindow().getDecorView()).contains("上海植物园"));
        assertTrue(texts(map.getWindow().getDecorView()).contains("上海植物园"));
        map.findViewById(R.id.iv_logo).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose.isShowing());
        View gaode = choose.findViewById(R.id.map_toast_gaodebt);
        assertTrue(gaode == null || gaode.getVisibility() != View.VISIBLE);
        choose.findViewById(R.id.map_toast_baidubt).performClick();
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals("baidumap://map/geocoder?location=31.15,121.44", next.getDataString());
    }

    @Test
    public void withoutAMapAppTheDialogSaysSo() throws Exception {
        Intent intent = mapOfActivityDetail();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        TestBackend.until(() -> texts(map.getWindow().getDecorView()).contains("上海植物园"));
        map.findViewById(R.id.iv_logo).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, choose.findViewById(R.id.map_toast_hinttv).getVisibility());
        assertTrue(choose.findViewById(R.id.map_toast_baidubt).getVisibility() != View.VISIBLE);
    }

    @Test
    public void koiShopsMapListsTheShopsAndPutsAPickedOneFirst() throws Exception {
        int before = TestBackend.requests("activityFish/getActivityFishPackageBusinessList").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapKoiActivity.class).putExtra("intent_01", 73L);
        MapKoiActivity map = Robolectric.buildActivity(MapKoiActivity.class, intent).setup().get();
        await("activityFish/getActivityFishPackageBusinessList", before);
        List<String> sent = TestBackend.requests("activityFish/getActivityFishPackageBusinessList");
        assertTrue(sent.get(sent.size() - 1).contains("\"packListId\":73"));
        List<String> shown = texts(map.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("(共2家）") && shown.contains("共2家机构"));
        RecyclerView list = map.findViewById(R.id.recycle_map_business);
        List<String> first = texts(list.getChildAt(0));
        assertTrue(first.toString(), first.contains("人民广场店") && first.contains("4.5") && first.contains("南京东路100号(1.2km)"));
        list.getChildAt(1).performClick();
        TestBackend.until(() -> texts(list.getChildAt(0)).contains("徐家汇店"));
        assertTrue(texts(list.getChildAt(0)).contains("徐家汇店"));
    }
}
