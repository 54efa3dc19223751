/*
 * Binds one repay list item to a RepayItemXmlModel: the repay, status and timer texts use slots
 * 0–2, the status color int uses slot 3, and a tap anywhere on the item runs the model's item
 * listener.
 */
package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.quatera.wallet.module.home.xmlmodel.RepayItemXmlModel;

public class ItemRepayBinding extends XmlModelBinding<RepayItemXmlModel> {
    private final View item;
    private final TextView repay;
    private final TextView status;
    private final TextView timer;

    public ItemRepayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        // The view in slot 0 becomes the clickable item.
        this.item = (View) bindings[0];
        this.repay = (TextView) bindings[1];
        this.status = (TextView) bindings[2];
        this.timer = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        super.executeBindings();
        RepayItemXmlModel m = mXmlmodel;
        TextViewBindingAdapter.setText(repay, text(0, m != null ? m.getRepay() : null));
        TextViewBindingAdapter.setText(status, text(1, m != null ? m.getStatus() : null));
        TextViewBindingAdapter.setText(timer, text(2, m != null ? m.getTimer() : null));
        ObservableInt statusColor = m != null ? m.getStatusColor() : null;
        updateRegistration(3, statusColor);
        // With no color field the text color is left as it was, so a view rebound to such a model
        // keeps the color of the previous one.
        if (statusColor != null) status.setTextColor(statusColor.get());
        item.setOnClickListener(m != null ? m.getItemClick() : null);
    }
}
