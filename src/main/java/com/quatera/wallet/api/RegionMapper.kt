/*
 * Maps a Region response to its row list; a null row becomes an empty list so subscribers never
 * see null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.Region
import com.quatera.wallet.api.data.Response

import io.reactivex.functions.Function

import java.util.ArrayList

object RegionMapper : Function<Response<Region>, ArrayList<Region>> {
    override fun apply(r: Response<Region>): ArrayList<Region> {
        return r.row ?: arrayListOf()
    }
}
