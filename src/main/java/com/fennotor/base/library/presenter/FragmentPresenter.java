/*
 * Builds a fragment's screen from its @ViewBinderRouter: the delegate and DataBinders are made in
 * onCreate, the delegate inflates in onCreateView, and the hooks run in onViewCreated. A delegate
 * is never asked to inflate twice. When the fragment's view is built again, a fresh delegate and
 * binder set replace the old ones.
 */
package com.fennotor.base.library.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fennotor.base.library.databinder.DataBinder;
import com.fennotor.base.library.model.IModel;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.library.view.IDelegate;
import com.fennotor.base.library.view.IFragmentDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment 作为 Presenter：按 @ViewBinderRouter 创建界面 Delegate 与 DataBinder，
 * 视图创建后依次调用 initBaseView、initBasic、initWidget、bindEvenListener
 */
public abstract class FragmentPresenter<T extends IDelegate> extends Fragment {

    private T viewDelegate;
    private final List<DataBinder> dataBinders = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createDelegate();
    }

    private void createDelegate() {
        ViewBinderRouter router = PresenterRouter.find(getClass());
        viewDelegate = PresenterRouter.newDelegate(router);
        // Cleared first so repeated calls replace the binders instead of adding to them.
        dataBinders.clear();
        dataBinders.addAll(PresenterRouter.newDataBinders(router));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A delegate that already has a root view belongs to an earlier view of this fragment, for
        // example after returning from the back stack, so a new one is made rather than calling
        // create on it again.
        if (viewDelegate == null || viewDelegate.getRootView() != null)
            createDelegate();
        viewDelegate.create(inflater, container, savedInstanceState);
        return viewDelegate.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is handed over before initBaseView so a delegate implementing
        // IFragmentDelegate can use it in every later hook.
        if (viewDelegate instanceof IFragmentDelegate)
            ((IFragmentDelegate) viewDelegate).setFragment(this);
        viewDelegate.getToolbar();
        viewDelegate.initBaseView();
        initBasic();
        viewDelegate.initWidget();
        bindEvenListener();
    }

    protected void initBasic() {
    }

    protected void bindEvenListener() {
    }

    @SuppressWarnings("unchecked")
    public <D extends IModel> void notifyModelChanged(D data) {
        // Before onCreate the binder list is empty, so a call then does nothing.
        for (DataBinder binder : dataBinders)
            binder.notifyModelChange(viewDelegate, data);
    }

    public T getViewDelegate() {
        return viewDelegate;
    }
}
