/*
 * Wraps a server reply for Gson: a status code, a message, a single payload, a payload list and a
 * page count.
 */
package com.quatera.wallet.api.data

import com.google.gson.annotations.SerializedName
import com.quatera.wallet.app.Constants
import java.io.Serializable
import java.util.ArrayList

//请求返回数据类
class Response<T> : Serializable {
    var code: Int = 0
    var message: String? = null

    @SerializedName("object")
    var o: T? = null

    /**
     * Fills the list from either JSON key.
     */
    @SerializedName(value = "row", alternate = ["rows"])
    var row: ArrayList<T>? = null

    var totalPage: Long = 0L

    /**
     * Success depends only on code, which stays 0 if the reply omits it.
     */
    fun isSuccess(): Boolean = code == Constants.ErrorCode.success
}
