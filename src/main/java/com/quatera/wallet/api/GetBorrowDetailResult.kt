/*
 * RxJava Function that returns the response's o, or a default-constructed Borrow when o is null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.Borrow
import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

object GetBorrowDetailResult : Function<Response<Borrow>, Borrow> {
    override fun apply(t: Response<Borrow>) = t.o ?: Borrow()
}
