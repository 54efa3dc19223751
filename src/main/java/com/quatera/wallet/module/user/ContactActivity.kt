/*
 * Validates the four contact fields and uploads them in one call, finishing only when the server
 * accepts them. doSubmit trims each field first, so input of spaces only counts as empty. The JSON
 * keeps the on-screen order, contact one first. A failure toasts the server's message and keeps
 * what was typed.
 */
package com.quatera.wallet.module.user

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.libra.base.BaseBindingActivity
import com.libra.utils.JSONUtils
import com.libra.utils.toast
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.databinding.ActivityContactBinding
import com.quatera.wallet.module.user.xmlmodel.ContactXmlModel

import io.reactivex.functions.Consumer

/**
 * The contacts certification: two emergency contacts, all fields required, sent to uploadAddress
 * as one JSON array of {"name", "mobile"} objects.
 */
class ContactActivity : BaseBindingActivity<ActivityContactBinding>() {

    private val xmlModel by lazy { ContactXmlModel() }

    override fun getLayoutID(): Int = R.layout.activity_contact

    override fun initToolBar() {
        title = getString(R.string.contact_title)
    }

    override fun initXmlModel() {
        xmlModel.submitClick = View.OnClickListener { doSubmit() }
        binding?.xmlmodel = xmlModel
    }

    private fun doSubmit() {
        // The order matters: indices 0 and 1 are contact one, and 2 and 3 are contact two. A null
        // field becomes "".
        val fields = listOf(xmlModel.name1, xmlModel.mobile1, xmlModel.name2, xmlModel.mobile2)
                .map { it.get()?.trim() ?: "" }
        // One toast covers any empty field, without naming which one.
        if (fields.any { TextUtils.isEmpty(it) }) {
            toast(getString(R.string.contact_toast_incomplete))
            return
        }
        // The trimmed values are sent, not the raw input.
        val contacts = JSONUtils.toJson(listOf(
                mapOf("name" to fields[0], "mobile" to fields[1]),
                mapOf("name" to fields[2], "mobile" to fields[3])))
        showLoadingDialog()
        addObservable(Api.instance.uploadAddress(contacts)
                .success(Consumer {
                    closeLoadingDialog()
                    toast(getString(R.string.contact_toast_success))
                    finish()
                })
                .error(Consumer {
                    closeLoadingDialog()
                    toast(it.message)
                }))
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ContactActivity::class.java))
        }
    }
}
