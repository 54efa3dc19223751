package com.quatera.wallet.api.data

import java.io.Serializable

data class AlipayCertMsg(
        var adMsg: String? = null
) : Serializable
