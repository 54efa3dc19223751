package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quatera.wallet.module.borrow.xmlmodel.BorrowApplyXmlModel;

public class ActivityBorrowApplyBinding extends XmlModelBinding<BorrowApplyXmlModel> {
    public final SeekBar seekbar;
    private final TextView amount;
    private final Button reduce;
    private final Button add;
    private final TextView min;
    private final TextView max;
    private final TextView day;
    private final TextView borrowings;
    private final TextView managementFee;
    private final CheckBox agree;
    private final TextView protocol;
    private final TextView electronicContract;
    private final Button confirm;

    public ActivityBorrowApplyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 7);
        Object[] bindings = mapBindings(bindingComponent, root, 14, null, null);
        this.amount = (TextView) bindings[1];
        this.reduce = (Button) bindings[2];
        this.seekbar = (SeekBar) bindings[3];
        this.add = (Button) bindings[4];
        this.min = (TextView) bindings[5];
        this.max = (TextView) bindings[6];
        this.day = (TextView) bindings[7];
        this.borrowings = (TextView) bindings[8];
        this.managementFee = (TextView) bindings[9];
        this.agree = (CheckBox) bindings[10];
        this.protocol = (TextView) bindings[11];
        this.electronicContract = (TextView) bindings[12];
        this.confirm = (Button) bindings[13];
        // Two-way: ticking the box writes the model's isChecked.
        this.agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BorrowApplyXmlModel m = mXmlmodel;
                if (m != null && m.isChecked() != null) {
                    m.isChecked().set(isChecked);
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        super.executeBindings();
        BorrowApplyXmlModel m = mXmlmodel;
        ObservableField<String> amountField = m != null ? m.getAmount() : null;
        ObservableField<String> minField = m != null ? m.getMin() : null;
        ObservableField<String> maxField = m != null ? m.getMax() : null;
        ObservableField<String> dayField = m != null ? m.getDay() : null;
        ObservableField<String> borrowingsField = m != null ? m.getBorrowings() : null;
        ObservableField<String> managementFeeField = m != null ? m.getManagementFee() : null;
        ObservableBoolean checkedField = m != null ? m.isChecked() : null;
        updateRegistration(0, amountField);
        updateRegistration(1, minField);
        updateRegistration(2, maxField);
        updateRegistration(3, dayField);
        updateRegistration(4, borrowingsField);
        updateRegistration(5, managementFeeField);
        updateRegistration(6, checkedField);
        TextViewBindingAdapter.setText(amount, amountField != null ? amountField.get() : null);
        TextViewBindingAdapter.setText(min, minField != null ? minField.get() : null);
        TextViewBindingAdapter.setText(max, maxField != null ? maxField.get() : null);
        TextViewBindingAdapter.setText(day, dayField != null ? dayField.get() : null);
        TextViewBindingAdapter.setText(borrowings, borrowingsField != null ? borrowingsField.get() : null);
        TextViewBindingAdapter.setText(managementFee, managementFeeField != null ? managementFeeField.get() : null);
        boolean checked = checkedField != null && checkedField.get();
        if (agree.isChecked() != checked) agree.setChecked(checked);
        reduce.setOnClickListener(m != null ? m.getReduceClick() : null);
        add.setOnClickListener(m != null ? m.getAddClick() : null);
        protocol.setOnClickListener(m != null ? m.getProtocolClick() : null);
        electronicContract.setOnClickListener(m != null ? m.getElectronicContractClick() : null);
        confirm.setOnClickListener(m != null ? m.getConfirmClick() : null);
    }
}
