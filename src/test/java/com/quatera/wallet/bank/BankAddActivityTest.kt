/*
 * Drives the bank-card form, BankAddActivity, against the local server in two ways: once with the
 * config loaded from the server, and once with apiBank forced to 2, where adding a card goes
 * through PaymentSdk. row reaches form rows by index, pick opens a picker and chooses an item from
 * the AlertDialog it shows, and added waits until the screen finishes with RESULT_OK. The @After
 * hook sets PaymentSdk back to unpaid, so a paid answer set by one test does not carry into the
 * next.
 */
package com.quatera.wallet.bank

import android.app.Activity
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.quatera.wallet.*
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.api.data.Config
import com.quatera.wallet.module.bank.BankActivity
import com.quatera.wallet.module.bank.BankAddActivity
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import payment.PaymentSdk

@RunWith(RobolectricTestRunner::class)
class BankAddActivityTest {
    @get:Rule val server = ServerRule()
    @After fun unpaid() = PaymentSdk.answerPaidForTest(false)

    private val api get() = Api.getInstance()
    /**
     * Rows are children of the container two levels above the card-number field: row 4 holds the
     * branch EditText as its second child, and row 5 is clicked to submit.
     */
    private fun BankAddActivity.row(i: Int) = (binding!!.number.parent.parent as ViewGroup).getChildAt(i)

    private fun pick(v: View, item: Int) {
        v.performClick()
        // The picker dialog only shows after a looper pass, so the item click waits until it is
        // showing.
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, item, 0)
    }

    private fun added(a: Activity) = idleUntil { a.isFinishing && shadowOf(a).resultCode == Activity.RESULT_OK }

    @Test
    fun apiBankOneAddsTheFormAndListReloads() {
        api.config.value()
        loginAs("13800000002")
        val list = launch(BankActivity::class.java)
        val rows = list.binding!!.list
        // This view on the list opens the form for a result, and the request is kept so that the
        // result can be handed back later.
        list.window.decorView.findViewWithTag<View>("binding_3").performClick()
        val req = shadowOf(list).nextStartedActivityForResult
        val a = launch(BankAddActivity::class.java, req.intent)
        val b = a.binding!!
        // Choosing a city before a province is refused with a toast.
        b.city.performClick()
        assertEquals("请选择省份", lastToast())
        pick(b.province, 1); pick(b.city, 1); pick(b.bankType, 3)
        b.number.setText("6214830000000001")
        a.row(5).performClick()
        // With province, city, bank and number set but the branch empty, submit is refused.
        assertEquals("请填写完整", lastToast())
        ((a.row(4) as ViewGroup).getChildAt(1) as EditText).setText("深圳支行")
        a.row(5).performClick()
        added(a)
        val c = api.myBank.value().last()
        assertEquals(listOf("招商银行", "6214830000000001", "广东省", "深圳市", "深圳支行"), listOf(c.bankName, c.bankNo, c.province, c.city, c.branchName))
        // Handing RESULT_OK back to the list makes it reload from the server until it holds two
        // rows.
        shadowOf(list).receiveResult(req.intent, Activity.RESULT_OK, null)
        idleUntil { rows.childCount == 2 }
    }

    @Test
    fun otherApiBankSignsOnlyWhenPaid() {
        loginAs("13800000001")
        // Replacing the config with apiBank = 2 takes the form down the payment-signing path.
        DataManager.getInstance().config = Config(apiBank = 2)
        val a = launch(BankAddActivity::class.java)
        a.row(5).performClick()
        idleUntil { lastToast() == "银行卡号不正确" }
        // The IME done action looks up the card's bank, which then fills the bank-type text.
        a.binding!!.number.run { setText("6217000000000001"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        idleUntil { a.binding!!.bankType.text.toString() == "中国建设银行  借记卡" }
        a.row(5).performClick()
        // While PaymentSdk answers unpaid, submit stops at the payment step and no card is saved.
        idleUntil { lastToast() == "支付未完成" }
        assertTrue(api.myBank.value().isEmpty())
        PaymentSdk.answerPaidForTest(true)
        a.row(5).performClick()
        added(a)
        assertEquals(1, api.myBank.value().size)
        // After a paid signing the card is saved and the user state's bankCert becomes 1.
        assertEquals(1, api.userState.value().bankCert)
    }
}
