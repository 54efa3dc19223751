/*
 * RxJava Function that ignores the response and always maps it to true.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

object DelBankSuccess : Function<Response<Any>, Boolean> {
    override fun apply(it: Response<Any>) = true
}
