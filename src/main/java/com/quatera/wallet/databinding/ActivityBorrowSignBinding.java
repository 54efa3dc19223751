package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.quatera.wallet.module.borrow.SignView;
import com.quatera.wallet.module.borrow.xmlmodel.BorrowSignXmlModel;

public class ActivityBorrowSignBinding extends ViewDataBinding {
    public final SignView sign;
    private final Button clear;
    private final Button confirm;
    private BorrowSignXmlModel mXmlmodel;
    private boolean mDirty;                    // set by any change, cleared by executeBindings

    public ActivityBorrowSignBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        this.sign = (SignView) bindings[1];
        this.clear = (Button) bindings[2];
        this.confirm = (Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() { mDirty = true; requestRebind(); }
    public boolean hasPendingBindings() { return mDirty; }
    public boolean setVariable(int variableId, Object variable) {
        if (1 != variableId) return false;
        setXmlmodel((BorrowSignXmlModel) variable);
        return true;
    }
    public void setXmlmodel(BorrowSignXmlModel xmlmodel) { this.mXmlmodel = xmlmodel; invalidateAll(); }
    public BorrowSignXmlModel getXmlmodel() { return mXmlmodel; }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { mDirty = true; return true; }

    protected void executeBindings() {
        mDirty = false;
        BorrowSignXmlModel m = mXmlmodel;
        clear.setOnClickListener(m != null ? m.getClearClick() : null);
        confirm.setOnClickListener(m != null ? m.getConfirmClick() : null);
    }
}
