/*
 * Robolectric tests of the user tab's grid cells against the local test server. userTab() reopens
 * the main screen on tab 2 and waits for the user state. tap() clicks a cell, or a tagged view
 * inside it, and returns the activity that click started, or null. submit() launches that activity
 * by class, fills its binding_N fields, taps the next tagged view and waits for it to finish. The
 * first test walks the certifications in order and shows that each one gates the next. It also
 * shows that the useSKD config flag decides whether the operator cell opens a web page with the
 * token appended. The second test covers the cells that work while logged out.
 */
package com.quatera.wallet.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.quatera.wallet.*
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.api.data.UserState
import com.quatera.wallet.module.home.*
import com.quatera.wallet.module.web.WebActivity
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tall screen, so each of the seven grid rows has a view holder for tap().
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class CertificationTest {
    @get:Rule val server = ServerRule()
    @Before fun config() { Api.getInstance().config.value() }
    lateinit var main: MainActivity
    lateinit var f: UserFragment

    // A new main screen on the user tab with the user state loaded.
    private fun userTab() {
        main = launch(MainActivity::class.java)
        main.gotoTab(2)
        f = main.supportFragmentManager.fragments[2] as UserFragment
        val s = UserFragment::class.java.getDeclaredField("userState").apply { isAccessible = true }
        // A default UserState() means the state is not loaded yet. Logged out, nothing is awaited.
        idleUntil { !DataManager.getInstance().isLoginedIn || s.get(f) != UserState() }
    }

    // Taps grid cell [i] (or its view tagged binding_[tag]); the screen it opened.
    private fun tap(i: Int, tag: Int = 0): Intent? {
        // The !! fails if row i has no view holder, that is, if it was not laid out.
        val item = f.binding!!.recyclerView.findViewHolderForAdapterPosition(i)!!.itemView
        (if (tag == 0) item else item.findViewWithTag<View>("binding_$tag")).performClick()
        // Null when the tap started nothing, as when a gate only shows a toast.
        return shadowOf(main).nextStartedActivity
    }

    /**
     * Simple class name of the started activity, such as "BankActivity".
     */
    private fun Intent?.name() = this!!.component!!.className.substringAfterLast('.')
    private fun Intent?.url() = this!!.getStringExtra(WebActivity.PARAM_URL)

    // Opens the screen, fills binding_1..n, taps binding_n+1 and waits for it to close.
    private fun submit(intent: Intent?, vararg texts: String) {
        // Starts a new instance of the named class; the intent's extras are not passed on.
        val a = launch(Class.forName(intent!!.component!!.className) as Class<Activity>)
        val root = a.window.decorView
        // Texts fill binding_1 onward in order. Four texts fill binding_1 to binding_4 and then
        // tap binding_5.
        texts.forEachIndexed { i, t -> root.findViewWithTag<TextView>("binding_${i + 1}").text = t }
        root.findViewWithTag<View>("binding_${texts.size + 1}").performClick()
        idleUntil { a.isFinishing }
    }

    @Test
    fun certificationsInOrderFromTheGrid() {
        loginAs("13800000001")
        userTab()
        // The contacts cell opens nothing and shows a toast until the personal info is certified.
        assertEquals(null to "请先完成个人信息认证", tap(1) to lastToast())
        submit(tap(0), "王五", "110101199001011234")
        assertEquals("王五", DataManager.getInstance().curUser.realName)
        userTab()
        submit(tap(1), "赵六", "13900000001", "钱七", "13900000002")
        userTab()
        assertEquals("BankActivity", tap(2).name())
        Api.getInstance().addBank("6222020200112233445", "工行", "a", "b", "c", 0).value()
        userTab()
        val config = DataManager.getInstance().config!!
        val token = "token=" + DataManager.getInstance().token
        // With useSKD 1, the operator cell opens h5url with the token appended after "?". If h5url
        // already has a query, such as "X?a=1", the token follows "&".
        config.useSKD = 1
        assertEquals(config.h5url + "?" + token, tap(3).url())
        config.h5url += "?a=1"
        assertEquals(config.h5url + "&" + token, tap(3).url())
        // With useSKD 0, the cell starts no screen and a "认证成功" toast follows.
        config.useSKD = 0
        assertEquals(null, tap(3))
        idleUntil { lastToast() == "认证成功" }
        userTab()
        val zmxy = tap(4)
        assertEquals(config.zmxyCertUrl + "?" + token, zmxy.url())
        // The zmxy page opens with the token appended and the PARAM_ZMXY flag set.
        assertEquals(true, zmxy!!.getBooleanExtra(WebActivity.PARAM_ZMXY, false))
    }

    @Test
    fun serviceSettingsQuestionAndLoginGate() {
        userTab()
        // Logged out, the first cell opens LoginActivity and shows "请先登录".
        assertEquals("LoginActivity" to "请先登录", tap(0).name() to lastToast())
        val dial = tap(5)!!
        // The service cell starts a dial intent for the configured number.
        assertEquals(Intent.ACTION_DIAL + " tel:4000000000", dial.action + " " + dial.dataString)
        assertEquals("SettingActivity", tap(6).name())
        // The binding_3 view inside cell 3 opens the config's qaUrl.
        assertEquals(DataManager.getInstance().config!!.qaUrl, tap(3, 3).url())
    }
}
