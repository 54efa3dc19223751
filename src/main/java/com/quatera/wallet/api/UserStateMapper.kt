package com.quatera.wallet.api

import com.quatera.wallet.api.data.Response
import com.quatera.wallet.api.data.UserState

import io.reactivex.functions.Function

object UserStateMapper : Function<Response<UserState>, UserState> {
    /**
     * Caches the state on DataManager; a null o caches and returns two separate defaults.
     */
    override fun apply(t: Response<UserState>): UserState {
        DataManager.instance.userState = t.o ?: UserState()
        return t.o ?: UserState()
    }
}
