/*
 * RxJava Function that returns the response's o, or a default-constructed BorrowCount when o is
 * null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.BorrowCount
import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

object GetBorrowCountResult : Function<Response<BorrowCount>, BorrowCount> {
    override fun apply(t: Response<BorrowCount>) = t.o ?: BorrowCount()
}
