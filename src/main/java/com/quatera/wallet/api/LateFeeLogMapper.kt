/*
 * Maps a LateFeeLog response to its row list; a null row yields a fresh empty list, never null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.LateFeeLog
import com.quatera.wallet.api.data.Response

import io.reactivex.functions.Function

import java.util.ArrayList

object LateFeeLogMapper : Function<Response<LateFeeLog>, ArrayList<LateFeeLog>> {
    override fun apply(t: Response<LateFeeLog>): ArrayList<LateFeeLog> {
        return t.row ?: arrayListOf()
    }
}
