package com.quatera.wallet.api

import com.quatera.wallet.api.data.PayRequest
import com.quatera.wallet.api.data.Response

import io.reactivex.functions.Function

object RongPayRequestMapper : Function<Response<PayRequest>, PayRequest> {
    /**
     * Never yields null: a missing o becomes a default-constructed PayRequest.
     */
    override fun apply(t: Response<PayRequest>): PayRequest {
        return t.o ?: PayRequest()
    }
}
