package com.quatera.wallet.api.data

import java.io.Serializable

/**
 * What the pay SDK needs to sign a card; handed to Pay.bankSign as JSON.
 */
data class BankData(
        var user_id: String? = null,
        var acct_name: String? = null,
        var id_no: String? = null,
        var card_no: String? = null,
        var sign: String? = null
) : Serializable
