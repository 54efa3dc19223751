/*
 * Builds the settings screen from DataManager. The logout row follows isLoginedIn as it was when
 * the screen bound. The about row opens WebActivity with the config's aboutsUrl, which is null
 * while no config is loaded.
 */
package com.quatera.wallet.module.user

import android.app.Activity
import android.content.Intent
import android.view.View

import com.libra.base.BaseBindingActivity
import com.quatera.wallet.R
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.databinding.ActivitySettingBinding
import com.quatera.wallet.module.home.MainActivity
import com.quatera.wallet.module.user.xmlmodel.SettingXmlModel
import com.quatera.wallet.module.web.WebActivity

/**
 * Settings: "about" opens the config's aboutsUrl; logout forgets the user and the token and goes
 * back to the main screen.
 */
class SettingActivity : BaseBindingActivity<ActivitySettingBinding>() {

    private val xmlModel by lazy { SettingXmlModel() }

    override fun getLayoutID(): Int = R.layout.activity_setting

    override fun initToolBar() {
        title = getString(R.string.setting_title)
    }

    override fun initXmlModel() {
        // Read once here and not updated while the screen stays open.
        xmlModel.logoutVisible.set(DataManager.instance.isLoginedIn)
        xmlModel.aboutClick = View.OnClickListener {
            WebActivity.start(this, getString(R.string.setting_about), DataManager.instance.config?.aboutsUrl)
        }
        xmlModel.logoutClick = View.OnClickListener {
            // Logging out before the navigation means the main screen starts with the user already
            // cleared.
            DataManager.instance.logout()
            MainActivity.startThenToLogin(this)
        }
        binding?.xmlmodel = xmlModel
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        }
    }
}
