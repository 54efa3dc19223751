package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public class ActivityWebBinding extends ViewDataBinding {
    public final LinearLayout container;       // the root: AgentWeb puts its WebView into it

    public ActivityWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.container = (LinearLayout) bindings[0];
        setRootTag(root);
    }

    public void invalidateAll() { }
    public boolean hasPendingBindings() { return false; }
    public boolean setVariable(int variableId, Object variable) { return false; }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    protected void executeBindings() { }
}
