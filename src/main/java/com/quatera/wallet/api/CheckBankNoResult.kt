/*
 * RxJava Function that returns the response's o, or a default-constructed BankCheckResult when o
 * is null, so callers never get null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.BankCheckResult
import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

object CheckBankNoResult : Function<Response<BankCheckResult>, BankCheckResult> {
    override fun apply(t: Response<BankCheckResult>) = t.o ?: BankCheckResult()
}
