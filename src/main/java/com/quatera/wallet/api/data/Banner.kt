package com.quatera.wallet.api.data

import java.io.Serializable

data class Banner(
        var imgurl: String? = null,
        var link: String? = null
) : Serializable
