/*
 * RxJava Function that returns the response's o, or a default-constructed AlipayCertMsg when o is
 * null, so callers never get null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.AlipayCertMsg
import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

object GetAlipayCertMsgResult : Function<Response<AlipayCertMsg>, AlipayCertMsg> {
    override fun apply(t: Response<AlipayCertMsg>) = t.o ?: AlipayCertMsg()
}
