/*
 * Extracts the single Borrow from a response, or an empty Borrow when o is null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.Borrow
import com.quatera.wallet.api.data.Response

import io.reactivex.functions.Function

object BorrowMapper : Function<Response<Borrow>, Borrow> {
    override fun apply(t: Response<Borrow>): Borrow {
        return t.o ?: Borrow()
    }
}
