/*
 * Binds a second home fragment layout to a HomeJHXmlModel: type, description, unit and four prices
 * are observed in slots 0–6 and the button label in slot 7. The button falls back to the home_loan
 * string when the model gives no label. The description text and the loan button run the model's
 * modify and loan listeners, and the public ViewPager is left to the caller.
 */
package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatera.wallet.R;
import com.quatera.wallet.module.home.xmlmodel.HomeJHXmlModel;

public class FragmentHomeJhBinding extends XmlModelBinding<HomeJHXmlModel> {
    public final ViewPager viewpager;
    private final TextView type;
    private final TextView typeDes;
    private final TextView unit;
    private final TextView price;
    private final TextView price1;
    private final TextView price2;
    private final TextView price3;
    private final Button loan;

    public FragmentHomeJhBinding(DataBindingComponent bindingComponent, View root) {
        // Eight observed slots, 0 to 7, matching the text() calls below.
        super(bindingComponent, root, 8);
        Object[] bindings = mapBindings(bindingComponent, root, 10, null, null);
        this.viewpager = (ViewPager) bindings[1];
        this.type = (TextView) bindings[2];
        this.typeDes = (TextView) bindings[3];
        this.unit = (TextView) bindings[4];
        this.price = (TextView) bindings[5];
        this.price1 = (TextView) bindings[6];
        this.price2 = (TextView) bindings[7];
        this.price3 = (TextView) bindings[8];
        this.loan = (Button) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        super.executeBindings();
        HomeJHXmlModel m = mXmlmodel;
        TextViewBindingAdapter.setText(type, text(0, m != null ? m.getType() : null));
        TextViewBindingAdapter.setText(typeDes, text(1, m != null ? m.getTypeDes() : null));
        TextViewBindingAdapter.setText(unit, text(2, m != null ? m.getUnit() : null));
        TextViewBindingAdapter.setText(price, text(3, m != null ? m.getPrice() : null));
        TextViewBindingAdapter.setText(price1, text(4, m != null ? m.getPrice1() : null));
        TextViewBindingAdapter.setText(price2, text(5, m != null ? m.getPrice2() : null));
        TextViewBindingAdapter.setText(price3, text(6, m != null ? m.getPrice3() : null));
        // An empty button name keeps the plain loan label.
        String btnName = text(7, m != null ? m.getBtnName() : null);
        // For example, a label of null or "" shows the home_loan string, while "Apply" is shown as
        // given; the string is fetched from the button's context on each rebind.
        TextViewBindingAdapter.setText(loan, TextUtils.isEmpty(btnName) ? loan.getContext().getString(R.string.home_loan) : btnName);
        // Tapping the description runs the model's modify listener.
        typeDes.setOnClickListener(m != null ? m.getModifyClick() : null);
        loan.setOnClickListener(m != null ? m.getLoanClick() : null);
    }
}
