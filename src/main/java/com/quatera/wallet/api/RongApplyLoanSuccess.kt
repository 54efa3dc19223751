package com.quatera.wallet.api

import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

/**
 * Same as ApplyLoanSuccess: any response maps to true, body ignored.
 */
object RongApplyLoanSuccess : Function<Response<Any>, Boolean> {
    override fun apply(it: Response<Any>) = true
}
