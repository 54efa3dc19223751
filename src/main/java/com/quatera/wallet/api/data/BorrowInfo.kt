/*
 * Holds borrowing amounts that Gson fills from capitalized JSON keys, and is Serializable so it
 * can be passed whole.
 */
package com.quatera.wallet.api.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * needEmail has no annotation, so Gson matches it by its own field name.
 */
data class BorrowInfo(
    @SerializedName("BorrowAmount") var borrowAmount: Float = 0f,//申请借款
    @SerializedName("AlreadyBorrow") var alreadyBorrow: Float = 0f,
    @SerializedName("CanBorrowAmount") var canBorrowAmount: Float = 0f,//申请借款可贷款的金额
    @SerializedName("MinAmount") var minAmount: Int = 0,
    var needEmail: Int = 0
) : Serializable
