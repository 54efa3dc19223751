/*
 * Robolectric tests of the user tab in MainActivity against the local test server. userTab() opens
 * the main screen, goes to tab 2 and waits until the fragment's private borrow fields are set and,
 * for a logged-in user, its userState is loaded. The tests then read the header, the grid rows and
 * their badges by binding_N tags. They also check where the loan entry leads, both without and
 * with the mcc999 qualifier.
 */
package com.quatera.wallet.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quatera.wallet.*
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.api.data.UserState
import com.quatera.wallet.module.home.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The h900dp qualifier gives a tall screen, so each grid row has a view holder for the position
 * lookups below.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class UserFragmentTest {
    @get:Rule val server = ServerRule()
    /**
     * Loads the config before each test, ahead of any login or screen.
     */
    @Before fun config() { Api.getInstance().config.value() }
    lateinit var main: MainActivity
    lateinit var f: UserFragment
    val v get() = f.binding!!.root as ViewGroup

    // The user tab once it has the borrow info and (logged in) the user state.
    private fun userTab() {
        main = launch(MainActivity::class.java)
        main.gotoTab(2)
        f = main.supportFragmentManager.fragments[2] as UserFragment
        // Reads a private field of the fragment by reflection.
        fun get(n: String) = UserFragment::class.java.getDeclaredField(n).apply { isAccessible = true }.get(f)
        // A default UserState() means the user state has not arrived yet. Logged out, only the
        // borrow info is awaited.
        idleUntil { (get("borrowInfo") ?: get("borrowInfoJH")) != null && (!DataManager.getInstance().isLoginedIn || get("userState") != UserState()) }
    }

    private fun View.text(n: Int) = findViewWithTag<TextView>("binding_$n").text.toString()

    @Test
    fun headerGridAndBadgesFollowTheUser() {
        userTab()
        // Logged out, the two header views together read "点击登录".
        assertEquals("点击登录", v.text(1) + v.text(2))
        loginAs("13800000001")
        Api.getInstance().submitorcCert("王五", "110101199001011234").value()
        Api.getInstance().addBank("6222020200112233445", "工行", "a", "b", "c", 0).value()
        // A new main screen, so the header and the grid pick up the cert and the bank card made
        // through the Api.
        userTab()
        assertEquals("王五 13800000001", v.text(1) + " " + v.text(2))
        val rv = f.binding!!.recyclerView
        val rows = (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("实名认证", "联系人", "银行卡", "运营商认证", "芝麻信用", "联系客服", "设置"), rows.map { it.text(2) })
        // Two flags per row for whether binding_4 and binding_5 are shown. For example, "10" for
        // real-name shows binding_4 and hides binding_5, and "00" shows neither.
        assertEquals(listOf("10", "01", "10", "01", "01", "00", "00"),
            rows.map { r -> (4..5).joinToString("") { if (r.findViewWithTag<View>("binding_$it").isShown) "1" else "0" } })
    }

    @Test
    fun loanSkipsTheTaobaoStepThatConfigHides() {
        // Both passes run in one test. The second pass switches to mcc999 and logs in again.
        for (jh in listOf(false, true)) {
            if (jh) RuntimeEnvironment.setQualifiers("mcc999")
            loginAs("13800000002")
            // Reports the step as failed. The loan entry still skips it, opening
            // BorrowApplyActivity by default and PhoneActivity under mcc999.
            Api.getInstance().sendTaoBaoCodeMX("fail", "", "").value()
            userTab()
            // The third child of the tab's root view is the loan entry.
            v.getChildAt(2).performClick()
            assertEquals(if (jh) "PhoneActivity" else "BorrowApplyActivity", main.nextScreen())
        }
    }
}
