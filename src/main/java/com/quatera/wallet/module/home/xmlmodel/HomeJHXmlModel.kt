/*
 * Holds the observable values and click handlers that a data-bound home layout reads: a height,
 * type texts, a currency unit that defaults to ¥, four price strings, a button label, and loan and
 * modify click handlers.
 */
package com.quatera.wallet.module.home.xmlmodel

import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.View
import com.libra.base.BaseXmlModel

class HomeJHXmlModel : BaseXmlModel() {
    var height = ObservableInt(0)
    var type = ObservableField<String>("")
    var typeDes = ObservableField<String>("")
    var unit = ObservableField<String>("¥")
    var price = ObservableField<String>("")
    var price1 = ObservableField<String>("")
    var price2 = ObservableField<String>("")
    var price3 = ObservableField<String>("")
    var btnName = ObservableField<String>("")
    var loanClick: View.OnClickListener? = null
    var modifyClick: View.OnClickListener? = null

}
