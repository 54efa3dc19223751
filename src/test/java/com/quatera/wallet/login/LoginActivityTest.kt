/*
 * Robolectric tests of logging in and out. The first test starts from the repay tab gate: tapping
 * the tab while logged out starts LoginActivity for a result, and that intent is launched. A wrong
 * password must leave both the screen and DataManager untouched. The right one finishes with
 * RESULT_OK and stores the user, after which the repay tab opens. The second test checks the
 * settings screen's about link and that logout clears the user and restarts the main screen.
 */
package com.quatera.wallet.login

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.quatera.wallet.*
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.app.Constants
import com.quatera.wallet.module.home.MainActivity
import com.quatera.wallet.module.home.RepayFragment
import com.quatera.wallet.module.login.LoginActivity
import com.quatera.wallet.module.user.SettingActivity
import com.quatera.wallet.module.web.WebActivity
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule val server = ServerRule()
    private val dm get() = DataManager.instance

    /**
     * Depth-first, each parent before its children, so last() is the last leaf in tree order.
     */
    private fun View.views(): List<View> = if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).views() } else listOf(this)

    @Test
    fun loginFromTheRepayGateKeepsTheUserOnlyForTheRightPassword() {
        Api.instance.config.value()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val m = main.get()
        val repay = m.findViewById<View>(R.id.tabRepay)
        repay.performClick()
        // The repay tap while logged out started LoginActivity for a result; that intent is
        // launched here.
        val login = launch(LoginActivity::class.java, shadowOf(m).nextStartedActivityForResult.intent)
        val views = login.binding!!.root.views()
        // Destructuring takes the first two EditTexts in tree order, the mobile field and then the
        // password field.
        val (mobile, password) = views.filterIsInstance<EditText>()
        mobile.setText("13800000002")
        password.setText("bad")
        // The last view in tree order is the submit control.
        views.last().performClick()
        idleUntil { lastToast() == "手机号或密码错误" }
        // After a wrong password the screen stays open and nobody is logged in.
        assertFalse(login.isFinishing || dm.isLoginedIn)
        password.setText("123456")
        views.last().performClick()
        idleUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("13800000002", dm.curUser.mobile)
        // Brings the main screen back after the login result, then waits until the reloaded user
        // state shows the certificate as done.
        main.pause().stop().restart().resume()
        idleUntil { dm.userState.userCert == Constants.CertState.yes }
        repay.performClick()
        settle(100)
        // The repay tab is now checked, and RepayFragment is the only visible fragment.
        assertEquals(R.id.tabRepay, m.binding!!.group.checkedRadioButtonId)
        assertTrue(m.supportFragmentManager.fragments.single { it.isVisible } is RepayFragment)
    }

    @Test
    fun settingAboutOpensAboutPageAndLogoutForgetsTheUser() {
        val url = Api.instance.config.value().aboutsUrl
        loginAs("13800000002")
        val s = launch(SettingActivity::class.java)
        // The first two TextViews in tree order are the about entry and the logout entry.
        val (about, logout) = s.binding!!.root.views().filterIsInstance<TextView>()
        about.performClick()
        assertEquals(url, shadowOf(s).nextStartedActivity.getStringExtra(WebActivity.PARAM_URL))
        logout.performClick()
        assertFalse(dm.isLoginedIn || dm.curUser != null)
        val next = shadowOf(s).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Logout restarts MainActivity with the tag extra true and finishes the settings screen.
        assertTrue(next.getBooleanExtra(Constants.IntentParam.tag, false) && s.isFinishing)
    }
}
