/*
 * Holds the root LinearLayout of a web screen as container; nothing is bound from a model.
 */
package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

public class ActivityWebBinding extends ViewsBinding {
    public final LinearLayout container;       // the root: AgentWeb puts its WebView into it

    public ActivityWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // One slot only: the kept view is the one in slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.container = (LinearLayout) bindings[0];
        setRootTag(root);
    }
}
