package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

public class ActivityGuildBinding extends ViewDataBinding {
    public final ViewPager viewpager;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;

    public ActivityGuildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        this.viewpager = (ViewPager) bindings[1];
        this.image1 = (ImageView) bindings[2];
        this.image2 = (ImageView) bindings[3];
        this.image3 = (ImageView) bindings[4];
        setRootTag(root);
    }

    public void invalidateAll() { requestRebind(); }
    public boolean hasPendingBindings() { return false; }
    public boolean setVariable(int variableId, Object variable) { return false; }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    protected void executeBindings() { }
}
