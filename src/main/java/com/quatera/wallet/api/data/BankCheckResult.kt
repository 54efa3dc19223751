package com.quatera.wallet.api.data

import java.io.Serializable

data class BankCheckResult(
        var bankname: String? = null,
        var banktype: String? = null
) : Serializable
