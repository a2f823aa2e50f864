/*
 * Tests the map screens, with location permission granted before each test. mapOfActivityDetail
 * opens the detail of activity 61, waits for its detail request and taps the address. It returns
 * the intent that tap started for MapActivity, and each map test launches the map from it, so the
 * map gets the same extras as in the app. texts collects shown TextView texts, and routePixels
 * draws the map into a bitmap and counts pixels in the route colour. Covers navigation in an
 * installed map app, route and time per way of travel, the no-app hint, and the koi shops list.
 */
package com.fennotor.ui.activity.map;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.ScreenKit;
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
import org.robolectric.annotation.GraphicsMode;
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
        // Granted before every test, so the map screens can read a position without asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Collects only views that are shown, so text inside hidden parents is left out; parents come
     * before their children in tree order.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    private static Intent mapOfActivityDetail() throws Exception {
        // Baseline so the wait below counts only the detail request made by this new screen.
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
        // The latitude travels as a string extra, taken from the activity's detail.
        assertEquals("31.15", intent.getStringExtra(MapActivity.MSG_TAG_LAT));
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Installing the package makes the app see this map app as present, while the no-app test
        // installs nothing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        // A current position is set before the map starts, so the place and the routes have a
        // starting point.
        ScreenKit.locate(31.20, 121.45);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        TestBackend.until(() -> texts(map.getWindow().getDecorView()).contains("上海植物园"));
        assertTrue(texts(map.getWindow().getDecorView()).contains("上海植物园"));
        map.findViewById(R.id.iv_logo).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose.isShowing());
        View gaode = choose.findViewById(R.id.map_toast_gaodebt);
        // Only one map app is installed, so the other app's button must be missing or not visible.
        assertTrue(gaode == null || gaode.getVisibility() != View.VISIBLE);
        choose.findViewById(R.id.map_toast_baidubt).performClick();
        Intent next = shadowOf(map).getNextStartedActivity();
        // The started link carries the activity's own coordinates, 31.15,121.44, not the current
        // position 31.20,121.45.
        assertEquals("baidumap://map/geocoder?location=31.15,121.44", next.getDataString());
    }

    /** The pixels of the map in the route line's colour. */
    private static int routePixels(MapActivity map) {
        View view = map.findViewById(R.id.bmapView);
        // The bitmap has the view's laid-out size; Bitmap.createBitmap throws on a zero width or
        // height, so the map must be laid out first.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        int[] pixels = new int[shot.getWidth() * shot.getHeight()];
        shot.getPixels(pixels, 0, shot.getWidth(), 0, 0, shot.getWidth(), shot.getHeight());
        int found = 0;
        // Only exact colour matches count, so blended edge pixels of the line are not included.
        for (int pixel : pixels) if (pixel == map.getResources().getColor(R.color.color_3DBED9)) found++;
        return found;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachWayOfTravelShowsItsRouteAndTime() throws Exception {
        Intent intent = mapOfActivityDetail();
        ScreenKit.locate(31.20, 121.45);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        int[] ways = {R.id.lay_car, R.id.lay_bus, R.id.lay_walk};
        int[] times = {R.id.tv_car_time, R.id.tv_bus_time, R.id.tv_walk_time};
        // Expected travel times, in the same order as the buttons and time fields above.
        String[] expected = {"0时8分", "0时16分", "1时7分"};
        for (int i = 0; i < ways.length; i++) {
            map.findViewById(ways[i]).performClick();
            // Runs the work the tap posted, so the route and its time are in place before they are
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            // More than 200 pixels in the route colour is taken as a drawn route line.
            assertTrue(routePixels(map) > 200);
            assertEquals(expected[i], ((TextView) map.findViewById(times[i])).getText().toString());
        }
    }

    @Test
    public void withoutAMapAppTheDialogSaysSo() throws Exception {
        Intent intent = mapOfActivityDetail();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        TestBackend.until(() -> texts(map.getWindow().getDecorView()).contains("上海植物园"));
        map.findViewById(R.id.iv_logo).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        // With no map app installed, the dialog shows its hint and hides the app button.
        assertEquals(View.VISIBLE, choose.findViewById(R.id.map_toast_hinttv).getVisibility());
        assertTrue(choose.findViewById(R.id.map_toast_baidubt).getVisibility() != View.VISIBLE);
    }

    @Test
    public void koiShopsMapListsTheShopsAndPutsAPickedOneFirst() throws Exception {
        // Baseline for the shops request made by this new screen.
        int before = TestBackend.requests("activityFish/getActivityFishPackageBusinessList").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapKoiActivity.class).putExtra("intent_01", 73L);
        MapKoiActivity map = Robolectric.buildActivity(MapKoiActivity.class, intent).setup().get();
        await("activityFish/getActivityFishPackageBusinessList", before);
        List<String> sent = TestBackend.requests("activityFish/getActivityFishPackageBusinessList");
        // The last shops request must carry the package id 73 passed as intent_01.
        assertTrue(sent.get(sent.size() - 1).contains("\"packListId\":73"));
        List<String> shown = texts(map.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("(共2家）") && shown.contains("共2家机构"));
        RecyclerView list = map.findViewById(R.id.recycle_map_business);
        List<String> first = texts(list.getChildAt(0));
        // The first row shows the shop name, its score, and its address with the distance in
        // brackets.
        assertTrue(first.toString(), first.contains("人民广场店") && first.contains("4.5") && first.contains("南京东路100号(1.2km)"));
        // Tapping the second row moves the picked shop to the first position of the list.
        list.getChildAt(1).performClick();
        TestBackend.until(() -> texts(list.getChildAt(0)).contains("徐家汇店"));
        assertTrue(texts(list.getChildAt(0)).contains("徐家汇店"));
    }
}
