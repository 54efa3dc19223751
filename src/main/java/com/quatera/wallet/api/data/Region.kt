package com.quatera.wallet.api.data

import java.util.ArrayList

//省数据
class Region {
    var CityName: String? = null
    /**
     * Children reuse Region, so one type nests level by level; stays null unless set.
     */
    var Citys: ArrayList<Region>? = null
}
