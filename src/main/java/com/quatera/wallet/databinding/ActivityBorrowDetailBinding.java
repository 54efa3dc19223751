package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatera.wallet.module.borrow.xmlmodel.BorrowDetailXmlModel;

public class ActivityBorrowDetailBinding extends XmlModelBinding<BorrowDetailXmlModel> {
    private final TextView amount;
    private final TextView stateMark;
    private final TextView borrowDate;
    private final TextView endDate;
    private final TextView manageAmount;
    private final TextView interest;
    private final TextView sumAmount;
    private final Button repay;

    public ActivityBorrowDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 8);
        Object[] bindings = mapBindings(bindingComponent, root, 9, null, null);
        this.amount = (TextView) bindings[1];
        this.stateMark = (TextView) bindings[2];
        this.borrowDate = (TextView) bindings[3];
        this.endDate = (TextView) bindings[4];
        this.manageAmount = (TextView) bindings[5];
        this.interest = (TextView) bindings[6];
        this.sumAmount = (TextView) bindings[7];
        this.repay = (Button) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        super.executeBindings();
        BorrowDetailXmlModel m = mXmlmodel;
        TextViewBindingAdapter.setText(amount, text(0, m != null ? m.getAmount() : null));
        TextViewBindingAdapter.setText(stateMark, text(1, m != null ? m.getStateMark() : null));
        TextViewBindingAdapter.setText(borrowDate, text(2, m != null ? m.getBorrowDate() : null));
        TextViewBindingAdapter.setText(endDate, text(3, m != null ? m.getEndDate() : null));
        TextViewBindingAdapter.setText(manageAmount, text(4, m != null ? m.getManageAmount() : null));
        TextViewBindingAdapter.setText(interest, text(5, m != null ? m.getInterest() : null));
        TextViewBindingAdapter.setText(sumAmount, text(6, m != null ? m.getSumAmount() : null));
        ObservableBoolean canBackField = m != null ? m.getCanBack() : null;
        updateRegistration(7, canBackField);
        repay.setVisibility(canBackField != null && canBackField.get() ? View.VISIBLE : View.GONE);
        repay.setOnClickListener(m != null ? m.getRepayClick() : null);
    }
}
