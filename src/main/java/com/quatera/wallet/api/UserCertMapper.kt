/*
 * Extracts the UserCert object from a response, or a default-constructed UserCert when o is null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.Response
import com.quatera.wallet.api.data.UserCert

import io.reactivex.functions.Function

object UserCertMapper : Function<Response<UserCert>, UserCert> {
    override fun apply(t: Response<UserCert>): UserCert {
        return t.o ?: UserCert()
    }
}
