package com.quatera.wallet.module.user.xmlmodel

import android.databinding.ObservableField
import android.view.View
import com.libra.base.BaseXmlModel

/**
 * Binding fields for the real-name certification: the real name, the ID number and the submit
 * button.
 */
class UserAuthXmlModel : BaseXmlModel() {
    var realName = ObservableField<String>("")
    var certNo = ObservableField<String>("")
    var submitClick: View.OnClickListener? = null
}
