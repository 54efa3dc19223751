package com.quatera.wallet.module.borrow.xmlmodel

import android.view.View
import com.libra.base.BaseXmlModel

/**
 * Binding fields for the electronic contract signing screen: its clear and confirm buttons.
 */
class BorrowSignXmlModel : BaseXmlModel() {
    var clearClick: View.OnClickListener? = null
    var confirmClick: View.OnClickListener? = null
}
