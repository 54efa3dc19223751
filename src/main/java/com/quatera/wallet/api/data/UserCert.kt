package com.quatera.wallet.api.data

import java.io.Serializable

data class UserCert(
        var realName: String? = null,
        var certNo: String? = null
) : Serializable
