/*
 * Turns a login response into the User and records the session in the shared DataManager instance.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.Response
import com.quatera.wallet.api.data.User

import io.reactivex.functions.Function

class LoginMapper(private val username: String, private val password: String) : Function<Response<User>, User?> {

    override fun apply(t: Response<User>): User? {
        // Filling o first means curUser and the return value are never null.
        if (t.o == null) {
            t.o = User()
        }

        DataManager.instance.curUser = t.o!!
        DataManager.instance.saveLoginInfo(username, password)
        DataManager.instance.saveToken(t.o?.token)
        return t.o
    }
}
