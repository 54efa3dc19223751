package com.quatera.wallet.module.bank.xmlmodel

import android.databinding.ObservableField
import android.view.View
import com.libra.base.BaseXmlModel

/**
 * Binding fields for the bank card list: the certification notice and the add button.
 */
class BankXmlModel : BaseXmlModel() {
    var notice = ObservableField<String>("")
    var addClick: View.OnClickListener? = null
}
