package com.quatera.wallet.module.home.xmlmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.graphics.drawable.Drawable
import android.view.View
import com.libra.base.BaseXmlModel

/**
 * One cell of the user centre grid: icon and name, the certification badges (stateYes /
 * stateNo) and the question icon, all hidden until set.
 */
class UserItemXmlModel : BaseXmlModel() {
    var name = ObservableField<String>("")
    var icon = ObservableField<Drawable>()
    var questionVisiable = ObservableBoolean(false)
    var stateYes = ObservableBoolean(false)
    var stateNo = ObservableBoolean(false)
    var click: View.OnClickListener? = null
    var questionClick: View.OnClickListener? = null
}
