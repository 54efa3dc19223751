package com.quatera.wallet.api

import com.quatera.wallet.api.data.DepositRate
import com.quatera.wallet.api.data.Response

import io.reactivex.functions.Function

object RongDepositRateMapper : Function<Response<DepositRate>, DepositRate> {
    /**
     * Never yields null: a missing o becomes a default-constructed DepositRate.
     */
    override fun apply(t: Response<DepositRate>): DepositRate {
        return t.o ?: DepositRate()
    }
}
