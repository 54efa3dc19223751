/*
 * RxJava Function that returns the response's o, or a default-constructed PayRequest when o is
 * null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.PayRequest
import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

object BackBorrowPayRequest : Function<Response<PayRequest>, PayRequest> {
    override fun apply(t: Response<PayRequest>) = t.o ?: PayRequest()
}
