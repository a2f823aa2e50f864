/*
 * Builds an activity's screen from its @ViewBinderRouter in one fixed order inside onCreate;
 * subclasses add behavior only through the empty hooks. The delegate owns the views and the
 * DataBinders carry model changes to it. notifyModelChanged and getViewDelegate therefore only
 * work once onCreate has run.
 */
package com.fennotor.base.library.presenter;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fennotor.base.library.databinder.DataBinder;
import com.fennotor.base.library.model.IModel;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.library.view.IDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 作为 Presenter：按 @ViewBinderRouter 创建界面 Delegate 与 DataBinder，
 * 再依次调用 initBaseWindow、initBaseView、initBasics、initWidget、bindEvenListener
 */
public abstract class ActivityPresenter<T extends IDelegate> extends AppCompatActivity {

    private T viewDelegate;
    private final List<DataBinder> dataBinders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewBinderRouter router = PresenterRouter.find(getClass());
        viewDelegate = PresenterRouter.newDelegate(router);
        dataBinders.addAll(PresenterRouter.newDataBinders(router));
        // initBaseWindow runs before the delegate inflates its layout and before setContentView,
        // while window features can still be requested.
        initBaseWindow();
        viewDelegate.create(getLayoutInflater(), null, savedInstanceState);
        setContentView(viewDelegate.getRootView());
        Toolbar toolbar = viewDelegate.getToolbar();
        // The toolbar becomes the action bar before initBaseView and the later hooks, so they can
        // use getSupportActionBar.
        if (toolbar != null)
            setSupportActionBar(toolbar);
        viewDelegate.initBaseView();
        initBasics();
        viewDelegate.initWidget();
        bindEvenListener();
    }

    protected void initBaseWindow() {
    }

    protected void initBasics() {
    }

    protected void bindEvenListener() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A menu id of 0 means the delegate has no options menu.
        if (viewDelegate != null && viewDelegate.getOptionsMenuId() != 0)
            getMenuInflater().inflate(viewDelegate.getOptionsMenuId(), menu);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressWarnings("unchecked")
    public <D extends IModel> void notifyModelChanged(D data) {
        // Every binder receives the same delegate and model.
        for (DataBinder binder : dataBinders)
            binder.notifyModelChange(viewDelegate, data);
    }

    public T getViewDelegate() {
        return viewDelegate;
    }
}
