/*
 * A stateless singleton function that turns any Response<Any> into true without reading it.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.Response

import io.reactivex.functions.Function

object SubmitBankResultMapper : Function<Response<Any>, Boolean> {

    override fun apply(response: Response<Any>): Boolean {
        return true
    }
}
