/*
 * RxJava Function that returns the response's row, or a new empty ArrayList when row is null, so
 * callers never get null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.Banner
import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function
import java.util.ArrayList

object GetBannerResult : Function<Response<Banner>, ArrayList<Banner>> {
    override fun apply(t: Response<Banner>) = t.row ?: ArrayList()
}
