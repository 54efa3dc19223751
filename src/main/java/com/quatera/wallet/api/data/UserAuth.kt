package com.quatera.wallet.api.data

import java.io.Serializable

data class UserAuth(
        var authKey: String? = null,
        var outOrderId: String? = null
) : Serializable
