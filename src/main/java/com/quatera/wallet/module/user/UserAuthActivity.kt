/*
 * Validates the name and ID number typed on the certification screen and sends them in one
 * request. It finishes with a success toast once the server accepts them. Both inputs are trimmed
 * before any check, and a failure keeps the screen open with the server's message.
 */
package com.quatera.wallet.module.user

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.libra.base.BaseBindingActivity
import com.libra.utils.toast
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.databinding.ActivityUserAuthBinding
import com.quatera.wallet.module.user.xmlmodel.UserAuthXmlModel

import io.reactivex.functions.Consumer

/**
 * The real-name certification: the real name and the 18-character ID number go to submitorcCert,
 * which keeps the name on the current user.
 */
class UserAuthActivity : BaseBindingActivity<ActivityUserAuthBinding>() {

    private val xmlModel by lazy { UserAuthXmlModel() }

    override fun getLayoutID(): Int = R.layout.activity_user_auth

    override fun initToolBar() {
        title = getString(R.string.user_auth_title)
    }

    override fun initXmlModel() {
        xmlModel.submitClick = View.OnClickListener { doSubmit() }
        binding?.xmlmodel = xmlModel
    }

    private fun doSubmit() {
        // A null field becomes "", so the checks below never see null.
        val realName = xmlModel.realName.get()?.trim() ?: ""
        val certNo = xmlModel.certNo.get()?.trim() ?: ""
        if (TextUtils.isEmpty(realName)) {
            toast(getString(R.string.user_auth_toast_name))
            return
        }
        // Only the length is checked, after trimming. For example, 17 characters are rejected,
        // while 18 of any kind pass.
        if (certNo.length != 18) {
            toast(getString(R.string.user_auth_toast_cert_no))
            return
        }
        showLoadingDialog()
        // Sends the trimmed values. Nothing is sent unless both checks passed.
        addObservable(Api.instance.submitorcCert(realName, certNo)
                .success(Consumer {
                    closeLoadingDialog()
                    toast(getString(R.string.user_auth_toast_success))
                    finish()
                })
                .error(Consumer {
                    closeLoadingDialog()
                    toast(it.message)
                }))
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, UserAuthActivity::class.java))
        }
    }
}
