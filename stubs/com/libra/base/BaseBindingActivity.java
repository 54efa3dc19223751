/*
 * Stand-in for the com.libra base library (not served by any registry): BaseBindingActivity, the
 * base of the app's screens. onCreate runs initIntentData(), initToolBar(), sets the layout
 * getLayoutID() through data binding into `binding` (read as getBinding()), then initXmlModel() and
 * initCustomView().
 * Api calls given to addObservable are subscribed and disposed with the screen; a loading dialog
 * can be shown and closed around them. TAG is the screen's log tag.
 */
package com.libra.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.libra.api.ApiCall;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseBindingActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    private B binding;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final LoadingDialog loadingDialog = new LoadingDialog();

    /** The binding of the layout getLayoutID(); null before it is set. */
    public B getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntentData();
        initToolBar();
        binding = DataBindingUtil.setContentView(this, getLayoutID());
        initXmlModel();
        initCustomView();
    }

    protected abstract int getLayoutID();

    protected abstract void initXmlModel();

    /** Reads the intent's extras; runs before the layout is set. */
    protected void initIntentData() {
    }

    /** Sets up the window and action bar; runs before the layout is set. */
    protected void initToolBar() {
    }

    /** Sets up the views; runs last, after the xml model is bound. */
    protected void initCustomView() {
    }

    /** Subscribes the call; it is disposed when the screen is destroyed. */
    public void addObservable(ApiCall<?> call) {
        disposables.add(call.subscribe());
    }

    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String message) {
        loadingDialog.show(this, message);
    }

    public void closeLoadingDialog() {
        loadingDialog.close();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        closeLoadingDialog();
        super.onDestroy();
    }
}
