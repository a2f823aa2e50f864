package com.fennotor.tmpt1;

import com.fennotor.TestBackend;
import com.fennotor.flutter.ui.MainFragementFlutter;
import com.fennotor.ui.activity.main.MainActivity;
import androidx.fragment.app.Fragment;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class T1DebugTest {
    @Test
    public void t() throws Exception {
        TestBackend.start();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle(300);
        MainFragementFlutter f = null;
        for (Fragment x : a.getSupportFragmentManager().getFragments()) if (x instanceof MainFragementFlutter) f = (MainFragementFlutter) x;
        Object[] got = new Object[1];
        f.getFlutterEngine().getDartExecutor().handleCall("native-router", new MethodCall("payMethodByAliPay", "app_id=1&biz_content=x&sign=y"), new MethodChannel.Result() {
            public void success(Object r) { got[0] = r; }
            public void notImplemented() { }
        });
        for (int i = 0; i < 150 && got[0] == null; i++) TestBackend.settle(100);
        System.out.println("T1DBG alipay=" + got[0] + " started=" + org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity());
    }
}
