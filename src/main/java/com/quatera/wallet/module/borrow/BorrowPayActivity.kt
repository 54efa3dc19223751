/*
 * Shows the repayment and renewal screen for one Borrow passed in the launching Intent and runs
 * the chosen payment. initXmlModel fills a BorrowPayXmlModel from the Borrow and wires four click
 * listeners, each calling doPay with an order type and a renewal day count. doPay either opens a
 * web payment page or creates an order through Api and hands it to Pay. Every successful path
 * reports back through sendPayResult and then returns to the borrow tab of MainActivity. doPay
 * stores the order type in a field so that onActivityResult can report the same order after a web
 * payment closes.
 */
package com.quatera.wallet.module.borrow

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import com.libra.api.ApiException
import com.libra.base.BaseBindingActivity
import com.libra.utils.JSONUtils
import com.libra.utils.toast
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.api.data.Borrow
import com.quatera.wallet.app.App
import com.quatera.wallet.app.Constants
import com.quatera.wallet.databinding.ActivityBorrowPayBinding
import com.quatera.wallet.module.borrow.xmlmodel.BorrowPayXmlModel
import com.quatera.wallet.module.home.MainActivity
import com.quatera.wallet.module.web.WebActivity
import com.quatera.wallet.pay.Pay
import com.quatera.wallet.pay.PayResult
import io.reactivex.functions.Consumer

class BorrowPayActivity : BaseBindingActivity<ActivityBorrowPayBinding>() {

    companion object {

        /**
         * A null borrow adds no extra, so initIntentData then reads null and every borrow-derived
         * label falls back to the null formatting of the string resources.
         */
        fun start(activity: Activity, borrow: Borrow?) {
            val intent = Intent(activity, BorrowPayActivity::class.java)
            if (null != borrow)
                intent.putExtra(Constants.IntentParam.tag, borrow)
            activity.startActivity(intent)
        }
    }

    /**
     * Filled once in initIntentData from the serializable extra, before initXmlModel reads it.
     */
    var borrow: Borrow? = null
    /**
     * Written by each doPay call and read later in onActivityResult, which has no other way to
     * know which order the web page paid.
     */
    private var orderType = 0
    private val xmlModel: BorrowPayXmlModel by lazy {
        BorrowPayXmlModel()
    }


    override fun getLayoutID(): Int {
        return R.layout.activity_borrow_pay
    }

    override fun initIntentData() {
        borrow = intent.getSerializableExtra(Constants.IntentParam.tag) as Borrow?

    }

    override fun initXmlModel() {
        // The two checks run in order, so the second wins the payment selector: with showHCPay and
        // showAliPay both 1, isAliPay ends at 0 and both options are shown. With neither flag set
        // to 1, isAliPay is never set here.
        if (null != borrow && borrow!!.showHCPay == 1) {
            xmlModel.showHC.set(true)
            xmlModel.isAliPay().set(1)
        } else {
            xmlModel.showHC.set(false)
        }

        if (null != borrow && borrow!!.showAliPay == 1) {
            xmlModel.showAli.set(true)
            xmlModel.isAliPay().set(0)
        } else {
            xmlModel.showAli.set(false)
        }

        xmlModel.totleAmount.set(getString(R.string.format_yuan, borrow?.borrowAmount))
        xmlModel.borrowings.set(getString(R.string.format_yuan, borrow?.interest))
        xmlModel.managementFee.set(getString(R.string.format_yuan, borrow?.manageAmount))
        xmlModel.payAmount.set(getString(R.string.format_borrow_amount, borrow?.sumAmount))
        xmlModel.canRenew.set(borrow?.canContinueBorrow ?: false)
        // The renew label is cleared rather than left unset so the binding never shows a stale
        // amount when renewal is not allowed.
        if (true == borrow?.canContinueBorrow) {
            xmlModel.renewAmount.set(getString(R.string.format_borrow_renew, borrow?.continueAmount))
        } else {
            xmlModel.renewAmount.set("")
        }

        xmlModel.openReNew.set(1 == borrow?.openReNew)
        // The one-day and three-day labels are only filled when openReNew is 1; otherwise they
        // keep whatever the model holds by default.
        if (1 == borrow?.openReNew) {
            xmlModel.renew1AmountDes.set("${getString(R.string.renew1)}(¥${borrow?.oneDayAmount})")
            xmlModel.renew3AmountDes.set("${getString(R.string.renew3)}(¥${borrow?.threeDayAmount})")
        }

        // The second argument is the renewal day count sent to the server: 0 for a plain
        // repayment, and 7, 1 or 3 for the renewal buttons below.
        xmlModel.payClick = View.OnClickListener {
            doPay(Constants.OrderType.pay, 0)
        }

        xmlModel.renewClick = View.OnClickListener {
            doPay(Constants.OrderType.reNew, 7)
        }

        xmlModel.renew1Click = View.OnClickListener {
            doPay(Constants.OrderType.reNew, 1)
        }

        xmlModel.renew3Click = View.OnClickListener {
            doPay(Constants.OrderType.reNew, 3)
        }

        binding?.xmlmodel = xmlModel
        // This block runs after the labels above are set, so in the isJH mode it overwrites the
        // amount, fee and total texts with the rental figures, each formatted to two decimals.
        if (App.instance.isJH()) {
            xmlModel.totleAmount.set(getString(R.string.format_yuan, borrow?.sumBackAmount))
            xmlModel.borrowings.set(getString(R.string.format_yuan, borrow?.daySumAmount))
            xmlModel.managementFee.set(getString(R.string.format_yuan, borrow?.amerceLateFee))
            xmlModel.payAmount.set(String.format("回购总额：%.2f", borrow?.sumAmount))
            xmlModel.renewAmount.set(String.format("续租总额：%.2f", borrow?.continueAmount))
            xmlModel.payAmountDes.set(String.format("(回购金额：%.2f;当期租金：%.2f;违约期租金：%.2f;违约金：%.2f)", borrow?.sumBackAmount, borrow?.daySumAmount, borrow?.lateFee, borrow?.amerceLateFee))
            xmlModel.renewAmountDes.set(String.format("(当期租金：%.2f;违约期租金：%.2f;违约金：%.2f)", borrow?.daySumAmount, borrow?.lateFee, borrow?.amerceLateFee))
        }
    }


    /**
     * The web page path is taken only when the HC option exists and is selected. Every other case
     * first creates an order on the server and branches on the returned bean.
     */
    private fun doPay(orderType: Int, renewday: Int) {
        this.orderType = orderType
        if (null != borrow && borrow!!.showHCPay == 1 && xmlModel.isAliPay().get() == 1) {
            var url = borrow?.hcUrl ?: ""
            // The token is appended with "&" when the URL already has a query, otherwise with "?":
            // for example "p?a=1" becomes "p?a=1&token=T", and "p" becomes "p?token=T". The id,
            // order type and renewal days always follow with "&".
            url = if (url.contains("?")) "$url&token=${DataManager.instance.curUser?.token}"
            else "$url?token=${DataManager.instance.curUser?.token}"
            url += "&id=${borrow?.id}&orderType=${orderType}&renewDay=${renewday}"
            WebActivity.startForResult(
                this,
                "支付",
                url
            )
        } else {
            // A selector value of 0 means the Ali channel and any other value means the lianLian
            // channel. The same test picks the SDK call inside the success handler.
            val payType = if (xmlModel.isAliPay().get() == 0)
                Constants.PayType.ali else Constants.PayType.lianLian
            showLoadingDialog()
            // The loading dialog stays open through the order request and the SDK payment, and is
            // closed on each error path or before the redirect.
            addObservable(Api.instance.orderPay(borrow?.id, orderType, payType, renewday)
                .success(Consumer { bean ->
                    if (xmlModel.isAliPay().get() == 0)
                        // After the SDK reports success, the result is sent to the server.
                        // MainActivity is opened whether that report succeeds or fails, so a
                        // failed report never keeps the user on this screen.
                        Pay().success(Consumer {
                            addObservable(Api.instance.sendPayResult(borrow?.id, orderType)
                                .success(Consumer {
                                    showLoadingDialog(getString(R.string.getPayResult))
                                    // On a successful report, the result dialog is held for 3000
                                    // ms before switching to the borrow tab.
                                    Handler().postDelayed({
                                        closeLoadingDialog()
                                        MainActivity.startToBorrow(this)
                                    }, 3000)
                                })
                                .error(Consumer<ApiException> {
                                    closeLoadingDialog()
                                    MainActivity.startToBorrow(this)
                                })
                            )
                        })
                            .error(Consumer<PayResult> {
                                // An SDK failure only closes the dialog and shows its message,
                                // leaving the user here to try again.
                                closeLoadingDialog()
                                toast(it?.ret_msg)
                            })
                            .payAli(this,bean.url)
                    else {
                        // With openCJPay set to 1, the order created above is not passed to the
                        // SDK. Instead the CJ web page is opened with the same query parameters as
                        // the HC page.
                        if (null != borrow && borrow!!.openCJPay == 1) {
                            var url = borrow?.CJUrl ?: ""
                            url = if (url.contains("?")) "$url&token=${DataManager.instance.curUser?.token}"
                            else "$url?token=${DataManager.instance.curUser?.token}"
                            url += "&id=${borrow?.id}&orderType=${orderType}&renewDay=${renewday}"
                            closeLoadingDialog()
                            WebActivity.startForResult(
                                this,
                                "支付",
                                url
                            )
                        } else {
                            // The whole order bean is serialized to JSON and passed to
                            // payRepayment. Its success and error handling matches the Ali path
                            // above.
                            Pay().success(Consumer {
                                addObservable(Api.instance.sendPayResult(borrow?.id, orderType)
                                    .success(Consumer {
                                        showLoadingDialog(getString(R.string.getPayResult))
                                        Handler().postDelayed({
                                            closeLoadingDialog()
                                            MainActivity.startToBorrow(this)
                                        }, 3000)
                                    })
                                    .error(Consumer<ApiException> {
                                        closeLoadingDialog()
                                        MainActivity.startToBorrow(this)
                                    })
                                )
                            })
                                .error(Consumer<PayResult> {
                                    closeLoadingDialog()
                                    toast(it?.ret_msg)
                                })
                                .payRepayment(this, JSONUtils.toJson(bean))
                        }
                    }
                })
                .error(Consumer<ApiException> {
                    // An order-creation failure shows the server message and opens no payment.
                    closeLoadingDialog()
                    toast(it.message)
                })
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result with request code 1 is handled. Any other result, such as a cancelled
        // web page, leaves the screen as it is and reports nothing.
        if (Activity.RESULT_OK == resultCode && requestCode == 1) {
            // The report uses borrow's id and the orderType field saved by the last doPay, so it
            // matches the order the web page handled.
            addObservable(Api.instance.sendPayResult(borrow?.id, orderType)
                .success(Consumer {
                    showLoadingDialog(getString(R.string.getPayResult))
                    Handler().postDelayed({
                        closeLoadingDialog()
                        MainActivity.startToBorrow(this)
                    }, 3000)
                })
                .error(Consumer<ApiException> {
                    closeLoadingDialog()
                    MainActivity.startToBorrow(this)
                })
            )
        }
    }
}
