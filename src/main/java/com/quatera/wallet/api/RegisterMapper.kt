/*
 * Ignores the register reply, stores the given username with an empty password, and always returns
 * true.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.Response

import io.reactivex.functions.Function

class RegisterMapper(private val username: String) : Function<Response<Any>, Boolean> {
    override fun apply(it: Response<Any>): Boolean {
        DataManager.instance.saveLoginInfo(username, "")
        return true
    }
}
