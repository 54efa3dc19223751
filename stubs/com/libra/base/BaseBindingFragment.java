/*
 * Stand-in for the com.libra base library (not served by any registry): BaseBindingFragment, the
 * base of the main screen's tabs. onCreateView inflates getLayoutID() through data binding into `binding`
 * (read as getBinding()), then runs initXmlModel() and initCustomView(). Api calls given to addObservable are
 * subscribed and disposed with the fragment's view; a loading dialog can be shown and closed
 * around them.
 */
package com.libra.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.libra.api.ApiCall;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseBindingFragment<B extends ViewDataBinding> extends Fragment {
    private B binding;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final LoadingDialog loadingDialog = new LoadingDialog();

    /** The binding of the layout getLayoutID(); null before it is set. */
    public B getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutID(), container, false);
        initXmlModel();
        initCustomView();
        return binding.getRoot();
    }

    protected abstract int getLayoutID();

    protected abstract void initXmlModel();

    /** Loads or refreshes what the fragment shows; the fragments call it themselves. */
    public abstract void updateView();

    /** Sets up the views; runs after initXmlModel. */
    protected void initCustomView() {
    }

    /** Subscribes the call; it is disposed when the fragment's view is destroyed. */
    public void addObservable(ApiCall<?> call) {
        disposables.add(call.subscribe());
    }

    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String message) {
        loadingDialog.show(getActivity(), message);
    }

    public void closeLoadingDialog() {
        loadingDialog.close();
    }

    @Override
    public void onDestroyView() {
        // clear, not dispose: a view made again later subscribes new calls.
        disposables.clear();
        closeLoadingDialog();
        super.onDestroyView();
    }
}
