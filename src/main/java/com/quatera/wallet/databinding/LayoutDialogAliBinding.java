package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class LayoutDialogAliBinding extends ViewDataBinding {
    public final TextView text;
    public final Button gotoAuth;

    public LayoutDialogAliBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.text = (TextView) bindings[1];
        this.gotoAuth = (Button) bindings[2];
        setRootTag(root);
    }

    public void invalidateAll() { requestRebind(); }
    public boolean hasPendingBindings() { return false; }
    public boolean setVariable(int variableId, Object variable) { return false; }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    protected void executeBindings() { }
}
