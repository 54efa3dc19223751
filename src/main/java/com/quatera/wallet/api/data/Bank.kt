/*
 * Mutable, Java-serializable bank account record whose ints default to 0 and strings to null.
 */
package com.quatera.wallet.api.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Bank(
        @SerializedName("Id") var id: Int = 0,
        var bankName: String?= null,
        var bankImg: String?= null,
        var branch: String?= null,
        var realbankno: String?= null,
        var bankNo: String?= null,
        var realName: String?= null,
        var state: Int = 0,
        var remark: String?= null,
        var province: String?= null,
        var city: String?= null,
        var branchName: String?= null
) : Serializable
