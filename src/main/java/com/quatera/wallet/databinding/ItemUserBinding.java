/*
 * Binds one user list item to a UserItemXmlModel. The name and icon are observed in slots 0 and 1,
 * and three flags in slots 2–4 decide whether the question icon and the yes and no state labels
 * are shown. The whole item and the question icon run the model's click listeners.
 */
package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatera.wallet.module.home.xmlmodel.UserItemXmlModel;

public class ItemUserBinding extends XmlModelBinding<UserItemXmlModel> {
    private final View item;
    private final ImageView icon;
    private final TextView name;
    private final ImageView question;
    private final TextView stateYes;
    private final TextView stateNo;

    public ItemUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, null);
        this.item = (View) bindings[0];
        this.icon = (ImageView) bindings[1];
        this.name = (TextView) bindings[2];
        this.question = (ImageView) bindings[3];
        this.stateYes = (TextView) bindings[4];
        this.stateNo = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Registers the flag in its slot and maps it to VISIBLE or GONE; a null model or flag gives
     * GONE, so each view stays hidden unless its flag is set.
     */
    private int visibility(int localFieldId, ObservableBoolean field) {
        updateRegistration(localFieldId, field);
        return field != null && field.get() ? View.VISIBLE : View.GONE;
    }

    protected void executeBindings() {
        super.executeBindings();
        UserItemXmlModel m = mXmlmodel;
        ObservableField<String> nameField = m != null ? m.getName() : null;
        // Same as text() in the base class, written out inline.
        updateRegistration(0, nameField);
        TextViewBindingAdapter.setText(name, nameField != null ? nameField.get() : null);
        ObservableField<Drawable> iconField = m != null ? m.getIcon() : null;
        updateRegistration(1, iconField);
        // A null model or icon empties the image.
        icon.setImageDrawable(iconField != null ? iconField.get() : null);
        question.setVisibility(visibility(2, m != null ? m.getQuestionVisiable() : null));
        stateYes.setVisibility(visibility(3, m != null ? m.getStateYes() : null));
        stateNo.setVisibility(visibility(4, m != null ? m.getStateNo() : null));
        item.setOnClickListener(m != null ? m.getClick() : null);
        // With no model, both click listeners are removed.
        question.setOnClickListener(m != null ? m.getQuestionClick() : null);
    }
}
