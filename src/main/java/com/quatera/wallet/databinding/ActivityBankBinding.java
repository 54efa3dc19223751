package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatera.wallet.module.bank.xmlmodel.BankXmlModel;

public class ActivityBankBinding extends XmlModelBinding<BankXmlModel> {
    private final TextView notice;
    public final LinearLayout list;
    private final Button add;

    public ActivityBankBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        this.notice = (TextView) bindings[1];
        this.list = (LinearLayout) bindings[2];
        this.add = (Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        super.executeBindings();
        BankXmlModel m = mXmlmodel;
        ObservableField<String> noticeField = m != null ? m.getNotice() : null;
        updateRegistration(0, noticeField);
        TextViewBindingAdapter.setText(notice, noticeField != null ? noticeField.get() : null);
        add.setOnClickListener(m != null ? m.getAddClick() : null);
    }
}
