/*
 * Checks the borrow detail screen against a loan the test applies for itself. The screen is opened
 * with a Borrow that carries only the id, so it has to fetch the rest from the server. open waits
 * until binding_2 shows the expected state text, so the checks run after that fetch has landed.
 */
package com.quatera.wallet.borrow

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.quatera.wallet.*
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.data.Borrow
import com.quatera.wallet.module.borrow.BorrowDetailActivity
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BorrowDetailActivityTest {
    @get:Rule val server = ServerRule()

    private fun Activity.v(n: Int) = window.decorView.findViewWithTag<TextView>("binding_$n")

    @Test
    fun showsServerBorrowRepayWhileCanBack() {
        val api = Api.getInstance()
        val token = loginAs("13800000002").token
        api.applyLoan("1000", "", File.createTempFile("sig", "").apply { writeText("x") }).value()
        val b = api.getBorrows(token).value().single()
        fun open(mark: String) = launch(BorrowDetailActivity::class.java, Intent().putExtra("tag", Borrow(id = b.id))).apply {
            idleUntil { v(2).text.toString() == mark }
        }
        val d = open("待还款")
        // Tags 1 to 7 show the amount, state, dates and fees, formatted from the server's copy of
        // the borrow.
        assertEquals(listOf("¥1000.00", "待还款", b.borrowDate, b.endDate, "¥%.2f".format(b.manageAmount), "¥0.00", "¥%.2f".format(b.sumAmount)),
            (1..7).map { d.v(it).text.toString() })
        // binding_8 opens the pay screen with the full borrow. Once a pay result has been sent for
        // the loan, a fresh detail screen hides that button.
        d.v(8).performClick()
        val pay = shadowOf(d).nextStartedActivity
        assertEquals("BorrowPayActivity" to b, pay.component!!.className.substringAfterLast('.') to pay.getSerializableExtra("tag"))
        api.sendPayResult(b.id, 1).value()
        assertEquals(View.GONE, open("已还款").v(8).visibility)
    }
}
