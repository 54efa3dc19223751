package com.quatera.wallet.api.data

import java.io.Serializable

data class BorrowData(
        var mobile: String? = null,
        var amount: Double = 0.0
) : Serializable
