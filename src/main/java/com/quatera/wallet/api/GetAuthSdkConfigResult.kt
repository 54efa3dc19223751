package com.quatera.wallet.api

import com.quatera.wallet.api.data.AuthConfig
import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

/**
 * Unlike its sibling mappers, no default is substituted, so this can emit null.
 */
object GetAuthSdkConfigResult : Function<Response<AuthConfig>, AuthConfig?> {
    override fun apply(r: Response<AuthConfig>) = r.o
}
