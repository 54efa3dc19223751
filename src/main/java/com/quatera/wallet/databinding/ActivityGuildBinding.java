/*
 * Holds the views of a pager screen with three image views for the caller to drive; nothing is
 * bound from a model.
 */
package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

public class ActivityGuildBinding extends ViewsBinding {
    public final ViewPager viewpager;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;

    public ActivityGuildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Five slots are mapped; 1 is the pager and 2 to 4 the images, and a reordered layout
        // would fail at these casts.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        this.viewpager = (ViewPager) bindings[1];
        this.image1 = (ImageView) bindings[2];
        this.image2 = (ImageView) bindings[3];
        this.image3 = (ImageView) bindings[4];
        setRootTag(root);
    }
}
