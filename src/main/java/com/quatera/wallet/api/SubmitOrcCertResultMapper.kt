/*
 * Turns any response into true and, as a side effect, stores the realName it was built with on the
 * current user.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.Response

import io.reactivex.functions.Function

class SubmitOrcCertResultMapper(private val realName: String) : Function<Response<Any>, Boolean> {

    override fun apply(response: Response<Any>): Boolean {
        // Does nothing when curUser is null.
        DataManager.instance.curUser?.realName = realName
        return true
    }
}
