package com.quatera.wallet.module.user.xmlmodel

import android.databinding.ObservableBoolean
import android.view.View
import com.libra.base.BaseXmlModel

/**
 * Binding fields for the settings screen: the "about" row and the logout button, shown only when
 * logged in.
 */
class SettingXmlModel : BaseXmlModel() {
    var logoutVisible = ObservableBoolean(false)
    var aboutClick: View.OnClickListener? = null
    var logoutClick: View.OnClickListener? = null
}
