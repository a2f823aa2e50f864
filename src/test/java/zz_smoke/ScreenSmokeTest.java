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

import static org.robolectric.Shadows.shadowOf;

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
        TestBackend.start(new File("/tmp/smoke-s1-data").exists() ? "/tmp/smoke-s1-data" : new File("src/test/resources/backend").getAbsolutePath());
    }

    static final Map<String, Intent> EXTRAS = new HashMap<>();
    static final Map<String, Bundle> ARGS = new HashMap<>();

    static java.io.Serializable b(String cls, String json) {
        try {
            return (java.io.Serializable) new com.google.gson.Gson().fromJson(json, Class.forName("com.fennotor." + cls));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    static ArrayList<Object> l(String cls, String... jsons) {
        ArrayList<Object> out = new ArrayList<>();
        for (String j : jsons) out.add(b(cls, j));
        return out;
    }

    static void x(String act, Object... kv) {
        Intent i = new Intent();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof Long) i.putExtra((String) kv[k], (long) (Long) v);
            else if (v instanceof Integer) i.putExtra((String) kv[k], (int) (Integer) v);
            else if (v instanceof Boolean) i.putExtra((String) kv[k], (boolean) (Boolean) v);
            else if (v instanceof String) i.putExtra((String) kv[k], (String) v);
            else i.putExtra((String) kv[k], (java.io.Serializable) v);
        }
        EXTRAS.put("com.fennotor." + act, i);
    }

    static final Map<String, String> HOST = new HashMap<>();

    static void extras() {
        Bundle title = new Bundle();
        title.putString("title", "标题");
        ARGS.put("com.fennotor.ui.fragment.main.SimpleCardFragment", title);
        HOST.put("com.fennotor.ui.fragment.my.MyCouponListFragment", "com.fennotor.ui.activity.mine.MyRedPacketActivity");
        HOST.put("com.fennotor.ui.fragment.train.TrainBusinessDetailCommunityFragment", "com.fennotor.ui.activity.train.TrainBusinessDetailActivity");
        x("dlcode.activity.ActionLandingPageActivityDl", "intent_01", b("dlcode.bean.HomeShelfBeanDl", "{}"));
        x("ui.activity.activity.ActivityDetailActivity", "intent_01", 61L);
        x("ui.activity.activity.ActivityEnrollActivity", "intent_01", b("bean.activity.ActivityListDetailBean", "{\"activityId\":61}"));
        x("ui.activity.activity.SelectActivitySceneActivity", "intent_01", l("bean.activity.ActivityEnrollSeasonBean", "{\"seasonDate\":\"2026.12.20\"}"), "intent_02", 0);
        x("ui.activity.family.MemberListActivity", "intent_01", b("bean.family.MemberParamsBean", "{}"), "intent_02", l("bean.family.MemberBean"));
        x("ui.activity.image.ImagePagerActivity", "config", new com.SuperKotlin.pictureviewer.PictureConfig.Builder()
                .setListData(new ArrayList<>(java.util.Arrays.asList("https://test.example/a.png"))).build());
        x("ui.activity.koi.KoiEnrollPlanSceneActivity", "intent_01", l("bean.activity.ActivityEnrollSeasonBean", "{\"seasonDate\":\"2026.12.20\"}"));
        for (String a : new String[]{"KoiOrderSetMealCodeActivity", "KoiOrderSetMealDoorServiceActivity", "KoiOrderSetMealGoodsActivity",
                "KoiOrderSetMealPlanActivity", "KoiOrderSetMealTextActivity", "KoiSetMealMessageActivity"})
            x("ui.activity.koi." + a, "intent_01", b("bean.koi.KoiOrderSetMealDetailsBean$OrderPackListDtosBean", "{}"));
        x("ui.activity.koi.SelectKoiProjectActivity", "intent_01", l("bean.koi.KoiEnrollSetMealBean$ActivityFishPackageDetailsDtoBean$ActivityFishPackageBusinessListDtosBean", "{}"),
                "intent_02", l("bean.koi.KoiEnrollSetMealBean$ActivityFishPackageDetailsDtoBean$ActivityFishPackageBusinessListDtosBean"), "intent_03", 1, "intent_04", 1);
        x("ui.activity.live.LiveSelectKoiActivity", "intent_01", b("bean.live.LiveSubmitBean", "{}"));
        x("ui.activity.main.CourseCouponListActivity", "intent_01", "");
        x("ui.activity.match.MatchAdmissionTicketActivity", "MatchAdmissionTicketAct", b("bean.order.MatchOrderDetailsBean", "{}"));
        x("ui.activity.match.MatchEntryActivity", "data", b("bean.game.GameSignDetailBean", "{}"));
        x("ui.activity.match.MatchPlanActivity", "orderId", 5L);
        x("ui.activity.match.SelectMatchSceneActivity", "intent_01", l("bean.match.MatchPlanDetailsBean$SiteDtoListBean$SeasonListBean", "{\"matchDate\":\"2026.12.20\"}"));
        x("ui.activity.message.MessageDetailsActivity", "intent_01", b("bean.my.MessageListBean", "{}"));
        x("ui.activity.order.ApplyServiceDetailsActivity", "intent_01", 5L);
        x("ui.activity.poster.MakeShareImgActivity", "intent_01", b("bean.share.ShareImgCommonBean", "{}"));
        x("ui.activity.poster.MakeSharePosterActivity", "intent_01", b("bean.share.ShareImgCommonBean", "{}"));
        x("ui.activity.train.TrainBusinessListActivity", "TrainBusinessListActivity.ParentCategoryId", "1", "TrainBusinessListActivity.ParentCategoryName", "美术", "intent_01", false);
        x("ui.activity.train.TrainCourseEnrollActivity", "TrainCourseEnrollActivity.COURSE_DETAIL", b("bean.train.TrainCourseDetailBean", "{\"id\":3}"),
                "intent_01", "", "intent_02", "", "intent_03", "", "intent_04", -1L);
        x("ui.activity.train.MyShopCouponListActivity", "intent_01", false, "intent_02", 0);
        x("wxapi.OrderPayActivity", "intent_01", b("bean.order.OrderPayInfoBean", "{}"));
    }

    private boolean full;
    private final List<String> skipped = new ArrayList<>();
    private final List<String> fails = new ArrayList<>();
    private int ok;

    @Test
    public void allScreens() throws Exception {
        ScreenKit.login(7, "smoke");
        extras();
        File of = new File("/tmp/smoke-s1.only");
        String only = of.exists() ? new String(Files.readAllBytes(of.toPath()), "UTF-8").trim() : "";
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        Matcher m = Pattern.compile("<activity[^>]*android:name=\"(com\\.fennotor[^\"]+)\"").matcher(manifest);
        List<String> acts = new ArrayList<>();
        while (m.find()) acts.add(m.group(1));
        full = !only.isEmpty();
        int n = 0;
        for (String name : acts) {
            if (!only.isEmpty() && !name.matches(only)) continue;
            n++;
            try {
                Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
                Intent intent = EXTRAS.containsKey(name) ? new Intent(EXTRAS.get(name)) : new Intent();
                intent.setClassName("com.fennotor", name);
                ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
                try {
                    c.setup();
                    TestBackend.settle(300);
                    c.pause().stop().destroy();
                    ok++;
                    note(name);
                } catch (Throwable t) {
                    fail(name, t);
                    if (t instanceof ClassCastException && c.get().getWindow() != null) walk(c.get().getWindow().getDecorView());
                    drop(c);
                }
            } catch (Throwable t) {
                fail(name, t);
            }
        }
        Object[][] variants = {
                {"ui.activity.order.ActivityOrderInfoActivity", "newInstance", 5, 1},
                {"ui.activity.koi.KoiDetailsNewActivity", "newInstance", 5, "", "XZB"},
                {"ui.activity.koi.KoiDetailsNewActivity", "newInstance", 5, 1},
                {"ui.activity.koi.KoiDetailsNewActivity", "newInstance", 5, 1, 1},
                {"ui.activity.evaluate.EvaluateActivity", "newInstance", 1L, 2L, 2, 3L, 1, 1},
                {"ui.activity.evaluate.EvaluateActivity", "newInstance", 1L, 2L, 3, 0L, 1, 1},
                {"ui.activity.evaluate.EvaluateActivity", "newInstance", 1L, 2L, 1, 0L, 1, 3},
                {"ui.activity.evaluate.EvaluateActivity", "newInstance", 1L, 2L, 1, 0L, 1, 4},
                {"ui.activity.evaluate.EvaluateActivity", "newInstance", 0L, 0L, 4, 3L},
                {"dlcode.activity.CategoryLandingPageActivityDl", "newInstance", 3, "美术", 0},
                {"dlcode.activity.CategoryLandingPageActivityDl", "newInstance", 0, "美术", 1},
                {"ui.activity.zt.ZTDoubleStyleListActivity", "newInstance", 3, 0},
                {"ui.activity.zt.ZTDoubleStyleListActivity", "newInstance", 3, 1},
                {"ui.activity.train.TrainCourseOrderDetailActivity", "newInstance", 5L, true},
                {"ui.activity.train.TrainCourseOrderDetailActivity", "newInstance", 5L, false, 1},
                {"ui.activity.train.MyShopCouponListActivity", "newInstance", false, 0},
                {"ui.activity.koi.MainKoiActivity", "newInstance", true},
                {"ui.activity.koi.MainKoiActivity", "newInstance", 1},
                {"ui.activity.daren.DarenAgentActivity", "newInstanceFormPage", 1},
                {"ui.activity.daren.DarenAgentActivity", "newInstanceJumpCode", 1},
                {"ui.activity.order.OrderActivity", "newInstance", 1},
                {"ui.activity.order.OrderActivity", "newInstance", 2},
                {"ui.activity.mine.MyRedPacketActivity", "newInstance", 1},
                {"ui.activity.darennew.DarenTypeActivity", "newInstance", 1},
                {"ui.activity.darennew.DarenTypeActivity", "newInstance", 2},
                {"ui.activity.koi.KoiListTypeActivity", "newInstance", -1, "锦鲤"},
                {"ui.activity.courselist.CourseListHistoryActivity", "newInstance", 1},
        };
        for (Object[] v : variants) {
            String name = "com.fennotor." + v[0];
            String label = name + java.util.Arrays.toString(java.util.Arrays.copyOfRange(v, 1, v.length));
            if (!only.isEmpty() && !label.matches(only)) continue;
            n++;
            try {
                ActivityController<FragmentActivity> h = Robolectric.buildActivity(FragmentActivity.class).setup();
                Class<?> cls = Class.forName(name);
                java.lang.reflect.Method mm = null;
                for (java.lang.reflect.Method m2 : cls.getDeclaredMethods())
                    if (m2.getName().equals(v[1]) && Modifier.isStatic(m2.getModifiers()) && m2.getParameterCount() == v.length - 1) {
                        Class<?>[] pt = m2.getParameterTypes();
                        boolean fit = true;
                        for (int k = 1; k < pt.length; k++) {
                            Object a = v[k + 1];
                            Class<?> t = pt[k];
                            fit &= t == int.class ? a instanceof Integer : t == long.class ? a instanceof Long : t == boolean.class ? a instanceof Boolean : t.isInstance(a);
                        }
                        if (fit) mm = m2;
                    }
                Object[] args = new Object[v.length - 1];
                args[0] = h.get();
                System.arraycopy(v, 2, args, 1, v.length - 2);
                mm.invoke(null, args);
                Intent intent = shadowOf(h.get()).getNextStartedActivity();
                h.pause().stop().destroy();
                ActivityController<? extends Activity> c = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
                try {
                    c.setup();
                    TestBackend.settle(300);
                    c.pause().stop().destroy();
                    ok++;
                    note(label);
                } catch (Throwable t) {
                    fail(label, t);
                    drop(c);
                }
            } catch (Throwable t) {
                fail(label, t);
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
            if (!Fragment.class.isAssignableFrom(cls) || Modifier.isAbstract(cls.getModifiers())) {
                skipped.add(name.replace("com.fennotor.", ""));
                continue;
            }
            n++;
            try {
                Fragment f = (Fragment) cls.getDeclaredConstructor().newInstance();
                if (ARGS.containsKey(name)) f.setArguments(ARGS.get(name));
                Class<? extends FragmentActivity> host = HOST.containsKey(name) ? Class.forName(HOST.get(name)).asSubclass(FragmentActivity.class) : FragmentActivity.class;
                Intent hi = EXTRAS.containsKey(host.getName()) ? new Intent(EXTRAS.get(host.getName())) : new Intent();
                hi.setClassName("com.fennotor", host.getName());
                ActivityController<? extends FragmentActivity> c = Robolectric.buildActivity(host, hi).setup();
                try {
                    c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
                    TestBackend.settle(300);
                    c.pause().stop().destroy();
                    ok++;
                    note(name);
                } catch (Throwable t) {
                    fail(name, t);
                    if (t instanceof ClassCastException) walk(c.get().getWindow().getDecorView());
                    drop(c);
                }
            } catch (Throwable t) {
                fail(name, t);
            }
        }
        String[] fv = {"my.MyCommentsListFragment:0", "my.MyCommentsListFragment:1", "my.MyCommentsListFragment:2", "my.MyCommentsListFragment:3",
                "my.MyCommentsListFragment:4", "my.MyCollectionListFragment:1", "my.MyCollectionListFragment:2", "my.MyCollectionListFragment:3",
                "courselist.CourseDaySoundCircleFragment:tabs", "courselist.CourseDayMySoundCircleFragment:tabs"};
        for (String v : fv) {
            String name = "com.fennotor.ui.fragment." + v.split(":")[0];
            String label = name + "[" + v.split(":")[1] + "]";
            if (!only.isEmpty() && !label.matches(only)) continue;
            n++;
            try {
                ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
                Fragment f;
                Class<?> cls = Class.forName(name);
                if (v.endsWith("tabs")) {
                    com.flyco.tablayout.CommonTabLayout[] tabs = new com.flyco.tablayout.CommonTabLayout[2];
                    for (int k = 0; k < 2; k++) {
                        tabs[k] = new com.flyco.tablayout.CommonTabLayout(c.get(), Robolectric.buildAttributeSet().addAttribute(android.R.attr.layout_height, "48dp").addAttribute(android.R.attr.layout_width, "match_parent").build());
                        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> es = new ArrayList<>();
                        for (String t : new String[]{"内容简介", "声音圈", "我的声音", "更多精选"}) es.add(new com.fennotor.ui.view.MessageListDelegate.TabTextEntity(t));
                        tabs[k].setTabData(es);
                    }
                    f = (Fragment) cls.getMethod("newInstance", com.flyco.tablayout.CommonTabLayout.class, com.flyco.tablayout.CommonTabLayout.class, long.class, String.class)
                            .invoke(null, tabs[0], tabs[1], 5L, "2026-12-15");
                } else {
                    f = (Fragment) cls.getMethod("newInstance", int.class).invoke(null, Integer.parseInt(v.split(":")[1]));
                }
                try {
                    c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
                    TestBackend.settle(300);
                    c.pause().stop().destroy();
                    ok++;
                    note(label);
                } catch (Throwable t) {
                    fail(label, t);
                    drop(c);
                }
            } catch (Throwable t) {
                fail(label, t);
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("SMOKE screens=").append(n).append(" ok=").append(ok).append(" failing=").append(fails.size()).append(" skipped=").append(skipped).append('\n');
        for (String f : fails) sb.append(f).append('\n');
        for (String f : notes) sb.append(f).append('\n');
        System.out.println(sb);
        try (PrintWriter w = new PrintWriter(new FileWriter("/tmp/smoke-s1.txt"))) {
            w.print(sb);
        }
    }

    private final List<String> notes = new ArrayList<>();

    private void note(String name) {
        List<String> seen = new ArrayList<>();
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > 0)
            seen.add("toasts=" + org.robolectric.shadows.ShadowToast.shownToastCount() + " latest:" + String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).replace('\n', ' '));
        for (org.robolectric.shadows.ShadowLog.LogItem li : org.robolectric.shadows.ShadowLog.getLogs()) {
            if (li.type >= android.util.Log.WARN && !"Glide".equals(li.tag) && (li.throwable != null || String.valueOf(li.msg).contains("Exception")))
                seen.add("log:" + li.tag + ":" + String.valueOf(li.msg).replace('\n', ' ') + (li.throwable == null ? "" : " " + li.throwable));
        }
        org.robolectric.shadows.ShadowToast.reset();
        org.robolectric.shadows.ShadowLog.reset();
        if (!seen.isEmpty()) {
            String line = "NOTE " + name.replace("com.fennotor.", "") + ": " + String.join(" | ", seen);
            notes.add(line.length() > 400 ? line.substring(0, 400) : line);
        }
    }

    private static void drop(ActivityController<? extends Activity> c) {
        try {
            c.get().getWindowManager().removeViewImmediate(c.get().getWindow().getDecorView());
        } catch (Throwable ignored) {
        }
        try {
            c.pause().stop().destroy();
        } catch (Throwable ignored) {
        }
        try {
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } catch (Throwable ignored) {
        }
    }

    private void walk(android.view.View v) {
        if (!(v instanceof android.view.ViewGroup)) return;
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            android.view.View ch = g.getChildAt(i);
            String lp = ch.getLayoutParams() == null ? "null" : ch.getLayoutParams().getClass().getName();
            String want = g.getClass().getName();
            boolean good = true;
            try {
                java.lang.reflect.Method m = android.view.ViewGroup.class.getDeclaredMethod("checkLayoutParams", android.view.ViewGroup.LayoutParams.class);
                m.setAccessible(true);
                good = (Boolean) m.invoke(g, ch.getLayoutParams());
            } catch (Exception ignored) {
            }
            if (!good)
                fails.set(fails.size() - 1, fails.get(fails.size() - 1) + "\n    MISMATCH parent " + want + " id=" + name(g) + " child " + ch.getClass().getName() + " id=" + name(ch) + " lp=" + lp);
            walk(ch);
        }
    }

    private static String name(android.view.View v) {
        try {
            return v.getId() == android.view.View.NO_ID ? "-" : v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return String.valueOf(v.getId());
        }
    }

    private void fail(String name, Throwable t) {
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        StringBuilder sb = new StringBuilder("FAIL ").append(name.replace("com.fennotor.", "")).append(": ")
                .append(root.getClass().getSimpleName()).append(": ").append(String.valueOf(root.getMessage()).replace('\n', ' '));
        if (sb.length() > 300) sb.setLength(300);
        int k = 0, i = 0;
        for (StackTraceElement e : root.getStackTrace()) {
            if (i++ < (full ? 80 : 2)) sb.append("\n    top ").append(e);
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
