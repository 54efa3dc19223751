/*
 * RxJava Function that drops the response and always emits true, whatever it holds.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

object ContinueBorrowSuccess : Function<Response<Any>, Boolean> {
    override fun apply(it: Response<Any>) = true
}
