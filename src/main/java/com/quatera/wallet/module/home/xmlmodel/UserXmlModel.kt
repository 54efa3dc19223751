package com.quatera.wallet.module.home.xmlmodel

import android.databinding.ObservableField
import android.view.View
import com.libra.base.BaseXmlModel

/**
 * The user centre's header and loan button: name (a tap logs in when logged out) and phone.
 */
class UserXmlModel : BaseXmlModel() {
    var name = ObservableField<String>("")
    var phone = ObservableField<String>("")
    var nameClick: View.OnClickListener? = null
    var loanClick: View.OnClickListener? = null
}
