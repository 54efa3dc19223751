/*
 * Mutable, Java-serializable pair of nullable strings, both null unless set.
 */
package com.quatera.wallet.api.data

import java.io.Serializable

data class BankO (
        var bank : String?= null,
        var name : String?= null
) : Serializable
