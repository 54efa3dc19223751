/*
 * Holds a state image and a SuperRecyclerView for a repay fragment; the caller fills the list and
 * sets the image itself, as no model is bound.
 */
package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import com.libra.superrecyclerview.SuperRecyclerView;

public class FragmentRepayBinding extends ViewsBinding {
    public final ImageView state;
    public final SuperRecyclerView recyclerView;

    public FragmentRepayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Three slots; 1 and 2 are cast, and a reordered layout would fail here at the cast.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.state = (ImageView) bindings[1];
        this.recyclerView = (SuperRecyclerView) bindings[2];
        setRootTag(root);
    }
}
