/*
 * RxJava Function that passes a response through unchanged when isSuccess() holds, and otherwise
 * throws the ApiException.error built from its code and message.
 */
package com.quatera.wallet.api

import com.libra.api.ApiException
import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

object CheckSuccess : Function<Response<Any>, Response<Any>> {
    override fun apply(t: Response<Any>): Response<Any> {
        if (!t.isSuccess()) throw ApiException.error(t.code, t.message)
        return t
    }
}
