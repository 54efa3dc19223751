/*
 * Extracts the ClientVersion object from a response, substituting a default-constructed
 * ClientVersion when o is null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.ClientVersion
import com.quatera.wallet.api.data.Response

import io.reactivex.functions.Function

object ClientVersionMapper : Function<Response<ClientVersion>, ClientVersion> {
    override fun apply(t: Response<ClientVersion>): ClientVersion {
        return t.o ?: ClientVersion()
    }
}
