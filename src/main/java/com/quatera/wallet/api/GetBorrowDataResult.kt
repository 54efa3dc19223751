/*
 * RxJava Function that returns the response's row, or a new empty ArrayList when row is null, so
 * callers can iterate without a null check.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.BorrowData
import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function
import java.util.ArrayList

object GetBorrowDataResult : Function<Response<BorrowData>, ArrayList<BorrowData>> {
    override fun apply(t: Response<BorrowData>) = t.row ?: ArrayList()
}
