package com.quatera.wallet.api.data

import java.io.Serializable

data class LateFeeLog(
        var amount: Double = 0.0,
        var createTime: String? = null
) : Serializable
