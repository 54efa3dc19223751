/*
 * Tests the loan button on the home tab of MainActivity for a logged-out user and several seeded
 * users. loan waits until the figures have loaded. For a logged-in user it also waits until the
 * private userState field, read by reflection, differs from an empty UserState, so the tap is
 * judged on real data.
 */
package com.quatera.wallet.home

import android.widget.TextView
import com.quatera.wallet.*
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.data.UserState
import com.quatera.wallet.app.Constants.IntentParam
import com.quatera.wallet.module.home.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule val server = ServerRule()
    lateinit var home: HomeFragment

    // Main screen as [mobile] once home has its figures (and user state); taps the loan button.
    private fun loan(mobile: String?): MainActivity {
        Api.getInstance().config.value()
        mobile?.let { loginAs(it) }
        val main = launch(MainActivity::class.java)
        home = main.supportFragmentManager.fragments[0] as HomeFragment
        val s = HomeFragment::class.java.getDeclaredField("userState").apply { isAccessible = true }
        // binding_3 reads --元 until the home figures arrive.
        idleUntil { text(3) != "--元" && (mobile == null || s.get(home) != UserState()) }
        home.binding!!.root.findViewWithTag<TextView>("binding_5").performClick()
        return main
    }

    private fun text(n: Int) = home.binding!!.root.findViewWithTag<TextView>("binding_$n").text.toString()

    @Test
    fun bannersFiguresAndLoanOfACertifiedUser() {
        val next = shadowOf(loan("13800000002")).nextStartedActivity
        assertEquals(3, home.binding!!.viewpager.adapter!!.count)
        // A certified user sees 3000, 3000 and 0, and is sent to the apply screen with 3000 as the
        // tag extra and 500 as the index extra.
        assertEquals(listOf("3000元", "3000元", "0元"), (2..4).map(::text))
        assertEquals("BorrowApplyActivity", next.component!!.className.substringAfterLast('.'))
        assertEquals(3000 to 500, next.getIntExtra(IntentParam.tag, 0) to next.getIntExtra(IntentParam.index, 0))
    }

    @Test
    fun loanGates() {
        // A logged-out user is sent to login. 13800000003 gets a dialog and stays put. 13800000001
        // is told to finish personal certification and is moved to the user tab.
        var main = loan(null)
        assertEquals("请先登录" to "LoginActivity", lastToast() to main.nextScreen())
        main = loan("13800000003")
        assertEquals("下载更多应用", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertEquals(null, main.nextScreen())
        main = loan("13800000001")
        assertEquals("请先完成个人信息认证" to null, lastToast() to main.nextScreen())
        assertEquals(R.id.tabUser, main.binding!!.group.checkedRadioButtonId)
    }
}
