package com.quatera.wallet.api

import com.quatera.wallet.api.data.Borrow
import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

object GetRongBorrowDetailResult : Function<Response<Borrow>, Borrow> {
    /**
     * Same mapping as GetBorrowDetailResult: null o becomes empty Borrow.
     */
    override fun apply(t: Response<Borrow>) = t.o ?: Borrow()
}
