package com.quatera.wallet.api

import com.quatera.wallet.api.data.Response
import com.quatera.wallet.api.data.UserData

import io.reactivex.functions.Function

object UserDataMapper : Function<Response<UserData>, UserData?> {
    /**
     * Unlike most mappers here, passes o through, so null can reach subscribers.
     */
    override fun apply(r: Response<UserData>): UserData? {
        return r.o
    }
}
