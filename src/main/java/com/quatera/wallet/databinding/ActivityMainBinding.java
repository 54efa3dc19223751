/*
 * Holds the radio group of the main screen for the caller to wire; no model is bound and nothing
 * is observed.
 */
package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.RadioGroup;

public class ActivityMainBinding extends ViewsBinding {
    public final RadioGroup group;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        this.group = (RadioGroup) bindings[1];
        setRootTag(root);
    }
}
