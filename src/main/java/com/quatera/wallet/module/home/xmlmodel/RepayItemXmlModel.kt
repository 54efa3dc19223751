package com.quatera.wallet.module.home.xmlmodel

import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.graphics.Color
import android.view.View
import com.libra.base.BaseXmlModel

/**
 * One row of the repay list: amount, state text in its state colour, and borrow time. The row
 * click stays null until assigned.
 */
class RepayItemXmlModel : BaseXmlModel() {
    var repay = ObservableField<String>("")
    var status = ObservableField<String>("")
    var timer = ObservableField<String>("")
    var statusColor = ObservableInt(Color.GRAY)
    var itemClick: View.OnClickListener? = null
}
