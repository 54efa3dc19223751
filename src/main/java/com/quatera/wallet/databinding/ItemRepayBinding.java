package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.quatera.wallet.module.home.xmlmodel.RepayItemXmlModel;

public class ItemRepayBinding extends ViewDataBinding {
    private final View item;
    private final TextView repay;
    private final TextView status;
    private final TextView timer;
    private RepayItemXmlModel mXmlmodel;
    private boolean mDirty;                    // set by any change, cleared by executeBindings

    public ItemRepayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        this.item = (View) bindings[0];
        this.repay = (TextView) bindings[1];
        this.status = (TextView) bindings[2];
        this.timer = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() { mDirty = true; requestRebind(); }
    public boolean hasPendingBindings() { return mDirty; }
    public boolean setVariable(int variableId, Object variable) {
        if (1 != variableId) return false;
        setXmlmodel((RepayItemXmlModel) variable);
        return true;
    }
    public void setXmlmodel(RepayItemXmlModel xmlmodel) { this.mXmlmodel = xmlmodel; invalidateAll(); }
    public RepayItemXmlModel getXmlmodel() { return mXmlmodel; }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { mDirty = true; return true; }

    private String text(int localFieldId, ObservableField<String> field) {
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    protected void executeBindings() {
        mDirty = false;
        RepayItemXmlModel m = mXmlmodel;
        TextViewBindingAdapter.setText(repay, text(0, m != null ? m.getRepay() : null));
        TextViewBindingAdapter.setText(status, text(1, m != null ? m.getStatus() : null));
        TextViewBindingAdapter.setText(timer, text(2, m != null ? m.getTimer() : null));
        ObservableInt statusColor = m != null ? m.getStatusColor() : null;
        updateRegistration(3, statusColor);
        if (statusColor != null) status.setTextColor(statusColor.get());
        item.setOnClickListener(m != null ? m.getItemClick() : null);
    }
}
