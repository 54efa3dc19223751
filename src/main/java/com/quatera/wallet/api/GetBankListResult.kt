/*
 * RxJava Function that returns the response's row, or a new empty ArrayList when row is null, so
 * callers never get null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.BankO
import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function
import java.util.ArrayList

// 银行卡列表返回处理
object GetBankListResult : Function<Response<BankO>, ArrayList<BankO>> {
    override fun apply(r: Response<BankO>) = r.row ?: ArrayList()
}
