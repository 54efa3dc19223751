package com.quatera.wallet.api.data

import java.io.Serializable

/**
 * Every field has a default, so a no-argument constructor is also generated.
 */
data class BorrowInfo(
    var BorrowAmount: Float = 0f,//申请借款
    var AlreadyBorrow: Float = 0f,
    var CanBorrowAmount: Float = 0f,//申请借款可贷款的金额
    var MinAmount: Int = 0,
    var needEmail: Int = 0
) : Serializable
