/*
 * Maps a PhoneProduct response to its row list, giving a new empty list when row is null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.PhoneProduct
import com.quatera.wallet.api.data.Response

import io.reactivex.functions.Function

import java.util.ArrayList

object PhoneProductMapper : Function<Response<PhoneProduct>, ArrayList<PhoneProduct>> {
    override fun apply(t: Response<PhoneProduct>): ArrayList<PhoneProduct> {
        return t.row ?: arrayListOf()
    }
}
