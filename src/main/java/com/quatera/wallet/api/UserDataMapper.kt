package com.quatera.wallet.api

import com.quatera.wallet.api.data.Response
import com.quatera.wallet.api.data.UserData

import io.reactivex.functions.Function

object UserDataMapper : Function<Response<UserData>, UserData> {
    /**
     * Like most mappers here, a missing o becomes an empty UserData, so null never reaches
     * subscribers.
     */
    override fun apply(r: Response<UserData>): UserData {
        return r.o ?: UserData()
    }
}
