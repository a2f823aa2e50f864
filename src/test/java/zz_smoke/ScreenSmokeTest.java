package zz_smoke;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fennotor.ScreenKit;
import com.fennotor.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class ScreenSmokeTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    static final Map<String, Intent> EXTRAS = new HashMap<>();
    static final Map<String, Bundle> ARGS = new HashMap<>();

    static {
        // extras the real callers pass
    }

    private final List<String> fails = new ArrayList<>();
    private int ok;

    @Test
    public void allScreens() throws Exception {
        ScreenKit.login(7, "smoke");
        File of = new File("/tmp/smoke-s1.only");
        String only = of.exists() ? new String(Files.readAllBytes(of.toPath()), "UTF-8").trim() : "";
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        Matcher m = Pattern.compile("<activity[^>]*android:name=\"(com\\.fennotor[^\"]+)\"").matcher(manifest);
        List<String> acts = new ArrayList<>();
        while (m.find()) acts.add(m.group(1));
        int n = 0;
        for (String name : acts) {
            if (!only.isEmpty() && !name.matches(only)) continue;
            n++;
            try {
                Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
                Intent intent = EXTRAS.containsKey(name) ? new Intent(EXTRAS.get(name)) : new Intent();
                intent.setClassName("com.fennotor", name);
                ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
                TestBackend.settle(300);
                c.pause().stop().destroy();
                ok++;
            } catch (Throwable t) {
                fail(name, t);
            }
        }
        List<String> frags;
        try (Stream<Path> s = Stream.concat(Files.walk(Paths.get("src/main/java/com/fennotor/ui/fragment")),
                Files.walk(Paths.get("src/main/java/com/fennotor/flutter/ui")))) {
            frags = s.map(Path::toString).filter(p -> p.endsWith(".java"))
                    .map(p -> p.substring("src/main/java/".length(), p.length() - 5).replace('/', '.')).sorted().collect(Collectors.toList());
        }
        for (String name : frags) {
            if (!only.isEmpty() && !name.matches(only)) continue;
            Class<?> cls;
            try {
                cls = Class.forName(name);
            } catch (Throwable t) {
                n++;
                fail(name, t);
                continue;
            }
            if (!Fragment.class.isAssignableFrom(cls) || Modifier.isAbstract(cls.getModifiers())) continue;
            n++;
            try {
                Fragment f = (Fragment) cls.getDeclaredConstructor().newInstance();
                if (ARGS.containsKey(name)) f.setArguments(ARGS.get(name));
                ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
                c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
                TestBackend.settle(300);
                c.pause().stop().destroy();
                ok++;
            } catch (Throwable t) {
                fail(name, t);
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("SMOKE screens=").append(n).append(" ok=").append(ok).append(" failing=").append(fails.size()).append('\n');
        for (String f : fails) sb.append(f).append('\n');
        System.out.println(sb);
        try (PrintWriter w = new PrintWriter(new FileWriter("/tmp/smoke-s1.txt"))) {
            w.print(sb);
        }
    }

    private void fail(String name, Throwable t) {
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        StringBuilder sb = new StringBuilder("FAIL ").append(name.replace("com.fennotor.", "")).append(": ")
                .append(root.getClass().getSimpleName()).append(": ").append(String.valueOf(root.getMessage()).replace('\n', ' '));
        if (sb.length() > 300) sb.setLength(300);
        int k = 0;
        for (StackTraceElement e : root.getStackTrace()) {
            String c = e.getClassName();
            String outer = c.contains("$") ? c.substring(0, c.indexOf('$')) : c;
            if (c.startsWith("com.fennotor") || new File("stubs/" + outer.replace('.', '/') + ".java").exists()) {
                sb.append("\n    at ").append(e);
                if (++k == 3) break;
            }
        }
        fails.add(sb.toString());
    }
}
