package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quatera.wallet.module.login.xmlmodel.LoginXmlModel;

public class ActivityLoginBinding extends ViewDataBinding {
    private final EditText mobile;
    private final EditText password;
    private final Button login;
    private LoginXmlModel mXmlmodel;
    private boolean mDirty;                    // set by any change, cleared by executeBindings

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        this.mobile = (EditText) bindings[1];
        this.password = (EditText) bindings[2];
        this.login = (Button) bindings[3];
        // Two-way: typing writes the model's mobile and password.
        TextViewBindingAdapter.setTextWatcher(mobile, null, null, null, new InverseBindingListener() {
            public void onChange() {
                if (mXmlmodel != null) mXmlmodel.getMobile().set(TextViewBindingAdapter.getTextString(mobile));
            }
        });
        TextViewBindingAdapter.setTextWatcher(password, null, null, null, new InverseBindingListener() {
            public void onChange() {
                if (mXmlmodel != null) mXmlmodel.getPassword().set(TextViewBindingAdapter.getTextString(password));
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() { mDirty = true; requestRebind(); }
    public boolean hasPendingBindings() { return mDirty; }
    public boolean setVariable(int variableId, Object variable) {
        if (1 != variableId) return false;
        setXmlmodel((LoginXmlModel) variable);
        return true;
    }
    public void setXmlmodel(LoginXmlModel xmlmodel) { this.mXmlmodel = xmlmodel; invalidateAll(); }
    public LoginXmlModel getXmlmodel() { return mXmlmodel; }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { mDirty = true; return true; }

    private String text(int localFieldId, ObservableField<String> field) {
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    protected void executeBindings() {
        mDirty = false;
        LoginXmlModel m = mXmlmodel;
        TextViewBindingAdapter.setText(mobile, text(0, m != null ? m.getMobile() : null));
        TextViewBindingAdapter.setText(password, text(1, m != null ? m.getPassword() : null));
        login.setOnClickListener(m != null ? m.getLoginClick() : null);
    }
}
