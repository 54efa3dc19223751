/*
 * RxJava Function that returns the response's o, or a default-constructed BorrowInfoJH when o is
 * null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.BorrowInfoJH
import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

object GetAdRongResult : Function<Response<BorrowInfoJH>, BorrowInfoJH> {
    override fun apply(t: Response<BorrowInfoJH>) = t.o ?: BorrowInfoJH()
}
