/*
 * Holds a user's mobile, real name and cert number, all nullable.
 */
package com.quatera.wallet.api.data

data class UserData(
        var mobile: String? = null,
        var realName: String? = null,
        var certNo: String? = null)
