/*
 * Binds an identity form to a UserAuthXmlModel both ways. text() observes the model's realName and
 * certNo in slots 0 and 1 and sets them into the EditTexts, and the constructor's watchers write
 * typed text back into those same fields. Each write marks the binding dirty, and the rebind that
 * follows finds equal text, so setText leaves the view untouched. The submit button gets the
 * model's listener on each rebind.
 */
package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quatera.wallet.module.user.xmlmodel.UserAuthXmlModel;

public class ActivityUserAuthBinding extends XmlModelBinding<UserAuthXmlModel> {
    private final EditText realName;
    private final EditText certNo;
    private final Button submit;

    public ActivityUserAuthBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        this.realName = (EditText) bindings[1];
        this.certNo = (EditText) bindings[2];
        this.submit = (Button) bindings[3];
        // Two-way: typing writes the model's realName and certNo.
        TextViewBindingAdapter.setTextWatcher(realName, null, null, null, new InverseBindingListener() {
            public void onChange() {
                // The model is read at each keystroke, so a model set after construction still
                // receives input; with none, the typed text stays only in the view.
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

    protected void executeBindings() {
        super.executeBindings();
        UserAuthXmlModel m = mXmlmodel;
        TextViewBindingAdapter.setText(realName, text(0, m != null ? m.getRealName() : null));
        TextViewBindingAdapter.setText(certNo, text(1, m != null ? m.getCertNo() : null));
        submit.setOnClickListener(m != null ? m.getSubmitClick() : null);
    }
}
