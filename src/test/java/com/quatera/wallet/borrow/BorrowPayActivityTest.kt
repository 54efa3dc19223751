/*
 * Drives the repayment screen, BorrowPayActivity, for a loan applied for in the test, with
 * PaymentSdk answering unpaid or paid. After each payment it checks the loan's state on the
 * server. toBorrowTab covers the shared ending: a progress dialog shows while the pay result is
 * fetched, and MainActivity opens on tab 1 only after three seconds of looper time. The @After
 * hook sets PaymentSdk back to unpaid for later tests.
 */
package com.quatera.wallet.borrow

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import com.quatera.wallet.*
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.data.Borrow
import com.quatera.wallet.module.borrow.BorrowPayActivity
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import payment.PaymentSdk
import java.io.File
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class BorrowPayActivityTest {
    @get:Rule val server = ServerRule()
    @After fun unpaid() = PaymentSdk.answerPaidForTest(false)

    private val api get() = Api.getInstance()
    private var token: String? = null

    private fun borrow(): Borrow {
        token = loginAs("13800000002").token
        api.applyLoan("1000", "", File.createTempFile("sig", "").apply { writeText("x") }).value()
        return api.getBorrows(token).value().first()
    }

    private fun open(b: Borrow) = launch(BorrowPayActivity::class.java, Intent().putExtra("tag", b))
    private fun Activity.click(n: Int) = window.decorView.findViewWithTag<View>("binding_$n").performClick()
    private fun state(b: Borrow) = api.getBorrowDetail(b.id).value()

    /** Pay result fetched, then after 3 s the borrow tab. */
    private fun toBorrowTab(p: Activity) {
        idleUntil { (ShadowDialog.getLatestDialog() as? ProgressDialog)?.let { shadowOf(it).message } == p.getString(R.string.getPayResult) }
        // Nothing may open before the delay, and idleFor moves Robolectric's clock on by the full
        // three seconds.
        assertNull(shadowOf(p).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1 to "MainActivity", shadowOf(p).peekNextStartedActivity().getIntExtra("index", 0) to p.nextScreen())
    }

    @Test
    fun aliRenewAndRepayWhenPaid() {
        val b = borrow()
        val p = open(b)
        // An unpaid answer leaves the borrow in state 4.
        p.click(8)
        idleUntil { lastToast() == "支付未完成" }
        assertEquals(4, state(b).state)
        PaymentSdk.answerPaidForTest(true)
        // binding_12 renews: a paid renewal keeps state 4 and moves the end date seven days later.
        // binding_8 then repays in full, which reaches state 9.
        p.click(12)
        toBorrowTab(p)
        val s = state(b)
        assertEquals(4 to LocalDate.parse(b.endDate).plusDays(7).toString(), s.state to s.endDate)
        p.click(8)
        toBorrowTab(p)
        assertEquals(9, state(b).state)
    }

    @Test
    fun hcAndCjPagesReportOk() {
        for (cj in 0..1) {
            // For cj 0 only Ali and HC pay are shown, and binding_7 is tapped first. For cj 1 only
            // CJ pay is open. Both ways open WebActivity on hcUrl with token, id, orderType 1 and
            // renewDay 0.
            val b = borrow().copy(showAliPay = 1 - cj, showHCPay = 1 - cj, openCJPay = cj)
            val p = open(b)
            if (cj == 0) p.click(7)
            p.click(8)
            idleUntil { shadowOf(p).peekNextStartedActivity() != null }
            assertNotEquals(true, (ShadowDialog.getLatestDialog() as? ProgressDialog)?.isShowing)
            val req = shadowOf(p).nextStartedActivityForResult
            assertEquals("WebActivity" to "${b.hcUrl}?token=$token&id=${b.id}&orderType=1&renewDay=0", p.nextScreen() to req.intent.getStringExtra("param_url"))
            // RESULT_OK from the web page counts as paid: the screen goes on to fetch the result,
            // and the loan ends in state 9.
            shadowOf(p).receiveResult(req.intent, Activity.RESULT_OK, null)
            toBorrowTab(p)
            assertEquals(9, state(b).state)
        }
    }
}
