package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * What the hand-kept binding classes of layouts bound to an xml model share: the model variable
 * (xmlmodel, variable id 1) and one dirty flag, set by any change of the model or an observed
 * field and cleared when executeBindings runs.
 */
public abstract class XmlModelBinding<M> extends ViewDataBinding {
    protected M mXmlmodel;
    private boolean mDirty;

    protected XmlModelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public void invalidateAll() { mDirty = true; requestRebind(); }
    public boolean hasPendingBindings() { return mDirty; }
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        if (1 != variableId) return false;
        setXmlmodel((M) variable);
        return true;
    }
    public void setXmlmodel(M xmlmodel) { this.mXmlmodel = xmlmodel; invalidateAll(); }
    public M getXmlmodel() { return mXmlmodel; }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { mDirty = true; return true; }
    protected void executeBindings() { mDirty = false; }

    /** Observes the field in the given slot and reads it. */
    protected String text(int localFieldId, ObservableField<String> field) {
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }
}
