package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatera.wallet.module.user.xmlmodel.SettingXmlModel;

public class ActivitySettingBinding extends ViewDataBinding {
    private final TextView about;
    private final Button logout;
    private SettingXmlModel mXmlmodel;
    private boolean mDirty;                    // set by any change, cleared by executeBindings

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.about = (TextView) bindings[1];
        this.logout = (Button) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() { mDirty = true; requestRebind(); }
    public boolean hasPendingBindings() { return mDirty; }
    public boolean setVariable(int variableId, Object variable) {
        if (1 != variableId) return false;
        setXmlmodel((SettingXmlModel) variable);
        return true;
    }
    public void setXmlmodel(SettingXmlModel xmlmodel) { this.mXmlmodel = xmlmodel; invalidateAll(); }
    public SettingXmlModel getXmlmodel() { return mXmlmodel; }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { mDirty = true; return true; }

    protected void executeBindings() {
        mDirty = false;
        SettingXmlModel m = mXmlmodel;
        ObservableBoolean logoutVisible = m != null ? m.getLogoutVisible() : null;
        updateRegistration(0, logoutVisible);
        logout.setVisibility(logoutVisible != null && logoutVisible.get() ? View.VISIBLE : View.GONE);
        about.setOnClickListener(m != null ? m.getAboutClick() : null);
        logout.setOnClickListener(m != null ? m.getLogoutClick() : null);
    }
}
