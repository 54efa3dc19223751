package com.quatera.wallet.module.borrow.xmlmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.view.View
import com.libra.base.BaseXmlModel

/**
 * Binding fields for the borrow form. amount is the chosen amount as text ("0" until the seek bar
 * sets it); the fees start at the zero-rate values; filePath is the signed contract file, empty
 * until BorrowSignActivity returns one.
 */
class BorrowApplyXmlModel : BaseXmlModel() {
    var max = ObservableField<String>("0")
    var min = ObservableField<String>("0")
    var amount = ObservableField<String>("0")
    var borrowings = ObservableField<String>("¥0.00")
    var managementFee = ObservableField<String>("¥0.00")
    var day = ObservableField<String>("7天")
    var isChecked = ObservableBoolean(false)
    var filePath = ObservableField<String>("")
    var reduceClick: View.OnClickListener? = null
    var addClick: View.OnClickListener? = null
    var protocolClick: View.OnClickListener? = null
    var electronicContractClick: View.OnClickListener? = null
    var confirmClick: View.OnClickListener? = null
}
