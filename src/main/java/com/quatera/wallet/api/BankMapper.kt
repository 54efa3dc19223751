/*
 * Maps a Bank response to its row list, returning a new empty list when row is null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.Bank
import com.quatera.wallet.api.data.Response

import io.reactivex.functions.Function

import java.util.ArrayList

object BankMapper : Function<Response<Bank>, ArrayList<Bank>> {
    override fun apply(t: Response<Bank>): ArrayList<Bank> {
        return t.row ?: arrayListOf()
    }
}
