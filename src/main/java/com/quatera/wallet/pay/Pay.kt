package com.quatera.wallet.pay

import android.app.Activity
import android.os.Handler
import com.google.gson.Gson
import io.reactivex.functions.Consumer
import payment.PaymentSdk

/**
 * One request to the payment provider: set the consumers, then call bankSign, payAli or
 * payRepayment. The provider's answer is parsed into a PayResult and handed, on the main thread,
 * to success when ret_code is "0000" and to error otherwise.
 */
class Pay {

    private var success: Consumer<PayResult>? = null
    private var error: Consumer<PayResult>? = null

    fun success(consumer: Consumer<PayResult>): Pay {
        success = consumer
        return this
    }

    fun error(consumer: Consumer<PayResult>): Pay {
        error = consumer
        return this
    }

    /** Signs the bank card described by json (the bank data from getBankData). */
    fun bankSign(activity: Activity, json: String?) {
        send(activity, PaymentSdk.SIGN_CARD, json)
    }

    /** Pays the Alipay order at url. */
    fun payAli(activity: Activity, url: String?) {
        send(activity, PaymentSdk.ALIPAY, url)
    }

    /** Pays the LianLian repayment order described by json. */
    fun payRepayment(activity: Activity, json: String?) {
        send(activity, PaymentSdk.REPAYMENT, json)
    }

    private fun send(activity: Activity, service: String, request: String?) {
        val answer = PaymentSdk.request(service, request ?: "")
        val result = Gson().fromJson(answer, PayResult::class.java)
        Handler(activity.mainLooper).post {
            if (SUCCESS == result.ret_code) success?.accept(result) else error?.accept(result)
        }
    }

    companion object {
        const val SUCCESS = "0000"
    }
}
