package com.quatera.wallet.api

import com.quatera.wallet.api.data.Borrow
import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function
import java.util.ArrayList

object GetRongBorrowsResult : Function<Response<Borrow>, ArrayList<Borrow>> {
    /**
     * Same as GetBorrowsResult: null row becomes an empty ArrayList.
     */
    override fun apply(t: Response<Borrow>) = t.row ?: ArrayList()
}
