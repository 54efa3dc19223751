package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quatera.wallet.module.user.xmlmodel.UserAuthXmlModel;

public class ActivityUserAuthBinding extends ViewDataBinding {
    private final EditText realName;
    private final EditText certNo;
    private final Button submit;
    private UserAuthXmlModel mXmlmodel;
    private boolean mDirty;                    // set by any change, cleared by executeBindings

    public ActivityUserAuthBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        this.realName = (EditText) bindings[1];
        this.certNo = (EditText) bindings[2];
        this.submit = (Button) bindings[3];
        // Two-way: typing writes the model's realName and certNo.
        TextViewBindingAdapter.setTextWatcher(realName, null, null, null, new InverseBindingListener() {
            public void onChange() {
                if (mXmlmodel != null) mXmlmodel.getRealName().set(TextViewBindingAdapter.getTextString(realName));
            }
        });
        TextViewBindingAdapter.setTextWatcher(certNo, null, null, null, new InverseBindingListener() {
            public void onChange() {
                if (mXmlmodel != null) mXmlmodel.getCertNo().set(TextViewBindingAdapter.getTextString(certNo));
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() { mDirty = true; requestRebind(); }
    public boolean hasPendingBindings() { return mDirty; }
    public boolean setVariable(int variableId, Object variable) {
        if (1 != variableId) return false;
        setXmlmodel((UserAuthXmlModel) variable);
        return true;
    }
    public void setXmlmodel(UserAuthXmlModel xmlmodel) { this.mXmlmodel = xmlmodel; invalidateAll(); }
    public UserAuthXmlModel getXmlmodel() { return mXmlmodel; }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { mDirty = true; return true; }

    private String text(int localFieldId, ObservableField<String> field) {
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    protected void executeBindings() {
        mDirty = false;
        UserAuthXmlModel m = mXmlmodel;
        TextViewBindingAdapter.setText(realName, text(0, m != null ? m.getRealName() : null));
        TextViewBindingAdapter.setText(certNo, text(1, m != null ? m.getCertNo() : null));
        submit.setOnClickListener(m != null ? m.getSubmitClick() : null);
    }
}
