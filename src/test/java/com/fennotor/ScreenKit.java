package com.fennotor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.utils.other.SPUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Small aids for screen tests: hosting a fragment, waiting for a request or the next screen, reading shown texts, login. */
public final class ScreenKit {

    public static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    public static int count(String path) {
        return TestBackend.requests(path).size();
    }

    /** Waits for one more request to the path than the given count and for the app to take its answers; returns the latest. */
    public static String await(String path, int before) throws Exception {
        TestBackend.until(() -> count(path) > before && answered());
        assertTrue("no request to " + path, count(path) > before);
        return last(path);
    }

    /** Whether the app has no request in flight and its main looper nothing left to run. */
    public static boolean answered() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** Waits for an activity that the screen starts, and returns the first one not yet taken. */
    public static Intent next(Activity activity) throws Exception {
        TestBackend.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Waits for a started screen of the class, among those started so far or later, and takes it; the
     * screens started after it are taken too and dropped, those started before it stay.
     */
    public static Intent next(Activity activity, Class<? extends Activity> type) throws Exception {
        Intent[] found = {null};
        TestBackend.until(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(activity).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        assertTrue("no " + type.getSimpleName() + " started", found[0] != null);
        return found[0];
    }

    /** Loads more twice after the first page: the later page fails, so the second load asks for page 2 again. */
    public static void laterPageAskedForAgain(String path, int before, Runnable loadMore) throws Exception {
        loadMore.run();
        assertTrue(await(path, before + 1).contains("\"pageIndex\":2"));
        loadMore.run();
        String sent = await(path, before + 2);
        assertTrue(sent, sent.contains("\"pageIndex\":2"));
    }

    /** The latest request to the path ("" if none). */
    public static String last(String path) {
        List<String> all = TestBackend.requests(path);
        return all.isEmpty() ? "" : all.get(all.size() - 1);
    }

    /** The texts of the shown TextViews under the view (lists laid out first). */
    public static List<String> texts(View view) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 720, 4000);
        }
        List<String> found = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** The row at the position of the first list under the view, laid out. */
    public static View row(View root, int position) {
        for (View view : all(root)) {
            if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null
                    && ((RecyclerView) view).getAdapter().getItemCount() > position) {
                texts(view);
                return ((RecyclerView) view).getLayoutManager().findViewByPosition(position);
            }
        }
        return null;
    }

    /** Pictures as the picker hands them back. */
    public static List<LocalMedia> pictures(int count) {
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            LocalMedia media = new LocalMedia();
            media.setPath("/sdcard/p" + i + ".jpg");
            media.setPictureType("image/jpeg");
            picked.add(media);
        }
        return picked;
    }

    /** From now on, element 0 holds the rows the adapter reports inserted less those it reports removed. */
    public static int[] reportedRows(RecyclerView.Adapter<?> adapter) {
        int[] reported = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                reported[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                reported[0] -= itemCount;
            }
        });
        return reported;
    }

    public static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view and all views under it. */
    public static List<View> all(View view) {
        List<View> found = new ArrayList<>();
        found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(all(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /**
     * The OSS uploader checks its endpoint name with the platform's default host name verifier, which
     * on Android checks the certificate's names and on the JVM refuses every host: this sets a real
     * verifier of the certificate's names, as Android's is; the backend stand-in answers for the bucket host.
     */
    public static void ossUploadsReachTheBackend() {
        javax.net.ssl.HttpsURLConnection.setDefaultHostnameVerifier(okhttp3.internal.tls.OkHostnameVerifier.INSTANCE);
    }

    /** Grants the location permissions and gives the device a GPS fix at the point. */
    public static void locate(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
    }

    public static void login(long userId, String nickname) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "UserInfo", "{\"id\":" + userId + ",\"nickname\":\"" + nickname + "\"}");
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "t-" + userId);
    }
}
