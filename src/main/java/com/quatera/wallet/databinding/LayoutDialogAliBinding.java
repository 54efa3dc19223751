package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class LayoutDialogAliBinding extends ViewsBinding {
    public final TextView text;
    public final Button gotoAuth;

    public LayoutDialogAliBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.text = (TextView) bindings[1];
        this.gotoAuth = (Button) bindings[2];
        setRootTag(root);
    }
}
