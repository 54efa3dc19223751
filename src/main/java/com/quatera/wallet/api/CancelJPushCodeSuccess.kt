/*
 * RxJava Function that discards the response and always yields true, whatever it contains.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

object CancelJPushCodeSuccess : Function<Response<Any>, Boolean> {
    override fun apply(it: Response<Any>) = true
}
