package com.quatera.wallet.module.bank.xmlmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.view.View
import com.libra.base.BaseXmlModel

/**
 * Binding fields for the bank card screen. Texts start empty; the branch rows stay hidden until
 * brachVisible is set.
 */
class BankAddXmlModel : BaseXmlModel() {
    var name = ObservableField<String>("")
    var number = ObservableField<String>("")
    var type = ObservableField<String>("")
    var brach = ObservableField<String>("")
    var province = ObservableField<String>("")
    var city = ObservableField<String>("")
    var brachVisible = ObservableBoolean(false)
    var addClick: View.OnClickListener? = null
    var bankClick: View.OnClickListener? = null
    var provinceClick: View.OnClickListener? = null
    var cityClick: View.OnClickListener? = null
}
