/*
 * Holds the parameters of a payment order, signature fields included, as a mutable data class
 * whose eighteen properties are all nullable strings defaulting to null.
 */
package com.quatera.wallet.api.data

/**
 * Because every property defaults to null, callers can pass any subset by name, and copy() can add
 * the sign afterwards.
 */
data class PayRequest(
        var acct_name: String? = null,
        var busi_partner: String? = null,
        var dt_order: String? = null,
        var id_no: String? = null,
        var id_type: String? = null,
        var info_order: String? = null,
        var money_order: String? = null,
        var name_goods: String? = null,
        var no_order: String? = null,
        var notify_url: String? = null,
        var oid_partner: String? = null,
        var risk_item: String? = null,
        var sign: String? = null,
        var sign_type: String? = null,
        var url_order: String? = null,
        var user_id: String? = null,
        var valid_order: String? = null,
        var url: String? = null
)
