/*
 * Binds a home fragment to a HomeXmlModel: the maximum loan, available loan and repay texts are
 * observed in slots 0–2 and redrawn on any change, and the loan button gets the model's click
 * listener. The ViewPager is public and left to the caller; nothing here touches it.
 */
package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatera.wallet.module.home.xmlmodel.HomeXmlModel;

public class FragmentHomeBinding extends XmlModelBinding<HomeXmlModel> {
    public final ViewPager viewpager;
    private final TextView maxLoan;
    private final TextView canLoan;
    private final TextView repay;
    private final Button loan;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, null);
        this.viewpager = (ViewPager) bindings[1];
        this.maxLoan = (TextView) bindings[2];
        this.canLoan = (TextView) bindings[3];
        this.repay = (TextView) bindings[4];
        this.loan = (Button) bindings[5];
        setRootTag(root);
        // Marks the binding dirty so the first frame shows the model's state, or empty texts while
        // no model is set.
        invalidateAll();
    }

    protected void executeBindings() {
        super.executeBindings();
        HomeXmlModel m = mXmlmodel;
        TextViewBindingAdapter.setText(maxLoan, text(0, m != null ? m.getMaxLoan() : null));
        TextViewBindingAdapter.setText(canLoan, text(1, m != null ? m.getCanLoan() : null));
        TextViewBindingAdapter.setText(repay, text(2, m != null ? m.getRepay() : null));
        // A null model clears the click listener.
        loan.setOnClickListener(m != null ? m.getLoanClick() : null);
    }
}
