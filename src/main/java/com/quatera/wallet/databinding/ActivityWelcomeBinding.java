/*
 * Wraps a welcome layout that keeps no views and binds no model; the mapBindings result is
 * discarded and only setRootTag ties the binding to the root.
 */
package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityWelcomeBinding extends ViewsBinding {

    public ActivityWelcomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        mapBindings(bindingComponent, root, 1, null, null);
        setRootTag(root);
    }
}
