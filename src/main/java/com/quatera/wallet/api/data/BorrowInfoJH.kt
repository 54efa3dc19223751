/*
 * Holds borrowing figures for one product with its button label and integer flags, and every field
 * has a default.
 */
package com.quatera.wallet.api.data

import java.io.Serializable

/**
 * Here minAmount is a Float, while BorrowInfo keeps it as an Int.
 */
data class BorrowInfoJH(
    var borrowAmount: Float = 0f,//申请借款
    var accountAmount: Float = 0f,
    var dayAmount: Float = 0f,
    var backBuyAmount: Float = 0f,
    var minAmount: Float = 0f,
    var productName: String? = null,
    var isSelect: Int = 0,
    var canBorrow: Int = 0,
    var btnName: String = "",
    var needEmail: Int = 0
) : Serializable
