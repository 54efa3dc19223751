package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.libra.superrecyclerview.SuperRecyclerView;

public class FragmentRepayBinding extends ViewDataBinding {
    public final ImageView state;
    public final SuperRecyclerView recyclerView;

    public FragmentRepayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.state = (ImageView) bindings[1];
        this.recyclerView = (SuperRecyclerView) bindings[2];
        setRootTag(root);
    }

    public void invalidateAll() { requestRebind(); }
    public boolean hasPendingBindings() { return false; }
    public boolean setVariable(int variableId, Object variable) { return false; }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    protected void executeBindings() { }
}
