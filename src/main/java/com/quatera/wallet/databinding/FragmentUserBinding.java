/*
 * Binds a user fragment to a UserXmlModel: name and phone texts are observed in slots 0 and 1, the
 * name and loan button get the model's click listeners, and the public SuperRecyclerView is left
 * for the caller to fill.
 */
package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.libra.superrecyclerview.SuperRecyclerView;
import com.quatera.wallet.module.home.xmlmodel.UserXmlModel;

public class FragmentUserBinding extends XmlModelBinding<UserXmlModel> {
    private final TextView name;
    private final TextView phone;
    public final SuperRecyclerView recyclerView;
    private final Button loan;

    public FragmentUserBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots, one each for name and phone.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        this.name = (TextView) bindings[1];
        this.phone = (TextView) bindings[2];
        this.recyclerView = (SuperRecyclerView) bindings[3];
        this.loan = (Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        super.executeBindings();
        UserXmlModel m = mXmlmodel;
        TextViewBindingAdapter.setText(name, text(0, m != null ? m.getName() : null));
        TextViewBindingAdapter.setText(phone, text(1, m != null ? m.getPhone() : null));
        // The name text itself is clickable and runs the model's name listener.
        name.setOnClickListener(m != null ? m.getNameClick() : null);
        loan.setOnClickListener(m != null ? m.getLoanClick() : null);
    }
}
