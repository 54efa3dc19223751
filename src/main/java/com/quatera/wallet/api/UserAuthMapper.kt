/*
 * Extracts the UserAuth object from a response, or a default-constructed UserAuth when o is null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.Response
import com.quatera.wallet.api.data.UserAuth

import io.reactivex.functions.Function

object UserAuthMapper : Function<Response<UserAuth>, UserAuth> {
    override fun apply(t: Response<UserAuth>): UserAuth {
        return t.o ?: UserAuth()
    }
}
