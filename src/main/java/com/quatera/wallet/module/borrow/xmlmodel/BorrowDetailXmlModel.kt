package com.quatera.wallet.module.borrow.xmlmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.view.View
import com.libra.base.BaseXmlModel

/**
 * Binding fields for a borrow's detail. Texts start empty until the detail loads; the repay button
 * shows only when the loaded borrow can be repaid.
 */
class BorrowDetailXmlModel : BaseXmlModel() {
    var amount = ObservableField<String>("")
    var borrowDate = ObservableField<String>("")
    var endDate = ObservableField<String>("")
    var stateMark = ObservableField<String>("")
    var manageAmount = ObservableField<String>("")
    var interest = ObservableField<String>("")
    var sumAmount = ObservableField<String>("")
    var canBack = ObservableBoolean(false)
    var repayClick: View.OnClickListener? = null
}
