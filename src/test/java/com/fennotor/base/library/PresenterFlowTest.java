/*
 * Tests the presenter base classes: an activity or fragment annotated with ViewBinderRouter gets
 * its view delegate, and data binder, from the annotation and calls its setup hooks in a fixed
 * order. The nested Delegate and Binder and the presenter hooks record each call in the shared
 * calls list, which each test clears and then compares with the expected order. SubActivity has no
 * annotation of its own, to check that the one on HostActivity is found.
 */
package com.fennotor.base.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fennotor.R;
import com.fennotor.base.library.databinder.DataBinder;
import com.fennotor.base.library.model.IModel;
import com.fennotor.base.library.presenter.ActivityPresenter;
import com.fennotor.base.library.presenter.FragmentPresenter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.library.view.AppDelegate;
import com.fennotor.base.library.view.IFragmentDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PresenterFlowTest {

    /**
     * Static so instances the framework creates can write to it; cleared before each test, since
     * tests share it.
     */
    static final List<String> calls = new ArrayList<>();

    public static class Model implements IModel {
    }

    public static class Delegate extends AppDelegate implements IFragmentDelegate {
        Fragment fragment;

        @Override
        public int getRootLayoutId() {
            // A platform layout whose root is the TextView with id text1, which lets a test check
            // that looking up text1 gives the root.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public androidx.appcompat.widget.Toolbar getToolbar() {
            calls.add("getToolbar");
            return null;
        }

        @Override
        public void initBaseView() {
            calls.add("initBaseView");
        }

        @Override
        public void initWidget() {
            calls.add("initWidget");
        }

        @Override
        public void setFragment(Fragment fragment) {
            calls.add("setFragment");
            this.fragment = fragment;
        }
    }

    public static class Binder implements DataBinder<Delegate, Model> {
        @Override
        public void notifyModelChange(Delegate delegate, Model data) {
            // Records only whether each argument was non-null; both present gives
            // notify:true:true.
            calls.add("notify:" + (delegate != null) + ":" + (data != null));
        }
    }

    @ViewBinderRouter(viewDelegate = Delegate.class, dataBinder = Binder.class)
    public static class HostActivity extends ActivityPresenter<Delegate> {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, since an AppCompat activity needs an
            // AppCompat theme when its window is created.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected void initBaseWindow() {
            calls.add("initBaseWindow");
        }

        @Override
        protected void initBasics() {
            calls.add("initBasics");
        }

        @Override
        protected void bindEvenListener() {
            calls.add("bindEvenListener");
        }
    }

    /**
     * No dataBinder here, as the fragment test never notifies a model change.
     */
    @ViewBinderRouter(viewDelegate = Delegate.class)
    public static class HostFragment extends FragmentPresenter<Delegate> {
        @Override
        protected void initBasic() {
            calls.add("initBasic");
        }

        @Override
        protected void bindEvenListener() {
            calls.add("bindEvenListener");
        }
    }

    public static class SubActivity extends HostActivity {
    }

    @Before
    public void reset() {
        calls.clear();
    }

    @Test
    public void activityCreatesDelegateFromRouterAndCallsHooksInOrder() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // initBaseWindow comes first, the toolbar and base view next, initBasics before
        // initWidget, and listeners last.
        assertEquals(Arrays.asList("initBaseWindow", "getToolbar", "initBaseView", "initBasics", "initWidget",
                "bindEvenListener"), calls);
        assertSame(activity, activity.getViewDelegate().getActivity());
        // get(text1) finds the root itself because the root view has that id.
        assertSame(activity.getViewDelegate().getRootView(), activity.getViewDelegate().get(android.R.id.text1));
        // Cleared so only the calls caused by the notify are compared.
        calls.clear();
        activity.notifyModelChanged(new Model());
        assertEquals(Arrays.asList("notify:true:true"), calls);
    }

    @Test
    public void routerIsInheritedBySubclasses() {
        SubActivity activity = Robolectric.buildActivity(SubActivity.class).setup().get();
        assertEquals(Delegate.class, activity.getViewDelegate().getClass());
    }

    @Test
    public void fragmentInflatesDelegateAndHandsItTheFragment() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Cleared so the host activity's own hook calls are left out of the fragment's list.
        calls.clear();
        HostFragment fragment = new HostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment hands itself to the delegate before any view setup, runs no initBaseWindow,
        // and calls initBasic where the activity calls initBasics.
        assertEquals(Arrays.asList("setFragment", "getToolbar", "initBaseView", "initBasic", "initWidget",
                "bindEvenListener"), calls);
        assertSame(fragment.getView(), fragment.getViewDelegate().getRootView());
        assertSame(fragment, fragment.getViewDelegate().fragment);
        assertSame(activity, fragment.getViewDelegate().getActivity());
    }
}
