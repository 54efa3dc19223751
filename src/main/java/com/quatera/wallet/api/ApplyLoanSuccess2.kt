package com.quatera.wallet.api

import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

/**
 * Same as ApplyLoanSuccess1: any response maps to true, body ignored.
 */
object ApplyLoanSuccess2 : Function<Response<Any>, Boolean> {
    override fun apply(it: Response<Any>) = true
}
