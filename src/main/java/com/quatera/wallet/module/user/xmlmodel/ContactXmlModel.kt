package com.quatera.wallet.module.user.xmlmodel

import android.databinding.ObservableField
import android.view.View
import com.libra.base.BaseXmlModel

/**
 * Binding fields for the contacts certification: two emergency contacts (name and mobile each) and
 * the submit button.
 */
class ContactXmlModel : BaseXmlModel() {
    var name1 = ObservableField<String>("")
    var mobile1 = ObservableField<String>("")
    var name2 = ObservableField<String>("")
    var mobile2 = ObservableField<String>("")
    var submitClick: View.OnClickListener? = null
}
