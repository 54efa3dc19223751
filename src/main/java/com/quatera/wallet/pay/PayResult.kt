package com.quatera.wallet.pay

/**
 * The payment provider's answer. ret_code "0000" is success; a bank-card signing also carries the
 * provider's user_id and result_sign, which are sent on to signBank.
 */
data class PayResult(
        var ret_code: String? = null,
        var ret_msg: String? = null,
        var user_id: String? = null,
        var result_sign: String? = null
)
