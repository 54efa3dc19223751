/*
 * Binds the borrow-sign screen: the constructor pulls the signature view and two buttons out of
 * the inflated layout, and each rebind hands the buttons the model's clear and confirm click
 * listeners. No fields are observed, so the listeners change only when a model is set or
 * everything is invalidated.
 */
package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;

import com.quatera.wallet.module.borrow.SignView;
import com.quatera.wallet.module.borrow.xmlmodel.BorrowSignXmlModel;

public class ActivityBorrowSignBinding extends XmlModelBinding<BorrowSignXmlModel> {
    public final SignView sign;
    private final Button clear;
    private final Button confirm;

    public ActivityBorrowSignBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, because nothing here calls updateRegistration or text().
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        this.sign = (SignView) bindings[1];
        this.clear = (Button) bindings[2];
        this.confirm = (Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        super.executeBindings();
        BorrowSignXmlModel m = mXmlmodel;
        // A null model sets null listeners, which removes earlier click handlers instead of
        // leaving stale ones.
        clear.setOnClickListener(m != null ? m.getClearClick() : null);
        confirm.setOnClickListener(m != null ? m.getConfirmClick() : null);
    }
}
