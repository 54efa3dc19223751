package com.quatera.wallet.api.data

import java.io.Serializable

data class DepositRate(
        var day: Int = 7,
        var manageFee: Double = 0.0,//日管理费, 百分比
        var dayRate: Double = 0.0,
        var backBuyRate: Double = 0.0
) : Serializable
