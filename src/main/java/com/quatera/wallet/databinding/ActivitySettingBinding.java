/*
 * Binds a settings screen to a SettingXmlModel: the about row and logout button get the model's
 * click listeners, and the logout button's visibility follows the model's observed flag in slot 0.
 */
package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatera.wallet.module.user.xmlmodel.SettingXmlModel;

public class ActivitySettingBinding extends XmlModelBinding<SettingXmlModel> {
    private final TextView about;
    private final Button logout;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.about = (TextView) bindings[1];
        this.logout = (Button) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        super.executeBindings();
        SettingXmlModel m = mXmlmodel;
        ObservableBoolean logoutVisible = m != null ? m.getLogoutVisible() : null;
        updateRegistration(0, logoutVisible);
        // VISIBLE only when a model and flag exist and the flag is true; otherwise GONE, so the
        // button takes no space and cannot be tapped.
        logout.setVisibility(logoutVisible != null && logoutVisible.get() ? View.VISIBLE : View.GONE);
        about.setOnClickListener(m != null ? m.getAboutClick() : null);
        logout.setOnClickListener(m != null ? m.getLogoutClick() : null);
    }
}
