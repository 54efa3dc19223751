package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quatera.wallet.module.borrow.xmlmodel.BorrowPayXmlModel;

public class ActivityBorrowPayBinding extends XmlModelBinding<BorrowPayXmlModel> {
    private final TextView totleAmount;
    private final TextView borrowings;
    private final TextView managementFee;
    private final TextView payAmount;
    private final TextView payAmountDes;
    private final RadioButton ali;
    private final RadioButton other;
    private final Button pay;
    private final LinearLayout renewLayout;
    private final TextView renewAmount;
    private final TextView renewAmountDes;
    private final Button renew;
    private final LinearLayout renew13Layout;
    private final Button renew1;
    private final Button renew3;

    public ActivityBorrowPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 14);
        Object[] bindings = mapBindings(bindingComponent, root, 16, null, null);
        this.totleAmount = (TextView) bindings[1];
        this.borrowings = (TextView) bindings[2];
        this.managementFee = (TextView) bindings[3];
        this.payAmount = (TextView) bindings[4];
        this.payAmountDes = (TextView) bindings[5];
        this.ali = (RadioButton) bindings[6];
        this.other = (RadioButton) bindings[7];
        this.pay = (Button) bindings[8];
        this.renewLayout = (LinearLayout) bindings[9];
        this.renewAmount = (TextView) bindings[10];
        this.renewAmountDes = (TextView) bindings[11];
        this.renew = (Button) bindings[12];
        this.renew13Layout = (LinearLayout) bindings[13];
        this.renew1 = (Button) bindings[14];
        this.renew3 = (Button) bindings[15];
        // Two-way: picking a channel writes isAliPay (0 Ali, 1 the other channel).
        this.ali.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) setAliPay(0);
            }
        });
        this.other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) setAliPay(1);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    private void setAliPay(int value) {
        BorrowPayXmlModel m = mXmlmodel;
        if (m != null && m.isAliPay() != null) {
            m.isAliPay().set(value);
        }
    }

    private boolean flag(int localFieldId, ObservableBoolean field) {
        updateRegistration(localFieldId, field);
        return field != null && field.get();
    }

    protected void executeBindings() {
        super.executeBindings();
        BorrowPayXmlModel m = mXmlmodel;
        TextViewBindingAdapter.setText(totleAmount, text(0, m != null ? m.getTotleAmount() : null));
        TextViewBindingAdapter.setText(borrowings, text(1, m != null ? m.getBorrowings() : null));
        TextViewBindingAdapter.setText(managementFee, text(2, m != null ? m.getManagementFee() : null));
        TextViewBindingAdapter.setText(payAmount, text(3, m != null ? m.getPayAmount() : null));
        TextViewBindingAdapter.setText(payAmountDes, text(4, m != null ? m.getPayAmountDes() : null));
        TextViewBindingAdapter.setText(renewAmount, text(5, m != null ? m.getRenewAmount() : null));
        TextViewBindingAdapter.setText(renewAmountDes, text(6, m != null ? m.getRenewAmountDes() : null));
        TextViewBindingAdapter.setText(renew1, text(7, m != null ? m.getRenew1AmountDes() : null));
        TextViewBindingAdapter.setText(renew3, text(8, m != null ? m.getRenew3AmountDes() : null));
        ali.setVisibility(flag(9, m != null ? m.getShowAli() : null) ? View.VISIBLE : View.GONE);
        other.setVisibility(flag(10, m != null ? m.getShowHC() : null) ? View.VISIBLE : View.GONE);
        renewLayout.setVisibility(flag(11, m != null ? m.getCanRenew() : null) ? View.VISIBLE : View.GONE);
        renew13Layout.setVisibility(flag(12, m != null ? m.getOpenReNew() : null) ? View.VISIBLE : View.GONE);
        ObservableInt aliPayField = m != null ? m.isAliPay() : null;
        updateRegistration(13, aliPayField);
        int aliPay = aliPayField != null ? aliPayField.get() : 0;
        ali.setChecked(aliPay == 0);
        other.setChecked(aliPay == 1);
        pay.setOnClickListener(m != null ? m.getPayClick() : null);
        renew.setOnClickListener(m != null ? m.getRenewClick() : null);
        renew1.setOnClickListener(m != null ? m.getRenew1Click() : null);
        renew3.setOnClickListener(m != null ? m.getRenew3Click() : null);
    }
}
