/*
 * Binds a form of two name and mobile pairs to a ContactXmlModel in both directions. field maps a
 * number 0–3 to one of the model's ObservableFields. The same number is the observation slot in
 * executeBindings and the write target in the text watchers, so model changes reach the EditTexts
 * and typing reaches the model. Each rebind also hands the submit button the model's click
 * listener.
 */
package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quatera.wallet.module.user.xmlmodel.ContactXmlModel;

public class ActivityContactBinding extends XmlModelBinding<ContactXmlModel> {
    private final EditText name1;
    private final EditText mobile1;
    private final EditText name2;
    private final EditText mobile2;
    private final Button submit;

    public ActivityContactBinding(DataBindingComponent bindingComponent, View root) {
        // Four observed slots, 0 to 3, one per text field; the count must stay above the highest
        // slot passed to text().
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, null);
        this.name1 = (EditText) bindings[1];
        this.mobile1 = (EditText) bindings[2];
        this.name2 = (EditText) bindings[3];
        this.mobile2 = (EditText) bindings[4];
        this.submit = (Button) bindings[5];
        // Two-way: typing writes the model's field of the same name (0 name1, 1 mobile1, 2 name2, 3 mobile2).
        twoWay(name1, 0);
        twoWay(mobile1, 1);
        twoWay(name2, 2);
        twoWay(mobile2, 3);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A null model gives null, which callers skip; any index other than 0–2 falls to mobile2.
     */
    private ObservableField<String> field(ContactXmlModel m, int index) {
        if (m == null) return null;
        switch (index) {
            case 0: return m.getName1();
            case 1: return m.getMobile1();
            case 2: return m.getName2();
            default: return m.getMobile2();
        }
    }

    private void twoWay(final EditText view, final int index) {
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, new InverseBindingListener() {
            public void onChange() {
                ObservableField<String> f = field(mXmlmodel, index);
                // The field is looked up at each keystroke, not when the watcher is made, so it
                // follows a model set later; with no model, typing changes only the view.
                if (f != null) f.set(TextViewBindingAdapter.getTextString(view));
            }
        });
    }

    protected void executeBindings() {
        super.executeBindings();
        ContactXmlModel m = mXmlmodel;
        TextViewBindingAdapter.setText(name1, text(0, field(m, 0)));
        TextViewBindingAdapter.setText(mobile1, text(1, field(m, 1)));
        TextViewBindingAdapter.setText(name2, text(2, field(m, 2)));
        TextViewBindingAdapter.setText(mobile2, text(3, field(m, 3)));
        submit.setOnClickListener(m != null ? m.getSubmitClick() : null);
    }
}
