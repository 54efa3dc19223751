package com.quatera.wallet.module.borrow.xmlmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.View
import com.libra.base.BaseXmlModel

/**
 * Binding fields for the repay / renew screen. Texts start empty; the pay channel is 0 for Ali and
 * 1 for the other channel (HC page, CJ page or LianLian), which is used when no Ali choice is
 * offered.
 */
class BorrowPayXmlModel : BaseXmlModel() {
    var showHC = ObservableBoolean(false)
    var showAli = ObservableBoolean(false)
    var canRenew = ObservableBoolean(false)
    var openReNew = ObservableBoolean(false)
    private val aliPay = ObservableInt(1)
    var totleAmount = ObservableField<String>("")
    var borrowings = ObservableField<String>("")
    var managementFee = ObservableField<String>("")
    var payAmount = ObservableField<String>("")
    var payAmountDes = ObservableField<String>("")
    var renewAmount = ObservableField<String>("")
    var renewAmountDes = ObservableField<String>("")
    var renew1AmountDes = ObservableField<String>("")
    var renew3AmountDes = ObservableField<String>("")
    var payClick: View.OnClickListener? = null
    var renewClick: View.OnClickListener? = null
    var renew1Click: View.OnClickListener? = null
    var renew3Click: View.OnClickListener? = null

    /** The chosen pay channel: 0 Ali, 1 the other channel. */
    fun isAliPay(): ObservableInt = aliPay
}
