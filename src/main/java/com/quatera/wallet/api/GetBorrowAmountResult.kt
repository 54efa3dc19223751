/*
 * RxJava Function that returns the response's o, defaulting to 0.0 when o is null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

object GetBorrowAmountResult : Function<Response<Double>, Double> {
    override fun apply(t: Response<Double>) = t.o ?: 0.0
}
