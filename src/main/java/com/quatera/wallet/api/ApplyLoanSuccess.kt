package com.quatera.wallet.api

import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

/**
 * Always emits true and ignores the response contents entirely.
 */
object ApplyLoanSuccess : Function<Response<Any>, Boolean> {
    override fun apply(it: Response<Any>) = true
}
