/*
 * Robolectric tests that drive the app-update flow end to end. The guide screen fetches version
 * info from TestBackend and shows a VersionTipDialog. Clicking its update button records a start
 * of DownloadService, and runDownloadService runs that recorded start by hand, because Robolectric
 * only records started services and does not run them. Results are read from toasts, dialog and
 * view visibility, the apk file written to external storage, the backend request log and the next
 * started activity. grant resets static state before every test, so the tests do not depend on
 * their order.
 */
package com.fennotor.utils.other;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.TestBackend;
import com.fennotor.bean.other.AppVersionBean;
import com.fennotor.ui.activity.main.MainActivity;
import com.fennotor.ui.activity.other.GuidePagesActivity;
import com.fennotor.ui.dialog.VersionTipDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App update: the tip dialog starts the download service, which fetches the apk, reports progress and opens the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {

    /**
     * The Robolectric application; shadowOf(app) holds the queues of started services and
     * activities that the tests pop.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() throws Exception {
        // Started once for the class, so it is already answering when the first activity sends its
        // version request.
        TestBackend.start();
    }

    @Before
    public void grant() throws Exception {
        // FileProvider keeps its roots in a static cache; each test has its own storage folder.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection must open it; because it is static, get(null) reads it
        // without an instance.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // A static flag keeps its value across tests in one JVM, so it is reset here to give every
        // test the same starting value.
        MainActivity.isExist = false;
        // The download writes its apk under external storage (see the path checked in the first
        // test), so both storage permissions are granted before each test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void runDownloadService() {
        // Pops the oldest recorded service start, so call this once per click that started the
        // download. If nothing was started it returns null, and the next line would throw
        // NullPointerException.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // create() must run before startCommand, as on a device; 0 is the flags value and 1 is the
        // start id.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
    }

    /**
     * Polls until the latest toast starts with prefix, then returns the whole text. String.valueOf
     * turns a missing toast (null) into "null", so startsWith never throws while waiting.
     */
    private static String waitToast(String prefix) throws Exception {
        TestBackend.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(prefix));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void updateDownloadsTheApkAndOpensTheInstaller() throws Exception {
        GuidePagesActivity activity = Robolectric.buildActivity(GuidePagesActivity.class).setup().get();
        // The dialog only appears after the version answer arrives on another thread, so the test
        // polls rather than reading it right after setup.
        TestBackend.until(() -> ShadowDialog.getLatestDialog() instanceof VersionTipDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first click switches the dialog into its loading state: the progress layout becomes
        // visible and the button text changes to version_update_service.
        dialog.findViewById(R.id.tv_update_state).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lay_version_loading).getVisibility());
        assertEquals(app.getString(R.string.version_update_service), ((TextView) dialog.findViewById(R.id.tv_update_state)).getText().toString());
        runDownloadService();
        // The toast text means "download finished"; it is shown once the service has saved the
        // whole file.
        assertEquals("下载完成", waitToast("下载完成"));
        assertFalse(dialog.isShowing());
        // The size checked below must equal the size of the apk that the backend serves for the
        // GET request checked after it.
        File apk = new File(Environment.getExternalStorageDirectory() + "/AppUpdate", "xzb.apk");
        assertEquals(20000, apk.length());
        assertFalse(TestBackend.requests("GET test.example/app.apk").isEmpty());
        // The installer is the next started activity: a VIEW intent with the apk MIME type and a
        // read-URI grant, which the installer needs to open a FileProvider URI.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndADownloadErrorIsShown() throws Exception {
        GuidePagesActivity activity = Robolectric.buildActivity(GuidePagesActivity.class).setup().get();
        // The version info is built locally, with a download URL on the reserved .invalid domain,
        // which never resolves, so the download is bound to fail.
        AppVersionBean bean = GsonUtil.fromJson("{\"version\":\"10.0.0\",\"desc\":\"修复问题；提升速度\",\"isConststraint\":1,\"isUpdate\":1,"
                + "\"url\":\"https://nohost.invalid/app.apk\"}", AppVersionBean.class);
        VersionTipDialog dialog = new VersionTipDialog(activity, bean);
        // Forced mode must be set before show(), and setCanceleables(false) after it, in that
        // order.
        dialog.setForceUpdate(true);
        dialog.show();
        dialog.setCanceleables(false);
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        // In forced mode the click hides both the update button and the cancel button, so the
        // dialog offers no way out while the download runs.
        dialog.findViewById(R.id.tv_update_state).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_update_state).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        runDownloadService();
        // The error toast starts with "下载出错:" ("download error:") followed by the cause, and the
        // forced dialog stays open after the failure.
        assertTrue(waitToast("下载出错").startsWith("下载出错:"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void backgroundUpdateLetsTheAppStartWhileTheApkDownloads() throws Exception {
        // Background case: the version dialog is again the one the guide screen shows after its
        // own version request.
        GuidePagesActivity activity = Robolectric.buildActivity(GuidePagesActivity.class).setup().get();
        TestBackend.until(() -> ShadowDialog.getLatestDialog() instanceof VersionTipDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_update_state).performClick();
        // After the first click the cancel button stays visible, unlike in forced mode.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        // A second click on the same button dismisses the dialog, and the guide pager is usable
        // while the service still has to run.
        dialog.findViewById(R.id.tv_update_state).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pager_guide).getVisibility());
        runDownloadService();
        // The download still finishes after the dialog has gone.
        assertEquals("下载完成", waitToast("下载完成"));
    }
}
