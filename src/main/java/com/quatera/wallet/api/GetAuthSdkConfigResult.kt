package com.quatera.wallet.api

import com.quatera.wallet.api.data.AuthConfig
import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

/**
 * Like its sibling mappers, a missing payload becomes an empty AuthConfig, never null.
 */
object GetAuthSdkConfigResult : Function<Response<AuthConfig>, AuthConfig> {
    override fun apply(r: Response<AuthConfig>) = r.o ?: AuthConfig()
}
