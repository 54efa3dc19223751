package com.quatera.wallet.api.data

import java.io.Serializable

data class BorrowCount(
        var count: Int = 0
) : Serializable
