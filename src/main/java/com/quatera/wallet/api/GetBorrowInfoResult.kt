/*
 * RxJava Function that returns the response's o, or a default-constructed BorrowInfo when o is
 * null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.BorrowInfo
import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

object GetBorrowInfoResult : Function<Response<BorrowInfo>, BorrowInfo> {
    override fun apply(t: Response<BorrowInfo>) = t.o ?: BorrowInfo()
}
