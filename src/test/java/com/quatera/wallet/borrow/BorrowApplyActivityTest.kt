/*
 * Tests the loan application screen, BorrowApplyActivity, which is opened through its static start
 * helper with a borrowable amount and a minimum. open waits until the fee text at binding_9 has
 * left ¥0.00, so that checks run on the screen's loaded figures. The first test walks the whole
 * path through amount steps, agreement checks, signing and email entry to the main screen. The
 * second checks how amounts round, and the third checks the JH fee figures.
 */
package com.quatera.wallet.borrow

import android.app.Activity
import android.app.AlertDialog
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import com.libra.view.CustomDialog
import com.quatera.wallet.*
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.module.borrow.BorrowApplyActivity
import com.quatera.wallet.module.borrow.BorrowSignActivity
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class BorrowApplyActivityTest {
    @get:Rule val server = ServerRule()

    private fun open(can: Int, min: Int): BorrowApplyActivity {
        val host = Robolectric.setupActivity(Activity::class.java)
        // start records its intent on a plain host activity, and that intent is then launched the
        // way the host would launch it.
        BorrowApplyActivity.start(host, can, min)
        return launch(BorrowApplyActivity::class.java, shadowOf(host).nextStartedActivity).also { idleUntil { it.text(9) != "¥0.00" } }
    }

    private fun Activity.v(n: Int): TextView = window.decorView.findViewWithTag("binding_$n")
    private fun Activity.text(n: Int) = v(n).text.toString()

    @Test
    fun signedApplicationWithEmailOpensTheBorrowTab() {
        val agree = Api.getInstance().config.value().agreeUrl
        val token = loginAs("13800000002").token
        val a = open(3000, 500)
        // At 3000 the fee reads ¥105.00, and one tap on binding_2 steps the amount to 2900, where
        // the fee reads ¥101.00.
        assertEquals("¥105.00", a.text(9))
        a.v(2).performClick()
        assertEquals("2900" to "¥101.00", a.text(1) to a.text(9))
        // Submit is gated in order: first the protocol agreement, then the electronic contract,
        // each with its own toast.
        a.v(13).performClick()
        assertEquals(a.getString(R.string.toast_please_agree_protocol), lastToast())
        a.v(10).performClick()
        a.v(13).performClick()
        assertEquals(a.getString(R.string.toast_please_agree_electronicContract), lastToast())
        a.v(11).performClick()
        // The agreement page opens with the config's agreeUrl, with the user's token appended as a
        // query parameter.
        assertEquals("$agree?token=$token", shadowOf(a).nextStartedActivity.getStringExtra("param_url"))
        a.v(12).performClick()
        val req = shadowOf(a).nextStartedActivityForResult
        val s = launch(BorrowSignActivity::class.java, req.intent)
        // Actions 0 to 2 are DOWN, UP and MOVE, each 30 px further right, which leaves a mark on
        // the pad so the signature is not empty.
        for (act in 0..2) s.binding!!.sign.dispatchTouchEvent(MotionEvent.obtain(0, 0, act, 20f + act * 30, 40f, 0))
        s.v(3).performClick()
        // The sign screen's result code and intent are passed back to the apply screen by hand.
        shadowOf(a).receiveResult(req.intent, shadowOf(s).resultCode, shadowOf(s).resultIntent)
        fun email(e: String) {
            a.v(13).performClick()
            // Submit now asks for an email in a CustomDialog whose focused view is the input
            // field.
            idleUntil { (ShadowAlertDialog.getLatestAlertDialog() as? CustomDialog)?.isShowing == true }
            val d = ShadowAlertDialog.getLatestAlertDialog()
            (d.currentFocus as EditText).setText(e)
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            settle()
        }
        // A malformed address is refused with a toast, and the server still reports needEmail = 1.
        email("li@qq..com")
        assertEquals(a.getString(R.string.input_right_email), lastToast())
        assertEquals(1, Api.getInstance().getBorrowInfo(token).value().needEmail)
        email("li.wei@qq.com")
        // A valid email completes the application: MainActivity opens on index 1, and the server
        // lists one borrow of 2900.
        idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        val main = shadowOf(a).nextStartedActivity
        assertEquals("MainActivity" to 1, main.component!!.shortClassName.substringAfterLast('.') to main.getIntExtra("index", 0))
        assertEquals(2900.0, Api.getInstance().getBorrows(token).value().single().borrowAmount, 0.0)
    }

    @Test
    fun amountStepsRoundDownWithinMinAndCanLoan() {
        val a = open(2950, 500)
        val bar = a.binding!!.seekbar
        // With 2950 borrowable, binding_4 gives 2950, and binding_2 then gives 2800 rather than
        // 2850, so a step rounds down to a whole hundred. The seek bar rounds the same way, with
        // 1350 giving 1300, and it never goes below the minimum, with 100 giving 500.
        a.v(4).performClick()
        assertEquals("2950", a.text(1))
        a.v(2).performClick()
        assertEquals("2800", a.text(1))
        bar.progress = 1350
        assertEquals("1300", a.text(1))
        bar.progress = 100
        assertEquals("500", a.text(1))
        // When the borrowable amount equals the minimum, the seek bar is disabled and a step only
        // toasts. Below the minimum, 300 against 500, the shown amount is the borrowable 300.
        val fixed = open(500, 500)
        fixed.v(4).performClick()
        assertEquals(fixed.getString(R.string.toast_min_loan), lastToast())
        assertFalse(fixed.binding!!.seekbar.isEnabled)
        assertEquals("300", open(300, 500).text(1))
    }

    @Test
    fun jhFeesAreAmountTimesRates() {
        // Under mcc999 the two fees for 2000 are ¥20.00 and ¥40.00, which is 1% and 2% of the
        // amount.
        RuntimeEnvironment.setQualifiers("mcc999")
        val a = open(2000, 500)
        assertEquals("¥20.00" to "¥40.00", a.text(8) to a.text(9))
    }
}
