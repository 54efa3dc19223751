package com.quatera.wallet.module.login.xmlmodel

import android.databinding.ObservableField
import android.view.View
import com.libra.base.BaseXmlModel

/**
 * Binding fields for the login screen: the mobile and the password the user types, and the login
 * button.
 */
class LoginXmlModel : BaseXmlModel() {
    var mobile = ObservableField<String>("")
    var password = ObservableField<String>("")
    var loginClick: View.OnClickListener? = null
}
