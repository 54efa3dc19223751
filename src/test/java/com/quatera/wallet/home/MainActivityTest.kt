/*
 * Tests MainActivity's gates and its hooks into the certification SDKs: the repay tab's login and
 * certification gates, the lmzx sign and message callbacks, recreation, and the Alipay dialog.
 * main loads the config first, logs in if a mobile number is given, and then launches the screen.
 * taobaoCertified waits for the success toast and then checks on the server that taobaoCert is
 * yes.
 */
package com.quatera.wallet.home

import android.view.View
import android.view.ViewGroup
import com.libra.base.BaseBindingFragment
import com.quatera.wallet.*
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.app.Constants
import com.quatera.wallet.databinding.LayoutDialogAliBinding
import com.quatera.wallet.module.home.MainActivity
import kangcheng.com.lmzx_android_sdk_v10.bean.MessageEvent
import kangcheng.com.lmzx_android_sdk_v10.bean.SignEvent
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val server = ServerRule()

    private fun main(mobile: String?): MainActivity {
        Api.instance.config.value()
        mobile?.let { loginAs(it) }
        return launch(MainActivity::class.java)
    }

    private fun taobaoCertified() {
        idleUntil { lastToast() == "认证成功" }
        assertEquals(Constants.CertState.yes, Api.instance.userState.value().taobaoCert)
    }

    @Test
    fun repayTabNeedsLoginThenAllCertifications() {
        // Logged out, the repay tab falls back to home with a login prompt and opens
        // LoginActivity. For 13800000001 it moves to the user tab with a certification prompt and
        // opens nothing.
        for ((mobile, tab, toast) in listOf(Triple(null, R.id.tabHome, "请先登录"), Triple("13800000001", R.id.tabUser, "请先完成个人信息认证"))) {
            val m = main(mobile)
            m.findViewById<View>(R.id.tabRepay).performClick()
            settle(100)
            assertEquals(tab, m.binding!!.group.checkedRadioButtonId)
            assertEquals(toast, lastToast())
            assertEquals(if (mobile == null) "LoginActivity" else null, m.nextScreen())
        }
    }

    @Test
    fun lmzxSignsWithConfigSecretAndTaobaoDataCertifies() {
        val m = main("13800000001")
        val secret = DataManager.instance.config.lmapiSecret!!
        // signData stores the config's lmapiSecret in the lmzx_sdk preferences, and getSha1 must
        // equal the lowercase hex SHA-1 of the data with the secret appended.
        m.signData(SignEvent("abc"))
        assertEquals(secret, m.getSharedPreferences("lmzx_sdk", 0).getString("secret", null))
        val sha1 = MessageDigest.getInstance("SHA1").digest("abc$secret".toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(sha1, m.getSha1(m, "abc$secret"))
        // A MessageEvent whose second field is 3 uploads the task's data and certifies Taobao.
        m.messageData(MessageEvent("0", 3, "task-1", mapOf("k" to "v")))
        taobaoCertified()
    }

    @Test
    fun dataServiceErrorCertifiesNothingAndOtherFunctionsCloseTheDialog() {
        val m = main("13800000001")
        val before = ShadowDialog.getLatestDialog()
        // With 1 in that field nothing is certified: a new dialog appears and is already closed.
        m.messageData(MessageEvent("0", 1, "task-1", mapOf("k" to "v")))
        idleUntil { ShadowDialog.getLatestDialog() !== before }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Appending /none to lmapiUrl makes the upload fail, which shows the auth-fail toast and
        // leaves taobaoCert unset.
        DataManager.instance.config.lmapiUrl += "/none"
        m.messageData(MessageEvent("0", 3, "task-2", mapOf("k" to "v")))
        idleUntil { lastToast() == m.getString(R.string.toast_operate_auth_fail) }
        assertNotEquals(Constants.CertState.yes, Api.instance.userState.value().taobaoCert)
    }

    @Test
    fun recreatedMainHasItsThreeTabsOnce() {
        // After recreate, exactly three BaseBindingFragment instances must exist, so restored tabs
        // are not added a second time.
        val m = Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get()
        assertEquals(3, m.supportFragmentManager.fragments.count { it is BaseBindingFragment<*> })
    }

    @Test
    fun aliDialogStartsMoxieTaobaoTaskAndUploadCertifies() {
        main("13800000001").startZhifubao()
        idleUntil { ShadowDialog.getLatestDialog() is MainActivity.AliDialog }
        // The dialog's binding is read from the tag of its content view's first child.
        val b = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0).tag as LayoutDialogAliBinding
        assertEquals("请使用淘宝账号登录，完成淘宝及支付宝认证", b.text.text.toString())
        // gotoAuth starts the Moxie Taobao task, and its upload certifies the user.
        b.gotoAuth.performClick()
        taobaoCertified()
    }
}
