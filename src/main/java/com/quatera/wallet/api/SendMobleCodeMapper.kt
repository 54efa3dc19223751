/*
 * Maps every reply to true without reading any field of the response.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.Response

import io.reactivex.functions.Function

object SendMobleCodeMapper : Function<Response<Any>, Boolean> {
    override fun apply(it: Response<Any>): Boolean {
        return true
    }
}
