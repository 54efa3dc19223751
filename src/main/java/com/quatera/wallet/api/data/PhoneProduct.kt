package com.quatera.wallet.api.data

import java.io.Serializable

data class PhoneProduct(
        var id: Int = 0,
        var name: String? = null,
        var color: String? = null,
        var size: String? = null,
        var price: Double = 0.0,
        var image: String? = null,
        var des: String? = null
) : Serializable
