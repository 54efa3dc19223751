/*
 * Holds bindable home values: the maximum loan, repay and available amounts, which show
 * placeholder dashes until set, plus a loan click handler.
 */
package com.quatera.wallet.module.home.xmlmodel

import android.databinding.ObservableField
import android.view.View
import com.libra.base.BaseXmlModel

class HomeXmlModel : BaseXmlModel() {
    var maxLoan = ObservableField("--")
    var repay = ObservableField<String>("--元")
    var canLoan = ObservableField<String>("--元")
    var loanClick: View.OnClickListener? = null
}
