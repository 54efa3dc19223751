package com.quatera.wallet.api.data

import java.io.Serializable

data class User(
        var mobile: String? = null,
        var realName: String? = null,
        var token: String? = null
) : Serializable
