/*
 * Holds bindable state for a phone selection view: model type, color, size, image, description,
 * price, IMEI, currency unit and field titles. It also has click handlers for the type, color and
 * size selectors, confirm and question.
 */
package com.quatera.wallet.module.home.xmlmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.view.View
import com.libra.base.BaseXmlModel

class PhoneXmlModel : BaseXmlModel() {
    var type = ObservableField<String>("")
    var color = ObservableField<String>("")
    var size = ObservableField<String>("")
    var image = ObservableField<String>("")
    var des = ObservableField<String>("")
    var price = ObservableField<String>("")
    /**
     * checked starts as true, so the option shows as selected until code clears it.
     */
    var checked = ObservableBoolean(true)
    var imei = ObservableField<String>("")
    var unit = ObservableField<String>("¥")
    var colorTitle = ObservableField<String>("颜色：")
    var sizeTitle = ObservableField<String>("内存：")
    var typeClick: View.OnClickListener? = null
    var colorClick: View.OnClickListener? = null
    var sizeClick: View.OnClickListener? = null
    var confirmClick: View.OnClickListener? = null
    var questionClick: View.OnClickListener? = null
}
