/*
 * Binds a login form to a LoginXmlModel both ways. text() observes the model's mobile and password
 * in slots 0 and 1 and pushes them into the EditTexts, while the watchers set in the constructor
 * write typed text back. A write-back marks the binding dirty and a rebind follows;
 * TextViewBindingAdapter.setText leaves a view alone when its text is equal, so the echo does not
 * move the cursor or loop.
 */
package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quatera.wallet.module.login.xmlmodel.LoginXmlModel;

public class ActivityLoginBinding extends XmlModelBinding<LoginXmlModel> {
    private final EditText mobile;
    private final EditText password;
    private final Button login;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        this.mobile = (EditText) bindings[1];
        this.password = (EditText) bindings[2];
        this.login = (Button) bindings[3];
        // Two-way: typing writes the model's mobile and password.
        TextViewBindingAdapter.setTextWatcher(mobile, null, null, null, new InverseBindingListener() {
            public void onChange() {
                // The model is read at each keystroke, so the watcher follows a model set after
                // construction; with none, the text stays only in the view.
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

    protected void executeBindings() {
        super.executeBindings();
        LoginXmlModel m = mXmlmodel;
        TextViewBindingAdapter.setText(mobile, text(0, m != null ? m.getMobile() : null));
        TextViewBindingAdapter.setText(password, text(1, m != null ? m.getPassword() : null));
        login.setOnClickListener(m != null ? m.getLoginClick() : null);
    }
}
