/*
 * Checks the signature screen on its own: confirming an empty pad only toasts, and after a stroke
 * is drawn, binding_2 clears it so that the next confirm leaves the screen open.
 */
package com.quatera.wallet.borrow

import android.view.MotionEvent
import android.view.View
import com.quatera.wallet.R
import com.quatera.wallet.lastToast
import com.quatera.wallet.launch
import com.quatera.wallet.module.borrow.BorrowSignActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BorrowSignActivityTest {
    @Test
    fun confirmNeedsADrawingAndClearEmptiesThePad() {
        val s = launch(BorrowSignActivity::class.java)
        val confirm = s.window.decorView.findViewWithTag<View>("binding_3")
        confirm.performClick()
        assertEquals(s.getString(R.string.borrow_sign_toast_empty), lastToast())
        // Actions 0 to 2 are DOWN, UP and MOVE, each 30 px further right, enough to leave a mark
        // on the pad.
        for (act in 0..2) s.binding!!.sign.dispatchTouchEvent(MotionEvent.obtain(0, 0, act, 10f + act * 30, 40f, 0))
        s.window.decorView.findViewWithTag<View>("binding_2").performClick()
        confirm.performClick()
        assertFalse(s.isFinishing)
    }
}
