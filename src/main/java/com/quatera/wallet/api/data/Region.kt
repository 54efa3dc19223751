/*
 * Gson-mapped region tree: each node has a name and optional child nodes.
 */
package com.quatera.wallet.api.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

//省数据
class Region {
    @SerializedName("CityName") var cityName: String? = null
    @SerializedName("Citys") var citys: ArrayList<Region>? = null
}
