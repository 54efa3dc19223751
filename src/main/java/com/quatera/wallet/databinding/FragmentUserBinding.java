package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.libra.superrecyclerview.SuperRecyclerView;
import com.quatera.wallet.module.home.xmlmodel.UserXmlModel;

public class FragmentUserBinding extends ViewDataBinding {
    private final TextView name;
    private final TextView phone;
    public final SuperRecyclerView recyclerView;
    private final Button loan;
    private UserXmlModel mXmlmodel;
    private boolean mDirty;                    // set by any change, cleared by executeBindings

    public FragmentUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        this.name = (TextView) bindings[1];
        this.phone = (TextView) bindings[2];
        this.recyclerView = (SuperRecyclerView) bindings[3];
        this.loan = (Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() { mDirty = true; requestRebind(); }
    public boolean hasPendingBindings() { return mDirty; }
    public boolean setVariable(int variableId, Object variable) {
        if (1 != variableId) return false;
        setXmlmodel((UserXmlModel) variable);
        return true;
    }
    public void setXmlmodel(UserXmlModel xmlmodel) { this.mXmlmodel = xmlmodel; invalidateAll(); }
    public UserXmlModel getXmlmodel() { return mXmlmodel; }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { mDirty = true; return true; }

    private String text(int localFieldId, ObservableField<String> field) {
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    protected void executeBindings() {
        mDirty = false;
        UserXmlModel m = mXmlmodel;
        TextViewBindingAdapter.setText(name, text(0, m != null ? m.getName() : null));
        TextViewBindingAdapter.setText(phone, text(1, m != null ? m.getPhone() : null));
        name.setOnClickListener(m != null ? m.getNameClick() : null);
        loan.setOnClickListener(m != null ? m.getLoanClick() : null);
    }
}
