/*
 * Tests the JH home under the mcc999 qualifier. Without a chosen phone, the loan button opens
 * PhoneActivity. Once a phone has been chosen there, the button opens the apply screen for the
 * phone's price. loan waits until binding_3 shows the expected type text and userState, read by
 * reflection, is filled.
 */
package com.quatera.wallet.home

import android.support.v7.app.AlertDialog
import android.view.View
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeJHFragmentTest {
    @get:Rule val server = ServerRule()

    private fun View.v(n: Int) = findViewWithTag<TextView>("binding_$n")

    // Main screen with the JH home once it shows [typeDes] and has the user state; taps the loan button.
    private fun loan(typeDes: String): Pair<MainActivity, View> {
        val main = launch(MainActivity::class.java)
        val f = main.supportFragmentManager.fragments[0] as HomeJHFragment
        val s = HomeJHFragment::class.java.getDeclaredField("userState").apply { isAccessible = true }
        val v = f.binding!!.root
        idleUntil { v.v(3).text == typeDes && s.get(f) != UserState() }
        v.v(9).performClick()
        return main to v
    }

    @Test
    fun choosePhoneThenLoanForItsPrice() {
        RuntimeEnvironment.setQualifiers("mcc999")
        Api.getInstance().config.value()
        loginAs("13800000002")
        assertEquals("PhoneActivity", loan("选择机型").first.nextScreen())
        val p = launch(PhoneActivity::class.java)
        // PhoneActivity shows a dialog while loading, and the checks begin once it is gone.
        idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        val r = p.binding!!.root
        val toasts = mutableListOf<String?>()
        // Each tap records the latest toast, so repeated toasts pile up and distinct keeps the
        // first of each, in order.
        fun tap(vararg n: Int) = n.forEach { r.v(it).performClick(); toasts += lastToast() }
        fun pick(n: Int, item: Int) {
            r.v(n).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, item, 0)
        }
        // Tapping before any model is picked, and submitting before all three options are set,
        // give the first two toasts. The later taps on 11 and 13 give the FAQ prompt and then the
        // IMEI prompt.
        tap(3, 13)
        pick(1, 1); pick(3, 1); pick(5, 1)
        tap(11, 13, 11, 13)
        assertEquals(listOf("请先选择型号", "请选择型号、颜色和内存", "请先阅读并同意《常见问题》", "请输入手机IMEI号"), toasts.distinct())
        // The chosen model, colour and memory price the phone at 3499.00.
        assertEquals("3499.00", r.v(9).text.toString())
        r.v(10).text = "860000000000001"
        r.v(13).performClick()
        idleUntil { p.isFinishing }
        val (main, v) = loan("更换机型")
        // The loan shows the phone, its price twice and two fees. 34 and 69 are 1% and 2% of 3499
        // with the fraction dropped.
        assertEquals(listOf("iPhone 8 金色 256G", "3499", "3499", "34", "69"), listOf(2, 5, 6, 7, 8).map { v.v(it).text.toString() })
        val next = shadowOf(main).nextStartedActivity
        assertEquals("BorrowApplyActivity", next.component!!.className.substringAfterLast('.'))
        // The apply screen gets the price 3499 as its tag extra and 500 as its index extra.
        assertEquals(3499 to 500, next.getIntExtra(IntentParam.tag, 0) to next.getIntExtra(IntentParam.index, 0))
    }
}
