/*
 * RxJava Function that returns the response's row, or a new empty ArrayList when row is null, so
 * callers never get null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.Borrow
import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function
import java.util.ArrayList

object GetBorrowsResult : Function<Response<Borrow>, ArrayList<Borrow>> {
    override fun apply(t: Response<Borrow>) = t.row ?: ArrayList()
}
