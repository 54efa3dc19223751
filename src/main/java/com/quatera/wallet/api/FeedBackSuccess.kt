/*
 * RxJava Function that discards the response and always returns true.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

object FeedBackSuccess : Function<Response<Any>, Boolean> {
    override fun apply(it: Response<Any>) = true
}
