/*
 * Robolectric tests of the repay tab against the local test server from ServerRule. main() loads
 * the config, logs in, loads the user state and opens MainActivity, in that order, and stores the
 * token that borrow() needs. Each test changes borrows on the server through the Api and then
 * calls icon(), which leaves the tab and comes back until the state image shows the expected
 * drawable. The list rows and the icon must follow the server's state.
 */
package com.quatera.wallet.home

import android.view.View
import android.widget.TextView
import com.quatera.wallet.*
import com.quatera.wallet.api.Api
import com.quatera.wallet.module.home.MainActivity
import com.quatera.wallet.module.home.RepayFragment
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RepayFragmentTest {
    @get:Rule val server = ServerRule()

    private val api get() = Api.getInstance()
    /**
     * Set only by main(), so borrow() fails if it runs before main().
     */
    private lateinit var token: String

    private fun main(): MainActivity {
        api.config.value()
        token = loginAs("13800000002").token!!
        api.userState.value()
        return launch(MainActivity::class.java)
    }

    private fun borrow(): String {
        api.applyLoan("1000", "", File.createTempFile("sig", "").apply { writeText("x") }).value()
        // The id of the first borrow the server lists for this token, after a new loan of 1000
        // made with a one-character temporary file.
        return api.getBorrows(token).value().first().id!!
    }

    /** Shows the repay tab again, waits for the icon. */
    private fun MainActivity.icon(res: Int): RepayFragment {
        // Going through the home tab first makes the repay click a real tab change.
        findViewById<View>(R.id.tabHome).performClick()
        findViewById<View>(R.id.tabRepay).performClick()
        val f = supportFragmentManager.fragments.filterIsInstance<RepayFragment>().single()
        val s = f.binding!!.state
        // Compares the resource the drawable was created from, so any other state icon keeps the
        // wait going.
        idleUntil { s.visibility == View.VISIBLE && s.drawable?.let { shadowOf(it).createdFromResId } == res }
        return f
    }

    @Test
    fun rowsShowStateAndOpenTheDetail() {
        val m = main()
        // Repays the first borrow before the second exists, so the list holds one unpaid row and
        // one repaid row.
        api.sendPayResult(borrow(), 1).value()
        val second = borrow()
        val list = m.icon(R.drawable.ic_borrow_no).binding!!.recyclerView
        idleUntil { list.childCount == 2 }
        val s = (0..1).map { list.getChildAt(it).findViewWithTag<TextView>("binding_2") }
        // The expected order puts the unpaid second borrow in row 0, above the repaid one.
        assertEquals(listOf("待还款", "已还款"), s.map { it.text.toString() })
        assertEquals(listOf(R.color.borrowState_borrow, R.color.borrowState_repay).map(m::getColor), s.map { it.currentTextColor })
        list.getChildAt(0).performClick()
        assertEquals("BorrowDetailActivity", m.nextScreen())
        // Once no borrow is left unpaid, the state icon switches to ic_borrow_yes.
        api.sendPayResult(second, 1).value()
        m.icon(R.drawable.ic_borrow_yes)
    }

    @Test
    fun jhIconUntilAllRepaid() {
        // Under the mcc999 qualifier the icon is ic_borrow_2 with no unpaid borrow and ic_borrow_1
        // while one is open.
        RuntimeEnvironment.setQualifiers("mcc999")
        val m = main()
        m.icon(R.drawable.ic_borrow_2)
        api.savePhoneData("1", "imei").value()
        val id = borrow()
        m.icon(R.drawable.ic_borrow_1)
        api.sendPayResult(id, 1).value()
        m.icon(R.drawable.ic_borrow_2)
    }
}
