/*
 * Checks that a mobile and a password were typed, sends them through Api.login and tells the
 * caller RESULT_OK before finishing. The mobile field starts with DataManager's stored username. A
 * failed login only toasts the server's message and leaves the screen open.
 */
package com.quatera.wallet.module.login

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.libra.base.BaseBindingActivity
import com.libra.utils.toast
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.databinding.ActivityLoginBinding
import com.quatera.wallet.module.login.xmlmodel.LoginXmlModel

import io.reactivex.functions.Consumer

/**
 * Where every login gate sends the user. A successful login keeps the user and the token
 * (LoginMapper), so the gate passes when the user taps again.
 */
class LoginActivity : BaseBindingActivity<ActivityLoginBinding>() {

    private val xmlModel by lazy { LoginXmlModel() }

    override fun getLayoutID(): Int = R.layout.activity_login

    override fun initToolBar() {
        title = getString(R.string.login_title)
    }

    override fun initXmlModel() {
        // The user name of the last login, kept after logout.
        xmlModel.mobile.set(DataManager.instance.username ?: "")
        xmlModel.loginClick = View.OnClickListener { doLogin() }
        binding?.xmlmodel = xmlModel
    }

    private fun doLogin() {
        val mobile = xmlModel.mobile.get()
        val password = xmlModel.password.get()
        // Mobile is checked before password, so only one toast shows at a time.
        if (TextUtils.isEmpty(mobile)) {
            toast(getString(R.string.login_toast_mobile))
            return
        }
        if (TextUtils.isEmpty(password)) {
            toast(getString(R.string.login_toast_password))
            return
        }
        showLoadingDialog()
        // TextUtils.isEmpty is true for null, so the !! here cannot throw.
        addObservable(Api.instance.login(mobile!!, password!!)
                .success(Consumer {
                    closeLoadingDialog()
                    // The caller sees RESULT_OK under request code 1. Backing out leaves the
                    // default result.
                    setResult(Activity.RESULT_OK)
                    finish()
                })
                .error(Consumer {
                    closeLoadingDialog()
                    toast(it.message)
                }))
    }

    companion object {
        fun start(activity: Activity) {
            // Request code 1 lets the caller tell the login result apart from its other results.
            activity.startActivityForResult(Intent(activity, LoginActivity::class.java), 1)
        }
    }
}
