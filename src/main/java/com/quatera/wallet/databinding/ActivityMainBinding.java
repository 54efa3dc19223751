package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioGroup;

public class ActivityMainBinding extends ViewDataBinding {
    public final RadioGroup group;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        this.group = (RadioGroup) bindings[1];
        setRootTag(root);
    }

    public void invalidateAll() { requestRebind(); }
    public boolean hasPendingBindings() { return false; }
    public boolean setVariable(int variableId, Object variable) { return false; }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    protected void executeBindings() { }
}
