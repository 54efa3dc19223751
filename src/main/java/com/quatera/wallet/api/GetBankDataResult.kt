/*
 * RxJava Function that returns the response's o, or a default-constructed BankData when o is null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.BankData
import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

object GetBankDataResult : Function<Response<BankData>, BankData> {
    override fun apply(t: Response<BankData>) = t.o ?: BankData()
}
