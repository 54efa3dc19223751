package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class ActivityWelcomeBinding extends ViewDataBinding {

    public ActivityWelcomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mapBindings(bindingComponent, root, 1, null, null);
        setRootTag(root);
    }

    public void invalidateAll() { requestRebind(); }
    public boolean hasPendingBindings() { return false; }
    public boolean setVariable(int variableId, Object variable) { return false; }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    protected void executeBindings() { }
}
