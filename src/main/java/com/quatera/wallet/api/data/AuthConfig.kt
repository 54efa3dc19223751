/*
 * Holds three nullable strings, all null by default and mutable after construction.
 */
package com.quatera.wallet.api.data

data class AuthConfig (
        var outOrderId: String?= null,
        var authKey : String?= null,
        var notificationUrl: String?= null
)
